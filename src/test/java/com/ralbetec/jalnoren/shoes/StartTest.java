/*
 * Robolectric tests that start the game through GameDriver and check which layer shows, the music
 * and sound effects played, and the screen wake lock. Each test makes its own GameDriver, and
 * passing true opens the LoadingLayer at once instead of the box home. Screen changes pass through
 * the LoadingLayer, so each tap that changes screen is followed by game.idle before the next layer
 * is checked. The default device is an 800x480 dp landscape mdpi screen, where a dp is a pixel.
 */
package com.ralbetec.jalnoren.shoes;

import static org.junit.Assert.*;

import android.os.PowerManager;

import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.shoes.layer.WelcomeLayer;
import com.ralbetec.jalnoren.shoes.sprite.WelcomeLayer_Kiki;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

/** Main opens the box home, its play button the welcome screen; the launchFlag launch; kiki; return. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartTest {

	@Test
	public void normalLaunchShowsTheBoxHomeAndPlayOpensTheWelcomeScreen() {
		GameDriver game = new GameDriver(false);
		assertTrue(game.layer() instanceof BoxLayer1);
		game.tap("boxlayer1.play");
		// The LoadingLayer is checked before any idle, so the tap alone must switch to it.
		assertTrue(game.layer() instanceof LoadingLayer);
		game.idle(1);
		assertTrue(game.layer() instanceof WelcomeLayer);
		assertEquals(R.raw.welcome_bg, AudioManager.getBackgroundMusic());
		assertNotNull(game.find(WelcomeLayer_Kiki.class));

		// the screen stays bright only while the game is in front
		PowerManager.WakeLock bright = ShadowPowerManager.getLatestWakeLock();
		// Robolectric hands back the last wake lock made, so pause must release this same lock and
		// resume must take it again rather than make a new one.
		assertTrue(bright.isHeld());
		game.controller.pause();
		assertFalse(bright.isHeld());
		game.controller.resume();
		assertTrue(bright.isHeld());
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
	public void aLargeScreenPlaysOnThe1280BaseWithItsOwnArt() {
		GameDriver game = new GameDriver(false);
		// Director gives the base size once one is set, so 1280 here shows the game chose the 1280
		// base for a 1280x800 dp screen.
		assertEquals(1280, Director.getInstance().getWindowSize().width, 0);
		assertEquals("1280_768/box/box_bg.png", ((Sprite) game.layer().getChildren().get(0)).getTexture().getPath());
		game.tap("boxlayer1.play");
		game.idle(1);
		assertTrue(game.layer() instanceof WelcomeLayer);
	}

	@Test
	public void launchFlagGoesStraightToTheWelcomeScreenThroughLoading() {
		GameDriver game = new GameDriver(true);
		assertTrue(game.layer() instanceof LoadingLayer);
		game.idle(1);
		assertTrue(game.layer() instanceof WelcomeLayer);
	}

	@Test
	public void kikiSmilesWithItsSoundAndIgnoresTapsWhileSmiling() {
		GameDriver game = new GameDriver(true);
		game.idle(1);
		WelcomeLayer_Kiki kiki = game.find(WelcomeLayer_Kiki.class);
		int sounds = AudioManager.getEffectsPlayed().size();
		game.tap(kiki.getPositionX(), kiki.getPositionY());
		game.idle(0.3f);
		assertEquals(Integer.valueOf(R.raw.kiki), AudioManager.getEffectsPlayed().get(sounds));
		assertNotEquals(0, kiki.getTextureRect().origin.x, 0.1f);
		game.tap(kiki.getPositionX(), kiki.getPositionY());
		assertEquals(sounds + 1, AudioManager.getEffectsPlayed().size());
		// The first tap was 0.3 s plus 1.5 s ago, so the smile is over and this tap plays the
		// sound again.
		game.idle(1.5f);
		game.tap(kiki.getPositionX(), kiki.getPositionY());
		assertEquals(sounds + 2, AudioManager.getEffectsPlayed().size());
	}

	@Test
	public void returnButtonGoesBackToTheBoxHome() {
		GameDriver game = new GameDriver(true);
		game.idle(1);
		game.tap("welcomelayer.return");
		game.idle(1);
		assertTrue(game.layer() instanceof BoxLayer1);
	}
}
