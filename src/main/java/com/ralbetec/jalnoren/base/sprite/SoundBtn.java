/*
 * A two-state sprite that shows the on or off image, taken from two textures or from two frames of
 * one atlas, and flips a saved preference when touched. show reads the preference, picks the image
 * and mutes or unmutes the AudioManager, so the picture and the sound agree after every call.
 */
package com.ralbetec.jalnoren.base.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

/**
 * Turns the game's sound on or off and shows which. The choice is kept in the preferences, and the
 * AudioManager is muted while it is off.
 */
public class SoundBtn extends SYSprite {
	private static final String KEY = "soundOn";
	private final Texture2D on;
	private final Texture2D off;
	private final WYRect onFrame;
	private final WYRect offFrame;

	private SoundBtn(Texture2D on, Texture2D off, WYRect onFrame, WYRect offFrame, float x, float y) {
		super(on, onFrame, x, y);
		this.on = on;
		this.off = off;
		this.onFrame = onFrame;
		this.offFrame = offFrame;
		setTouchEnabled(true);
		// Called at once so that a new button matches the saved choice.
		show();
	}

	public static SoundBtn make(Texture2D on, Texture2D off, float x, float y) {
		return new SoundBtn(on, off, null, null, x, y);
	}

	public static SoundBtn make(Texture2D atlas, WYRect onFrame, WYRect offFrame, float x, float y) {
		return new SoundBtn(atlas, atlas, onFrame, offFrame, x, y);
	}

	/**
	 * Mutes the AudioManager when the saved choice is off (sound is on until a choice is saved).
	 */
	public static void followSavedChoice() {
		// getValueBoolean reads true for an unset key, so nothing is muted until the first touch.
		AudioManager.setMute(!SharedPreUtil.getValueBoolean(KEY));
	}

	private void show() {
		boolean soundOn = SharedPreUtil.getValueBoolean(KEY);
		setTexture(soundOn ? on : off);
		// With separate textures the frames are null and the whole texture is shown.
		if (onFrame != null) {
			setTextureRect(soundOn ? onFrame : offFrame);
		}
		followSavedChoice();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		SharedPreUtil.setValue(KEY, !SharedPreUtil.getValueBoolean(KEY));
		show();
		return true;
	}
}
