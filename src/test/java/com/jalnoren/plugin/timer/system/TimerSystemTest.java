/*
 * Checks the single TimerSystem instance by driving Main through a GameDriver and reading and
 * writing the timer's string settings. It covers play counting, rest prompts, tip prompts, the
 * rest-window and daily-limit rules, and weekday or weekend limits. Settings are written before a
 * GameDriver is built or before loadConfig, so the timer picks them up. The JVM-wide default time
 * zone is shifted to fake local clock times and is put back after each test. Every test must
 * assign game, because tearDown reads it.
 */
package com.jalnoren.plugin.timer.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.jalnoren.plugin.parentcenter.R;
import com.ralbetec.jalnoren.shoes.GameDriver;

import java.time.LocalTime;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rest timer Main starts, counting play time in its settings (shared preferences).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class TimerSystemTest {
	/**
	 * The zone in force when the instance is built. clock() replaces the process-wide default, so
	 * tearDown restores this one.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private GameDriver game;

	@Before
	public void setUp() {
		// one timer per process: what an earlier test left counted ends here
		TimerSystem.getInstance().stop();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		// A test that already destroyed Main skips these calls, so the activity is not driven
		// through its lifecycle a second time.
		if (!game.main.isDestroyed()) {
			game.controller.pause().stop().destroy();
		}
	}

	private static SharedPreferences settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("jalnoren_settings", 0);
	}

	/**
	 * Pairs alternate key and value; an odd count throws on the missing last value. commit writes
	 * synchronously, so the next read already sees the values.
	 */
	private static void set(String... pairs) {
		SharedPreferences.Editor editor = settings().edit();
		for (int i = 0; i < pairs.length; i += 2) {
			editor.putString(pairs[i], pairs[i + 1]);
		}
		editor.commit();
	}

	private static String get(String key) {
		return settings().getString(key, null);
	}

	/** Moves the default time zone so that the local clock reads this day of the week and time for a while. */
	private static void clock(int dayOfWeek, String time) {
		long now = System.currentTimeMillis();
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		utc.setTimeInMillis(now);
		// Days ahead of today's UTC weekday, always 0..6; adding 7 keeps the remainder
		// non-negative. For example, Monday (2) asked for on a Saturday (7) gives (2 - 7 + 7) % 7
		// = 2.
		long days = (dayOfWeek - utc.get(Calendar.DAY_OF_WEEK) + 7) % 7;
		// Subtracting now % 86400000 moves local time back to midnight; adding the days and the
		// time's seconds lands on the target, plus 100 ms. For example, at 03:00 UTC on the right
		// day, "07:30:00" gives 27000000 + 100 - 10800000 = 16200100 ms.
		long offset = days * 86400000L + LocalTime.parse(time).toSecondOfDay() * 1000L + 100 - now % 86400000L;
		// The offset stays between about minus one day and plus seven days, so it fits the int
		// SimpleTimeZone takes.
		TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
	}

	/** The message of the prompt on screen, or null. */
	private static String prompt() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog is still the latest one, so only a showing dialog counts. The cast
		// assumes the latest dialog is an AlertDialog.
		return dialog != null && dialog.isShowing() ? shadowOf((AlertDialog) dialog).getMessage().toString() : null;
	}

	private String string(int id) {
		return game.main.getString(id);
	}

	@Test
	public void aMinuteOfPlayStartsTheRestDuringWhichPlayDoesNotCount() {
		set("PC_Daily_UseTime", "1");
		game = new GameDriver(false);
		// With a one-minute use limit, 58 seconds raise no prompt and record no rest start.
		game.idle(58);
		assertNull(prompt());
		assertNull(get("REST_START"));
		game.idle(2);
		assertEquals(string(R.string.timer_rest), prompt());
		long start = Long.parseLong(get("REST_START"));
		// REST_START is stored in epoch seconds; a delta of 2 absorbs the time spent idling.
		assertEquals(System.currentTimeMillis() / 1000, start, 2.0);

		ShadowDialog.getLatestDialog().dismiss();
		// Half a minute into the rest, play brings the rest prompt back.
		game.idle(30);
		assertEquals(string(R.string.timer_rest), prompt());
		ShadowDialog.getLatestDialog().dismiss();
		// the rest (3 minutes by default) is over: a whole minute counts again
		set("REST_START", String.valueOf(start - 181));
		game.idle(58);
		assertNull(prompt());
		game.idle(2);
		assertEquals(string(R.string.timer_rest), prompt());
	}

	@Test
	public void alarmTipHoldsTheCountThenThePostureTipComesAfter17MinutesOfPlay() {
		set("PC_BabyAlarm", "1");
		game = new GameDriver(false);
		for (int i = 0; i < 60; i++) {
			// Resetting the clock before every second keeps local time at the alarm moment for the
			// whole minute.
			clock(Calendar.MONDAY, "07:30:00");
			game.idle(1);
		}
		assertEquals(string(R.string.timer_tip_brush), prompt());
		ShadowDialog.getLatestDialog().dismiss();
		clock(Calendar.MONDAY, "10:00:00");
		// 1015 + 5 = 1020 seconds is 17 minutes. The minute held by the alarm tip is not counted,
		// so the posture tip appears only at the end of this span.
		game.idle(1015);
		assertNull(prompt());
		game.idle(5);
		assertEquals(string(R.string.timer_tip_sitting), prompt());
	}

	@Test
	public void playTimeCarriesOverAShortStopAndIsClearedAfterALongOne() {
		game = new GameDriver(false);
		game.idle(30);
		game.controller.pause().stop().destroy();
		// Thirty idled seconds end with 31 stored on stop.
		assertEquals("31", get("USE_TIME"));
		game = new GameDriver(false);
		// A new start stores 0, yet the next stop writes 42 = 31 + 11, so the earlier count was
		// carried over.
		assertEquals("0", get("USE_TIME"));
		game.idle(10);
		game.controller.pause().stop().destroy();
		assertEquals("42", get("USE_TIME"));

		// stopped longer than the rest time (3 minutes)
		set("USE_OUT_TIME", String.valueOf(System.currentTimeMillis() / 1000 - 181));
		game = new GameDriver(false);
		game.idle(10);
		game.controller.pause().stop().destroy();
		assertEquals("11", get("USE_TIME"));
	}

	@Test
	public void windowAndDailyRestRules() {
		game = new GameDriver(false);
		TimerSystem timer = TimerSystem.getInstance();
		// The window runs from the start through start + length inclusive: 1180 = 1000 + 180 is
		// inside and 1181 is not. A time before the start, a null start and an unparsable start
		// are all outside.
		assertFalse(timer.isOutsideWindow("1000", 1180, 180));
		assertTrue(timer.isOutsideWindow("1000", 1181, 180));
		assertTrue(timer.isOutsideWindow("1000", 999, 180));
		assertTrue(timer.isOutsideWindow(null, 1150, 180));
		assertTrue(timer.isOutsideWindow("soon", 1150, 180));

		set("USE_TIME", "40", "PC_Daily_RestTime", "2");
		timer.loadConfig();
		assertFalse(timer.checkDailyRest("1000", 1120));
		assertEquals("40", get("USE_TIME"));
		assertTrue(timer.checkDailyRest("1000", 1121));
		assertEquals("0", get("USE_TIME"));
	}

	@Test
	public void tipTimesAndWeekdayOrWeekendLimits() {
		game = new GameDriver(false);
		TimerSystem timer = TimerSystem.getInstance();
		clock(Calendar.MONDAY, "07:30:00");
		timer.loadConfig();
		// Without the alarm setting there is no tip, even at the alarm moment.
		assertEquals("0", timer.computeTipState());
		set("PC_BabyAlarm", "1", "PC_NoonTip", "12:45");
		timer.loadConfig();
		// Each row is a local time and the expected state. The alarm gives "1" only on its exact
		// second; 18:00 gives "2"; the configured noon time gives "3"; other times give "0".
		String[][] tips = { { "07:30:00", "1" }, { "07:30:01", "0" }, { "18:00:00", "2" }, { "12:45:00", "3" }, { "13:00:00", "0" } };
		for (String[] tip : tips) {
			clock(Calendar.MONDAY, tip[0]);
			assertEquals(tip[0], tip[1], timer.computeTipState());
		}

		set("REST_START", String.valueOf(System.currentTimeMillis() / 1000));
		// A rest that has just started leaves its full 180 seconds.
		assertEquals(180, timer.getRemainingRest(), 2);
		set("PC_TimeSetting", "1", "PC_PR_Weekend_RestTime", "5");
		clock(Calendar.WEDNESDAY, "10:00:00");
		assertEquals(600, timer.getRemainingRest(), 2);
		clock(Calendar.SUNDAY, "10:00:00");
		assertEquals(300, timer.getRemainingRest(), 2);
	}
}
