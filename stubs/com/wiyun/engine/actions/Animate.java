// Stand-in for the WiEngine Animate: shows frames of a sprite's texture (rects), or whole textures, one after
// another, each for the frame delay (plain Java over Android; nothing is drawn).
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Animate extends IntervalAction {
	private final WYRect[] frames;
	private final Texture2D[] textures;

	protected Animate(float delay, WYRect[] frames, Texture2D[] textures) {
		super(delay * (frames != null ? frames.length : textures.length));
		this.frames = frames;
		this.textures = textures;
	}

	/** Frames (rects) of the sprite's texture. */
	public static Animate make(float delay, WYRect[] frames) {
		return new Animate(delay, frames, null);
	}

	/** Whole textures. */
	public static Animate make(float delay, Texture2D[] textures) {
		return new Animate(delay, null, textures);
	}

	@Override
	public IntervalAction reverse() {
		int n = frames != null ? frames.length : textures.length;
		float delay = n == 0 ? 0 : duration / n;
		if (frames != null) {
			WYRect[] r = new WYRect[n];
			for (int i = 0; i < n; i++) {
				r[i] = frames[n - 1 - i];
			}
			return new Animate(delay, r, null);
		}
		Texture2D[] r = new Texture2D[n];
		for (int i = 0; i < n; i++) {
			r[i] = textures[n - 1 - i];
		}
		return new Animate(delay, null, r);
	}

	@Override
	protected Run makeRun(Node target) {
		return new Run(this, target) {
			@Override
			protected void apply(float t) {
				int n = frames != null ? frames.length : textures.length;
				if (n == 0 || !(target instanceof Sprite)) {
					return;
				}
				int i = Math.min(n - 1, (int) (t * n));
				if (frames != null) {
					((Sprite) target).setTextureRect(frames[i]);
				} else {
					((Sprite) target).setTexture(textures[i]);
				}
			}
		};
	}
}
