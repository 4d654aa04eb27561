/*
 * Plays the welcome, shoe list and drawing screens through a GameDriver by tapping positions from
 * the position table. It checks the current layer, sprites found by image path, CommonUtil's
 * static state, saved settings and the sounds AudioManager recorded. Before each test a fresh game
 * runs half a second, FirstTime is cleared and ShoesDrawingLayerBo cleans, so every shoe starts as
 * the program starts it; after each test the activity is destroyed. Sounds are checked by counting
 * AudioManager's recorded effects before an action and reading the last one after it.
 */
package com.ralbetec.jalnoren.shoes;

import static org.junit.Assert.*;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.business.ShoesDrawingLayerBo;
import com.ralbetec.jalnoren.shoes.layer.ShoesDrawingLayer;
import com.ralbetec.jalnoren.shoes.layer.ShoesListLayer;
import com.ralbetec.jalnoren.shoes.layer.WelcomeLayer;
import com.ralbetec.jalnoren.shoes.sprite.ColorSprite;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Pen;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_PenScrollColorLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Photo;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_Title;
import com.ralbetec.jalnoren.shoes.sprite.ShoesDrawingLayer_penbox;
import com.ralbetec.jalnoren.shoes.sprite.ShoesListLayer_Panda;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the welcome hand into the shoe list and the drawing screen, tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DrawingTest {
	private GameDriver game;

	@Before
	public void freshGame() throws Exception {
		game = new GameDriver(true);
		game.idle(0.5f);
		// A run after the first one, with every shoe as the program starts it.
		CommonUtil.FirstTime = false;
		// CommonUtil's flags are static, so they are set after the game starts and before any
		// screen reads them.
		new ShoesDrawingLayerBo(null).clean();
	}

	@After
	public void closeGame() {
		game.controller.pause().stop().destroy();
	}

	@Test
	public void welcomeHandOpensShoeListAndBackReturns() {
		assertTrue(game.layer() instanceof WelcomeLayer);
		// Each screen has its own background music, and going back restores the welcome track.
		assertEquals(R.raw.welcome_bg, AudioManager.getBackgroundMusic());
		tapAt("welcomelayer.hand");
		game.idle(0.5f);
		assertTrue(game.layer() instanceof ShoesListLayer);
		assertEquals(R.raw.drawing_bg, AudioManager.getBackgroundMusic());
		// The list shows eight shoe previews and one panda.
		assertEquals(8, shown("shoesshow/shoes.png").size());
		assertEquals(1, shown("shoeslist/panda.png").size());
		assertTrue(child("shoeslist/button.png").isVisible());
		tapAt("shoeslistlayer.back");
		game.idle(0.5f);
		assertTrue(game.layer() instanceof WelcomeLayer);
		assertEquals(R.raw.welcome_bg, AudioManager.getBackgroundMusic());
	}

	@Test
	public void pandaTapPlaysAnimationAndSound() {
		toList();
		ShoesListLayer_Panda panda = game.find(ShoesListLayer_Panda.class);
		// The rest frame's rect is compared by identity, since the animation swaps in other rect
		// objects.
		Object rest = panda.getTextureRect();
		int before = AudioManager.getEffectsPlayed().size();
		tapAt("shoeslistlayer.panda");
		game.idle(0.3f);
		assertNotSame(rest, panda.getTextureRect());
		// The panda ignores touches while animating. Its sound has played by 0.6 seconds, and by
		// 2.8 seconds it is back on the rest frame and touchable.
		assertFalse(panda.isTouchEnabled());
		game.idle(0.3f);
		assertEquals(R.raw.kiki, lastEffect(before));
		game.idle(2.2f);
		assertSame(rest, panda.getTextureRect());
		assertTrue(panda.isTouchEnabled());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnAndTheChoiceLasts() {
		toList();
		tapAt("shoeslistlayer.sound");
		assertTrue(game.find(SoundBtn.class).getTexture().getPath().endsWith("welcome/soundOff.png"));
		// -1 means no background music is playing.
		assertEquals(-1, AudioManager.getBackgroundMusic());
		int before = AudioManager.getEffectsPlayed().size();
		tapAt("shoeslistlayer.panda");
		game.idle(1f);
		assertEquals(before, AudioManager.getEffectsPlayed().size());
		// The game starts again: the engine starts unmuted, the saved choice stays.
		game.controller.pause().stop().destroy();
		// AudioManager's state outlives the game instance, so it is unmuted by hand. This shows
		// that the saved choice, not leftover engine state, mutes the new game.
		AudioManager.setMute(false);
		game = new GameDriver(true);
		game.idle(0.5f);
		assertTrue(game.layer() instanceof WelcomeLayer);
		assertEquals(-1, AudioManager.getBackgroundMusic());
		toList();
		assertTrue(game.find(SoundBtn.class).getTexture().getPath().endsWith("welcome/soundOff.png"));
		tapAt("shoeslistlayer.sound");
		assertTrue(game.find(SoundBtn.class).getTexture().getPath().endsWith("welcome/soundOn.png"));
		assertEquals(R.raw.drawing_bg, AudioManager.getBackgroundMusic());
	}

	@Test
	public void tappingShoeOpensItsDrawingScreenAndTitleSaysItsName() {
		toList();
		int before = AudioManager.getEffectsPlayed().size();
		// The table key is one-based, so shoes3 is shoe index 2, whose title frame, colour preview
		// and sound are all wuxie.
		tapAt("shoeslistlayer.shoes3");
		game.idle(1f);
		assertTrue(game.layer() instanceof ShoesDrawingLayer);
		assertEquals(2, CommonUtil.shoes);
		assertSame(SYZwoptexManager.getFrameRect("shoesdrawing/title.plist", "wuxie.png"), title().getTextureRect());
		assertTrue(child("/color").getTexture().getPath().endsWith("wuxie/colorwuxie.png"));
		assertEquals(R.raw.wuxie, lastEffect(before));
		before = AudioManager.getEffectsPlayed().size();
		tapAt("shoesdrawinglayer.title");
		assertEquals(R.raw.wuxie, lastEffect(before));
	}

	@Test
	public void arrowsChangeShoeAndStayLockedWhileItMoves() {
		toDrawing(0);
		int before = AudioManager.getEffectsPlayed().size();
		tapAt("shoesdrawinglayer.left");
		// Once a change starts, the arrows are disabled. The right tap at 0.3 seconds and the
		// second left tap are both ignored, so 0 steps only to 7 and only one change sound plays.
		assertFalse(child("/left.png").isEnabled());
		tapAt("shoesdrawinglayer.right");
		game.idle(0.3f);
		tapAt("shoesdrawinglayer.left");
		game.idle(2f);
		assertEquals(7, CommonUtil.shoes);
		List<Integer> effects = AudioManager.getEffectsPlayed();
		assertEquals(1, Collections.frequency(effects.subList(before, effects.size()), R.raw.changshoes));
		assertTrue(child("/left.png").isEnabled() && child("/right.png").isEnabled());
	}

	@Test
	public void penBoxOpensPenPaintsPartAndColourComesBack() {
		toDrawing(0);
		tapAt("shoesdrawinglayer.penbox");
		// Opening the box raises one pen and shows the box button, while the arrows and title are
		// hidden.
		game.idle(0.3f);
		assertEquals(1, raisedPens().size());
		assertTrue(child("shoeslist/button.png").isVisible());
		assertFalse(child("/left.png").isVisible() || child("/right.png").isVisible() || title().isVisible());
		paintWithPen6();
		assertEquals(1, raisedPens().size());
		// The pen at list index 5 has id 6. Painting gives the part that pen's colour and saves id
		// 6 under TX_6.
		assertEquals(6, raisedPens().get(0).getId());
		assertSame(CommonUtil.PEN06_COLOR, part().getColor());
		assertEquals(6, SharedPreUtil.getValueInt("TX_6"));
		assertTrue(child("welcome/refresh.png").isVisible());
		tapAt("shoesdrawinglayer.penbox");
		// After moving away and back, the part's colour is restored from the saved id.
		tapAt("shoesdrawinglayer.right");
		game.idle(2f);
		tapAt("shoesdrawinglayer.left");
		game.idle(2f);
		assertTrue(game.find(ColorSprite.class).isVisible());
		assertSame(CommonUtil.PEN06_COLOR, part().getColor());
	}

	@Test
	public void aPaintedSneakerOpensWithEachPartsSavedColour() {
		// Saved ids 6 and 9 for the two parts, together with isyundongxiecolor, make shoe index 6
		// open already painted.
		SharedPreUtil.setValue("YDX_0", 6);
		SharedPreUtil.setValue("YDX_1", 9);
		CommonUtil.isyundongxiecolor = true;
		toDrawing(6);
		assertSame(CommonUtil.PEN06_COLOR, part("/yundongxie1.png").getColor());
		assertSame(CommonUtil.PEN09_COLOR, part("/yundongxie2.png").getColor());
	}

	@Test
	public void refreshWhitensTheShoe() {
		toDrawing(0);
		tapAt("shoesdrawinglayer.penbox");
		game.idle(0.3f);
		paintWithPen6();
		// With the box still open, this tap turns the part back to pen 18's colour, saves 18 and
		// sets iscolorfultuoxie.
		tapAt("shoesdrawinglayer.back");
		assertSame(CommonUtil.PEN18_COLOR, part().getColor());
		assertEquals(18, SharedPreUtil.getValueInt("TX_6"));
		assertTrue(CommonUtil.iscolorfultuoxie);
	}

	@Test
	public void tappingOpenBoxClosesIt() {
		toDrawing(0);
		tapAt("shoesdrawinglayer.penbox");
		game.idle(0.3f);
		ShoesDrawingLayer_penbox box = game.find(ShoesDrawingLayer_penbox.class);
		int before = AudioManager.getEffectsPlayed().size();
		// A tap on the open box closes it: the close sound plays, the box buttons hide, the
		// arrows, title and back return, and no pen stays raised.
		tapAt("shoesdrawinglayer.penbox");
		assertEquals(R.raw.close, lastEffect(before));
		assertFalse(child("shoeslist/button.png").isVisible() || child("welcome/refresh.png").isVisible());
		assertTrue(child("/left.png").isVisible() && title().isVisible() && child("welcome/goLastScene.png").isVisible());
		assertEquals(0, raisedPens().size());
		game.idle(0.2f);
		// Within 0.2 seconds the box node is replaced by a new one, which opens again on the next
		// tap.
		assertNotSame(box, game.find(ShoesDrawingLayer_penbox.class));
		tapAt("shoesdrawinglayer.penbox");
		assertTrue(child("shoeslist/button.png").isVisible());
	}

	@Test
	public void backGoesToListAndResetsColourFlags() {
		toDrawing(0);
		tapAt("shoesdrawinglayer.penbox");
		game.idle(0.3f);
		paintWithPen6();
		// Painting clears iscolorfultuoxie; going back to the list sets it again and clears
		// istuoxiecolor.
		assertFalse(CommonUtil.iscolorfultuoxie);
		tapAt("shoesdrawinglayer.penbox");
		tapAt("shoesdrawinglayer.back");
		game.idle(0.5f);
		assertTrue(game.layer() instanceof ShoesListLayer);
		assertTrue(CommonUtil.iscolorfultuoxie);
		assertFalse(CommonUtil.istuoxiecolor);
	}

	@Test
	public void firstRunHintsWalkThroughBoxPensAndPaint() {
		CommonUtil.FirstTime = true;
		CommonUtil.hand = false;
		toDrawing(0);
		// On a first run the hand hint moves between hand and hand1 and the left arrow is locked.
		assertHandBetween("hand", "hand1");
		assertFalse(child("/left.png").isEnabled());
		tapAt("shoesdrawinglayer.penbox");
		game.idle(0.3f);
		assertHandBetween("hand2", "hand3");
		// With the box open, painting stays disabled until the pens are dragged 100 pixels down,
		// which moves the hint to its last pair of points.
		assertFalse(game.find(ColorSprite.class).isEnabled());
		float[] pen = GameDriver.at("shoesdrawinglayer.pen");
		game.drag(pen[0] + 50, pen[1] + 50, pen[0] + 50, pen[1] + 150);
		assertHandBetween("hand4", "hand5");
		// The box raised a random pen; tapping the pen that is already up is no new choice.
		if (raisedPens().get(0).getId() == 6) {
			tapPen(6);
		}
		paintWithPen6();
		// Painting ends the hints: FirstTime is cleared in memory and in the saved settings, the
		// controls unlock, and another shoe opens with no hand.
		assertTrue(shown("shoesdrawing/hand.png").isEmpty());
		assertFalse(CommonUtil.FirstTime);
		assertFalse(SharedPreUtil.getValueBoolean("FirstTime"));
		assertTrue(child("/left.png").isEnabled() && game.find(ShoesDrawingLayer_penbox.class).isEnabled());
		tapAt("shoesdrawinglayer.penbox");
		tapAt("shoesdrawinglayer.back");
		game.idle(0.5f);
		tapAt("shoeslistlayer.shoes1");
		game.idle(1f);
		assertTrue(shown("shoesdrawing/hand.png").isEmpty());
	}

	@Test
	public void albumButtonTakesPhotoThatFliesToIt() throws Exception {
		toDrawing(0);
		File folder = new File(Const.PHOTO_PATH);
		// Deleting the folder first means exactly one photo exists afterwards, named by fourteen
		// digits.
		FileUtils.deleteDirectory(folder);
		tapAt("shoesdrawinglayer.penbox");
		game.idle(0.3f);
		tapAt("shoesdrawinglayer.album");
		String[] photos = folder.list();
		assertEquals(1, photos.length);
		assertTrue(photos[0].matches("\\d{14}\\.png"));
		// The box hides while the photo shows and is back after 1.5 seconds. The photo is then in
		// the right half, flying toward the album button, and gone by 2.2 seconds.
		assertFalse(game.find(ShoesDrawingLayer_penbox.class).isVisible());
		game.idle(0.5f);
		ShoesDrawingLayer_Photo photo = game.find(ShoesDrawingLayer_Photo.class);
		assertEquals(Const.PHOTO_PATH + photos[0], photo.getTexture().getPath());
		game.idle(1f);
		assertTrue(game.find(ShoesDrawingLayer_penbox.class).isVisible());
		assertTrue(photo.getPositionX() > Const.BASE_WIDTH / 2);
		game.idle(0.7f);
		assertNull(game.find(ShoesDrawingLayer_Photo.class));
		assertTrue(child("shoeslist/button.png").isEnabled());
	}

	/** Pen ids and colours map both ways; an unknown colour is pen 18 and an unknown id no colour. */
	@Test
	public void colourIdRules() throws Exception {
		toDrawing(0);
		ColorSprite goods = game.find(ColorSprite.class);
		for (int id = 1; id <= 18; id++) {
			// Each PENnn_COLOR field is read by reflection. getcolor returns that very object,
			// while getColorId is given a fresh equal colour, so its lookup goes by value.
			WYColor3B c = (WYColor3B) CommonUtil.class.getField(String.format("PEN%02d_COLOR", id)).get(null);
			assertSame(c, goods.getcolor(id));
			assertEquals(id, goods.getColorId(WYColor3B.make(c.r, c.g, c.b)));
		}
		// A colour matching no pen maps to 18, and ids outside 1..18 give null.
		assertEquals(18, goods.getColorId(WYColor3B.make(255, 255, 50)));
		assertNull(goods.getcolor(0));
		assertNull(goods.getcolor(19));
	}

	/** Left steps the shoe down and right up, wrapping 0 and 7; title, preview and name follow the index. */
	@Test
	public void shoeIndexWrapRules() throws Exception {
		toDrawing(0);
		String[] steps = { "left", "left", "right", "right", "right", "left" };
		// Starting from 0: left gives 7 by wrapping, left 6, right 7, right 0 by wrapping, right
		// 1, left 0.
		int[] expected = { 7, 6, 7, 0, 1, 0 };
		for (int i = 0; i < steps.length; i++) {
			int before = AudioManager.getEffectsPlayed().size();
			tapAt("shoesdrawinglayer." + steps[i]);
			game.idle(2f);
			String name = CommonUtil.ITEM_NAMES[expected[i]];
			assertEquals(steps[i] + " #" + i, expected[i], CommonUtil.shoes);
			assertSame(SYZwoptexManager.getFrameRect("shoesdrawing/title.plist", name + ".png"), title().getTextureRect());
			// The preview texture is the Textures field named color plus the shoe name, and the
			// sound is the raw resource with that name.
			assertSame(Textures.class.getField("color" + name).get(null), child("/color").getTexture());
			assertEquals(game.main.getResources().getIdentifier(name, "raw", game.main.getPackageName()), lastEffect(before));
		}
	}

	private void toList() {
		tapAt("welcomelayer.hand");
		game.idle(0.5f);
	}

	private void toDrawing(int shoe) {
		toList();
		tapAt("shoeslistlayer.shoes" + (shoe + 1));
		game.idle(1f);
	}

	/** Taps pen 6 in the open box, then the slipper's part tuoxie7. */
	private void paintWithPen6() {
		// Index 5 in the pen list is pen 6. The slipper is tapped 7 below its table point, where
		// the part tuoxie7 lies.
		tapPen(5);
		float[] shoe = GameDriver.at("shoesdrawinglayer.colorfulshoes0");
		game.tap(shoe[0], shoe[1] - 7);
	}

	private Sprite part() {
		return part("/tuoxie7.png");
	}

	private Sprite part(String image) {
		for (Node n : game.find(ColorSprite.class).getChildren()) {
			if (((Sprite) n).getTexture().getPath().endsWith(image)) {
				return (Sprite) n;
			}
		}
		throw new AssertionError("no part " + image);
	}

	private void tapPen(int index) {
		ShoesDrawingLayer_Pen pen = game.find(ShoesDrawingLayer_PenScrollColorLayer.class).getColorPens().get(index);
		float[] layer = GameDriver.at("shoesdrawinglayer.pen");
		// The tap lands 40 in from the pen's left edge at half its height. The pen's screen
		// position is the table point for the pen layer plus its parent's and its own offsets.
		game.tap(layer[0] + pen.getParent().getPositionX() + pen.getPositionX() + 40,
				layer[1] + pen.getParent().getPositionY() + pen.getPositionY() + pen.getHeight() / 2);
		game.idle(0.2f);
	}

	private List<ShoesDrawingLayer_Pen> raisedPens() {
		List<ShoesDrawingLayer_Pen> up = new ArrayList<ShoesDrawingLayer_Pen>();
		for (ShoesDrawingLayer_Pen pen : game.find(ShoesDrawingLayer_PenScrollColorLayer.class).getColorPens()) {
			if (pen.status == pen.UP) {
				up.add(pen);
			}
		}
		return up;
	}

	private ShoesDrawingLayer_Title title() {
		return game.find(ShoesDrawingLayer_Title.class);
	}

	/** The layer's first child whose image path holds this text. */
	private Sprite child(String image) {
		List<Sprite> found = shown(image);
		assertFalse("no " + image, found.isEmpty());
		return found.get(0);
	}

	private List<Sprite> shown(String image) {
		List<Sprite> found = new ArrayList<Sprite>();
		for (Node n : game.layer().getChildren()) {
			// Sprites with no texture are skipped, and contains lets a partial path match.
			if (n instanceof Sprite && ((Sprite) n).getTexture() != null
					&& ((Sprite) n).getTexture().getPath().contains(image)) {
				found.add((Sprite) n);
			}
		}
		return found;
	}

	/** One hint hand, between the two positions. */
	private void assertHandBetween(String from, String to) {
		List<Sprite> hands = shown("shoesdrawing/hand.png");
		assertEquals(1, hands.size());
		float[] a = GameDriver.at("shoesdrawinglayer." + from);
		float[] b = GameDriver.at("shoesdrawinglayer." + to);
		for (int i = 0; i < 2; i++) {
			float v = i == 0 ? hands.get(0).getPositionX() : hands.get(0).getPositionY();
			// A one-pixel margin on each axis, because the hand may be anywhere along its path
			// between the two points.
			assertTrue(from, v >= Math.min(a[i], b[i]) - 1 && v <= Math.max(a[i], b[i]) + 1);
		}
	}

	private int lastEffect(int before) {
		List<Integer> effects = AudioManager.getEffectsPlayed();
		// Fails unless a new effect was recorded after the count taken before the action.
		assertTrue("no sound played", effects.size() > before);
		return effects.get(effects.size() - 1);
	}

	private void tapAt(String key) {
		float[] p = GameDriver.at(key);
		game.tap(p[0], p[1]);
	}

}
