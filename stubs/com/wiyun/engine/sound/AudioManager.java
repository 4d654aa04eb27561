// Stand-in for the WiEngine AudioManager: remembers the sounds preloaded, the background music playing and the
// effects played, by resource id; while muted nothing is heard: effects are not recorded and the music reads as
// none until unmuted. It plays nothing (plain Java over Android).
package com.wiyun.engine.sound;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AudioManager {
	private static final Set<Integer> preloaded = new LinkedHashSet<Integer>();
	private static final List<Integer> effectsPlayed = new ArrayList<Integer>();
	private static int backgroundMusic = -1;
	private static boolean mute;

	/** Silences (true) or restores (false) every sound; the music asked for plays on unheard while muted. */
	public static void setMute(boolean muted) {
		mute = muted;
	}

	public static void preloadEffect(int resId) {
		preloaded.add(resId);
	}

	public static void preloadEffect(int resId, int format) {
		preloaded.add(resId);
	}

	public static void playEffect(int resId) {
		if (!mute) {
			effectsPlayed.add(resId);
		}
	}

	public static void stopEffect(int resId) {
	}

	public static void playBackgroundMusic(int resId) {
		backgroundMusic = resId;
	}

	public static void stopBackgroundMusic() {
		backgroundMusic = -1;
	}

	/** The ids preloaded, in order. */
	public static List<Integer> getPreloaded() {
		return new ArrayList<Integer>(preloaded);
	}

	/** Every effect played, in order. */
	public static List<Integer> getEffectsPlayed() {
		return new ArrayList<Integer>(effectsPlayed);
	}

	/** The background music heard, or -1. */
	public static int getBackgroundMusic() {
		return mute ? -1 : backgroundMusic;
	}
}
