/*
 * Robolectric tests that play the shoe game through GameDriver: the chooser reached from the
 * welcome head, the show screen where a shoe is dragged onto the panda, and the pass screen that
 * follows a right shoe. Every test starts a new game through toChooser and taps positions from the
 * game's own table. Sound assertions count effects played since the field mark, which openCard
 * sets just before its tap and tests move forward before each action they check. Timings such as
 * the 4.2 s shoe lock are checked by idling set amounts and asserting state in between.
 */
package com.ralbetec.jalnoren.shoes;

import static com.ralbetec.jalnoren.shoes.GameDriver.screenX;
import static com.ralbetec.jalnoren.shoes.GameDriver.screenY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.shoes.layer.PassLayer;
import com.ralbetec.jalnoren.shoes.layer.ShoesChoseListLayer;
import com.ralbetec.jalnoren.shoes.layer.ShoesShowLayer;
import com.ralbetec.jalnoren.shoes.particle.ParticleLolipop1;
import com.ralbetec.jalnoren.shoes.particle.ParticleRain;
import com.ralbetec.jalnoren.shoes.particle.ParticleSnow;
import com.ralbetec.jalnoren.shoes.sprite.ColorLayer1;
import com.ralbetec.jalnoren.shoes.sprite.RainWeatherLayer;
import com.ralbetec.jalnoren.shoes.sprite.ShoesChoseListLayer_Card;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_TuoXieBgitem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_PandaAnimate;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_Shoes;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_Texiao;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_WuXieBgitem;
import com.ralbetec.jalnoren.shoes.sprite.ShoesShowLayer_Yun;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The welcome head's chooser, the show screen where the panda gets its shoe, and the pass screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ShowTest {

	private GameDriver game;
	/**
	 * The index into AudioManager's played-effects list from which played() starts counting.
	 */
	private int mark;

	/**
	 * Base-size X of a table key; y() gives the matching Y.
	 */
	private static float x(String key) {
		return GameDriver.at(key)[0];
	}

	private static float y(String key) {
		return GameDriver.at(key)[1];
	}

	/** Box home, play, then the welcome head. */
	private void toChooser() {
		game = new GameDriver(false);
		// From the box home, play opens the welcome layer, and its head opens the chooser. The
		// one-second idles let each screen change finish.
		game.tap(x("boxlayer1.play"), y("boxlayer1.play"));
		game.idle(1);
		game.tap(x("welcomelayer.head"), y("welcomelayer.head"));
		game.idle(1);
		assertTrue(game.layer() instanceof ShoesChoseListLayer);
	}

	private List<ShoesChoseListLayer_Card> cards() {
		return game.findAll(ShoesChoseListLayer_Card.class);
	}

	/** Scrolls the chooser by dragging below the cards until card i is on screen, then taps the card. */
	private void openCard(int i) {
		ShoesChoseListLayer_Card card = cards().get(i);
		// At most four drags along y 40, below the cards, until the card's X is between 100 and
		// 700. Each drag is centred on 400 and capped at 700 units: a card at 1300 gives dx −900,
		// capped to −700, so the drag runs from 750 to 50 and, if the list follows the finger,
		// leaves the card near 600.
		for (int tries = 0; tries < 4 && (screenX(card) < 100 || screenX(card) > 700); tries++) {
			float dx = Math.max(-700, Math.min(700, 400 - screenX(card)));
			game.drag(400 - dx / 2, 40, 400 + dx / 2, 40);
		}
		float cardY = screenY(card);
		// The mark is set just before the tap, so played() counts only the sounds the card's
		// opening makes.
		mark = AudioManager.getEffectsPlayed().size();
		game.tap(screenX(card), cardY);
		game.idle(0.5f);
		assertTrue(game.layer() instanceof ShoesShowLayer);
		// CommonUtil.index ends up as the tapped card's index.
		assertEquals(i, CommonUtil.index);
	}

	/** How often the sound played since the mark. */
	private int played(int sound) {
		List<Integer> effects = AudioManager.getEffectsPlayed();
		int n = 0;
		for (int i = mark; i < effects.size(); i++) {
			n += effects.get(i) == sound ? 1 : 0;
		}
		return n;
	}

	private List<ShoesShowLayer_Shoes> shoes() {
		return game.findAll(ShoesShowLayer_Shoes.class);
	}

	private static boolean isRight(ShoesShowLayer_Shoes shoe) {
		// == compares references, so a shoe counts as right only when its texture rect is the very
		// object the frame manager returns for the current item's frame name.
		return shoe.getTextureRect() == SYZwoptexManager.getFrameRect("shoesshow/shoes.plist",
				CommonUtil.ITEM_NAMES[CommonUtil.index] + ".png");
	}

	/** Drags the shoe from its place in the bottom strip onto the panda. */
	private void dragToPanda(ShoesShowLayer_Shoes shoe) {
		Node bottom = shoe.getParent();
		// Shoe positions are relative to the strip's bottom-left corner, found as the position
		// minus anchor times size. A strip at 400,50 with anchor 0.5,0.5 and size 800×100 has its
		// corner at 0,0.
		float left = bottom.getPositionX() - bottom.getAnchorX() * bottom.getWidth();
		float base = bottom.getPositionY() - bottom.getAnchorY() * bottom.getHeight();
		ShoesShowLayer_PandaAnimate panda = game.find(ShoesShowLayer_PandaAnimate.class);
		// The drag ends at the panda's own position, taken as base coordinates.
		game.drag(left + shoe.getPositionX(), base + shoe.getPositionY(), panda.getPositionX(), panda.getPositionY());
	}

	private static String path(Node sprite) {
		return ((Sprite) sprite).getTexture().getPath();
	}

	private boolean layerHolds(Class<?> type) {
		for (Node child : game.layer().getChildren()) {
			// Only an exact class match counts, so a ColorLayer1 child does not satisfy
			// ColorLayer.class.
			if (child.getClass() == type) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void chooserScrollsItsEightCardsAndATappedCardOpensThatShoe() {
		toChooser();
		List<ShoesChoseListLayer_Card> cards = cards();
		assertEquals(8, cards.size());
		ShoesChoseListLayer_Card boots = cards.get(3);
		float before = screenX(boots);
		// a drag that starts on a card only scrolls the list
		game.drag(screenX(cards.get(1)), screenY(cards.get(1)), screenX(cards.get(1)) - 100, screenY(cards.get(1)));
		game.idle(0.5f);
		assertTrue(game.layer() instanceof ShoesChoseListLayer);
		// The list follows the finger one to one, within one unit.
		assertEquals(before - 100, screenX(boots), 1);
		// A second drag of 400 units below the cards adds to the first 100, for 500 in all.
		game.drag(700, 40, 300, 40);
		assertEquals(before - 500, screenX(boots), 1);

		openCard(3);
		assertEquals(1, played(R.raw.choseforqiqi));
		// The show layer's first child is its background.
		assertTrue(path(game.layer().getChildren().get(0)).endsWith("shoesshow/dbg.png"));
		assertNotNull(game.find(ParticleSnow.class));
	}

	@Test
	public void showScreenPandaPropsSparklesAndTheShoeLock() {
		toChooser();
		openCard(0);
		assertEquals(1, played(R.raw.choseformiaomiao));
		assertNull(game.find(ParticleSnow.class));
		ShoesShowLayer_PandaAnimate panda = game.find(ShoesShowLayer_PandaAnimate.class);
		assertTrue(path(panda).endsWith("shoesshow/tuoxiecry.png"));

		// before 4.2 s a shoe stays put and the touch leaves a sparkle instead
		ShoesShowLayer_Shoes shoe = shoes().get(0);
		float shoeX = shoe.getPositionX();
		dragToPanda(shoe);
		assertEquals(shoeX, shoe.getPositionX(), 0);
		Node sparkle = game.find(ShoesShowLayer_Texiao.class);
		assertNotNull(sparkle);
		// After 1.5 s the sparkle has left the tree, but the dragged shoe is still locked.
		game.idle(1.5f);
		assertNull(sparkle.getParent());
		assertFalse(shoe.isEnabled());
		// A further 2.1 s passes the lock, and every shoe is enabled again.
		game.idle(2.1f);
		for (ShoesShowLayer_Shoes s : shoes()) {
			assertTrue(s.isEnabled());
		}

		Node cat = game.find(ShoesShowLayer_TuoXieBgitem.class);
		WYRect catFrame = ((Sprite) cat).getTextureRect();
		// The cat tap is marked alone so the click and eat sounds are each counted exactly once.
		mark = AudioManager.getEffectsPlayed().size();
		game.tap(x("shoesshowlayer.tuoxiecat"), y("shoesshowlayer.tuoxiecat"));
		game.idle(0.6f);
		assertEquals(1, played(R.raw.box_click));
		assertEquals(1, played(R.raw.eatfish));
		assertNotEquals(catFrame, ((Sprite) cat).getTextureRect());

		game.tap(x("shoesshowlayer.tuoxielight"), y("shoesshowlayer.tuoxielight"));
		// The light toggles a ColorLayer on the layer, and a second tap after 1.7 s removes it.
		assertTrue(layerHolds(ColorLayer.class));
		game.idle(1.7f);
		game.tap(x("shoesshowlayer.tuoxielight"), y("shoesshowlayer.tuoxielight"));
		assertFalse(layerHolds(ColorLayer.class));
		// Three clicks since the cat mark: the cat tap and the two light taps.
		assertEquals(3, played(R.raw.box_click));
	}

	@Test
	public void wrongShoeMakesThePandaCryAndSlidesBackThenAllUnlock() {
		toChooser();
		openCard(1);
		// 4.3 s idle takes the shoes past their 4.2 s lock, so the drag moves the shoe.
		game.idle(4.3f);
		ShoesShowLayer_Shoes wrong = null;
		for (ShoesShowLayer_Shoes s : shoes()) {
			// Keeps the last shoe in the strip that is not the right one.
			wrong = isRight(s) ? wrong : s;
		}
		float homeX = wrong.getPositionX();
		float homeY = wrong.getPositionY();
		ShoesShowLayer_PandaAnimate panda = game.find(ShoesShowLayer_PandaAnimate.class);
		WYRect resting = panda.getTextureRect();
		mark = AudioManager.getEffectsPlayed().size();
		dragToPanda(wrong);
		// Right after release the shoe is more than 10 units from home, and the panda has not yet
		// reacted.
		assertNotEquals(homeY, wrong.getPositionY(), 10);
		assertEquals(0, played(R.raw.wrong) + played(R.raw.continuehard));
		for (ShoesShowLayer_Shoes s : shoes()) {
			assertFalse(s.isTouchEnabled());
		}
		assertFalse(panda.isTouchEnabled());
		assertSame(resting, panda.getTextureRect());

		// Within a second, one of the two wrong sounds plays, the panda changes to its crying
		// frame, and the shoe is back home.
		game.idle(1);
		assertEquals(1, played(R.raw.wrong) + played(R.raw.continuehard));
		assertTrue(path(panda).endsWith("shoesshow/liangxiecry.png"));
		assertNotEquals(resting, panda.getTextureRect());
		assertEquals(homeX, wrong.getPositionX(), 0.01);
		assertEquals(homeY, wrong.getPositionY(), 0.01);

		// By 3.6 s after the drag, touch is enabled again on the shoes and the panda, and the
		// screen stays the same.
		game.idle(2.6f);
		for (ShoesShowLayer_Shoes s : shoes()) {
			assertTrue(s.isTouchEnabled());
		}
		assertTrue(panda.isTouchEnabled());
		assertEquals(0, played(R.raw.right));
		assertTrue(game.layer() instanceof ShoesShowLayer);
	}

	@Test
	public void rightShoeLeadsThroughThePassScreenToTheNextShoeAfterTheLast() {
		toChooser();
		// Card 7 is the last one, so once its pass screen is done the game moves on to index 0.
		openCard(7);
		game.idle(4.3f);
		ShoesShowLayer_Shoes right = null;
		for (ShoesShowLayer_Shoes s : shoes()) {
			right = isRight(s) ? s : right;
		}
		ShoesShowLayer_PandaAnimate panda = game.find(ShoesShowLayer_PandaAnimate.class);
		mark = AudioManager.getEffectsPlayed().size();
		dragToPanda(right);
		// A right shoe adds a ColorLayer1 and plays "right" at once.
		assertTrue(layerHolds(ColorLayer1.class));
		assertEquals(1, played(R.raw.right));
		assertTrue(path(panda).endsWith("shoesshow/liubingsmile.png"));
		game.idle(2);
		assertEquals(1, played(R.raw.good) + played(R.raw.goodeyes));
		assertTrue(game.layer() instanceof ShoesShowLayer);
		mark = AudioManager.getEffectsPlayed().size();

		// 8.5 s more brings the pass screen, which has already moved the index on to 0.
		game.idle(8.5f);
		assertTrue(game.layer() instanceof PassLayer);
		assertEquals(0, CommonUtil.index);
		assertEquals(1, played(R.raw.passlayer_shoes));
		assertEquals(1, played(R.raw.liubingxie));
		List<String> shown = new ArrayList<String>();
		for (Node child : game.layer().getChildren()) {
			shown.add(child instanceof Sprite ? path(child) : child.getClass().getSimpleName());
			if (child instanceof Sprite && path(child).endsWith("pass/g1.png")) {
				assertTrue(child.getRotation() > 0);
			}
		}
		assertTrue(shown.toString(), shown.contains("800_480/pass/g1.png") && shown.contains("800_480/pass/g2.png"));
		assertTrue(shown.toString(), shown.contains("800_480/shoesdrawing/liubingxie/colorliubingxie.png"));
		assertNotNull(game.find(ParticleLolipop1.class));
		game.idle(2.5f);
		// After 2.5 s the pass layer holds four children; the message lists them if it fails.
		assertEquals(game.layer().getChildren().toString(), 4, game.layer().getChildren().size());

		mark = AudioManager.getEffectsPlayed().size();
		// A further 3.5 s returns to the show screen for card 0, with its own sound and panda
		// frame.
		game.idle(3.5f);
		assertTrue(game.layer() instanceof ShoesShowLayer);
		assertEquals(1, played(R.raw.choseformiaomiao));
		assertTrue(path(game.find(ShoesShowLayer_PandaAnimate.class)).endsWith("shoesshow/tuoxiecry.png"));
	}

	@Test
	public void rightShoeSmileReachesTheTaggedDrumAndCloud() {
		toChooser();
		openCard(2);
		game.idle(4.3f);
		ShoesShowLayer_WuXieBgitem drum = game.find(ShoesShowLayer_WuXieBgitem.class);
		WYRect still = drum.getTextureRect();
		for (ShoesShowLayer_Shoes s : shoes()) {
			if (isRight(s)) {
				dragToPanda(s);
			}
		}
		game.idle(2.2f);
		assertNotEquals(still, drum.getTextureRect());

		// The first game is torn down before toChooser builds a new GameDriver, whose constructor
		// resets the static state.
		game.controller.pause().stop().destroy();
		toChooser();
		openCard(4);
		game.idle(4.3f);
		ShoesShowLayer_Yun cloud = game.find(ShoesShowLayer_Yun.class);
		for (ShoesShowLayer_Shoes s : shoes()) {
			if (isRight(s)) {
				dragToPanda(s);
			}
		}
		mark = AudioManager.getEffectsPlayed().size();
		game.idle(5.5f);
		// After 5.5 s the cloud sits at the table's wuyun2 X, and rain has been added directly to
		// the top layer.
		assertEquals(x("shoesshowlayer.wuyun2"), cloud.getPositionX(), 1);
		assertSame(game.layer(), game.find(RainWeatherLayer.class).getParent());
		assertNotNull(game.find(ParticleRain.class));
		assertEquals(1, played(R.raw.rain));
	}

	@Test
	public void backReturnsToTheChooser() {
		toChooser();
		openCard(2);
		// Card 2 plays the same chooser sound as card 0.
		assertEquals(1, played(R.raw.choseformiaomiao));
		game.tap(x("shoesshowlayer.back"), y("shoesshowlayer.back"));
		// Back returns to the chooser with all eight cards rebuilt.
		game.idle(1);
		assertTrue(game.layer() instanceof ShoesChoseListLayer);
		assertEquals(8, cards().size());
	}
}
