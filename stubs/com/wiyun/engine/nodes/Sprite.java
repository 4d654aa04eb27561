// Stand-in for the WiEngine Sprite: a node showing a texture or a frame (rect) of it; its content size is the
// frame's size, or the texture's when it has no frame (plain Java over Android; nothing is drawn).
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {

	protected Sprite(Texture2D texture) {
		this(texture, null);
	}

	protected Sprite(Texture2D texture, WYRect frame) {
		setAnchor(0.5f, 0.5f);
		peer.texture = texture;
		peer.frame = frame;
		updateSize();
	}

	/** Wraps the sprite registered under this handle (see Node). */
	protected Sprite(int pointer) {
		super(pointer);
	}

	private void updateSize() {
		if (peer.frame != null) {
			setContentSize(peer.frame.size.width, peer.frame.size.height);
		} else if (peer.texture != null) {
			setContentSize(peer.texture.getWidth(), peer.texture.getHeight());
		} else {
			setContentSize(0, 0);
		}
	}

	/** Keeps the frame, if any: a sheet switch is followed by setTextureRect. */
	public void setTexture(Texture2D texture) {
		peer.texture = texture;
		updateSize();
	}

	public Texture2D getTexture() {
		return peer.texture;
	}

	public void setTextureRect(WYRect frame) {
		peer.frame = frame;
		updateSize();
	}

	/** The frame shown, or null for the whole texture. */
	public WYRect getTextureRect() {
		return peer.frame;
	}

	public void setColor(WYColor3B color) {
		peer.color = color;
	}

	public WYColor3B getColor() {
		return peer.color;
	}
}
