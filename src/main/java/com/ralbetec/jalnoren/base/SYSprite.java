/*
 * Wraps the engine Sprite with constructors that place it at once and with position-table lookups
 * shared with SYBo. Shortcuts build Animate actions from atlas frames or whole textures and run
 * them once, a set number of times, or forever.
 */
package com.ralbetec.jalnoren.base;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.Arrays;

/**
 * A sprite that places itself, finds positions in the position table and plays frame animations.
 */
public class SYSprite extends Sprite implements GotoConst {

	public SYSprite(Texture2D tex) {
		super(tex);
	}

	public SYSprite(Texture2D tex, float x, float y) {
		super(tex);
		setPosition(x, y);
	}

	public SYSprite(Texture2D tex, WYRect frame) {
		super(tex, frame);
	}

	public SYSprite(Texture2D tex, WYRect frame, float x, float y) {
		super(tex, frame);
		setPosition(x, y);
	}

	/** Wraps the sprite registered under this handle. */
	protected SYSprite(int pointer) {
		super(pointer);
	}

	/** x of key in the layer's part of the position table. */
	public float px(String layer, String key) {
		// Unlike SYBo.px, this takes the layer name as an argument, so a sprite can read any
		// screen's entries; index 0 is x.
		return SYBo.position(layer, key, 0);
	}

	/** y of key in the layer's part of the position table. */
	public float py(String layer, String key) {
		return SYBo.position(layer, key, 1);
	}

	/** The frames of this sprite's texture, each shown for frameDelay seconds; not run yet. */
	public Animate getAnimate(float frameDelay, WYRect[] frames) {
		return Animate.make(frameDelay, frames);
	}

	public void playAnimate(float frameDelay, WYRect[] frames) {
		runAction(getAnimate(frameDelay, frames));
	}

	public void playAnimate(float frameDelay, WYRect[] frames, boolean repeatForever) {
		// With repeatForever the frames loop until the action is stopped.
		runAction(repeatForever ? RepeatForever.make(getAnimate(frameDelay, frames)) : getAnimate(frameDelay, frames));
	}

	/** Plays the frames the given number of times. */
	public void playAnimate(float frameDelay, WYRect[] frames, int times) {
		// Builds a Sequence with times entries; e.g. times 3 plays the frames three times in a
		// row.
		Action[] runs = new Action[times];
		Arrays.fill(runs, getAnimate(frameDelay, frames));
		runAction(Sequence.make(runs));
	}

	/** Shows whole textures one after another. */
	public void playAnimate(float frameDelay, Texture2D[] textures, boolean repeatForever) {
		// Each texture becomes one frame and is shown for frameDelay seconds.
		Animate animate = Animate.make(frameDelay, textures);
		runAction(repeatForever ? RepeatForever.make(animate) : animate);
	}

	public void scale(float scale) {
		setScale(scale);
	}
}
