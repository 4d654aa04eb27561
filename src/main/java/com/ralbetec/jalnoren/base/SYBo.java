/*
 * Screens use an SYBo to place nodes by name from a position table, to switch scenes, and to add a
 * stretched background and the return button. The table is read from assets once per Const.PIX and
 * cached in a static map, which SYSprite also reads through position. A scene switch calls a
 * Textures method named by a string and builds the layer class by name, so both must exist under
 * exactly those names.
 */
package com.ralbetec.jalnoren.base;

import com.ralbetec.jalnoren.base.sprite.SoundBtn;
import com.ralbetec.jalnoren.base.sprite.TouchedBtn;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Logic of one screen: positions from the position table, scene switching, background and return
 * button.
 */
public class SYBo implements GotoConst {
	public static String PHOTO_PATH = Const.PHOTO_PATH;

	/** The screen's name in the position table; set by each subclass. */
	public String layerName;
	/** The base size Main chose, read when the Bo is made. */
	public int BASE_WIDTH = Const.BASE_WIDTH;
	public int BASE_HEIGHT = Const.BASE_HEIGHT;

	/**
	 * Keyed by Const.PIX, so switching base size loads another table instead of reusing the first.
	 */
	private static final Map<String, Properties> positions = new HashMap<String, Properties>();

	public float px(String key) {
		return position(layerName, key, 0);
	}

	public float py(String key) {
		return position(layerName, key, 1);
	}

	/**
	 * A coordinate from the position table of the current base size,
	 * assets/&lt;PIX&gt;/position.properties: key "&lt;layer&gt;.&lt;key&gt;" in lower case, value "x,y"
	 * in base-size coordinates.
	 */
	static synchronized float position(String layer, String key, int index) {
		Properties table = positions.get(Const.PIX);
		// The table is cached only after a full load; a failed read throws, and the next call
		// tries again.
		if (table == null) {
			table = new Properties();
			try (InputStream in = Director.getInstance().getContext().getAssets().open(Const.PIX + "/position.properties")) {
				table.load(in);
			} catch (Exception e) {
				throw new RuntimeException("can't read the position table of " + Const.PIX, e);
			}
			positions.put(Const.PIX, table);
		}
		// Example: layer "Welcome" and key "Start" look up "welcome.start"; a value of "120, 80"
		// gives 120 for index 0 and 80 for index 1.
		String value = table.getProperty((layer + "." + key).toLowerCase());
		if (value == null) {
			throw new IllegalArgumentException("no position " + layer + "." + key + " for " + Const.PIX);
		}
		// A value without a comma throws for index 1.
		return Float.parseFloat(value.split(",")[index].trim());
	}

	/**
	 * Shows com.ralbetec.jalnoren.shoes.layer.&lt;layerSimpleName&gt; after Textures.&lt;loaderName&gt;()
	 * has loaded its textures, through the loading screen when loading is LOADING. Nothing is
	 * released, whatever release says.
	 */
	public void gotoLayer(Node from, String layerSimpleName, String loaderName, int release, int loading) {
		Scene scene = Scene.make();
		// With LOADING only the loading screen's textures load here and the names go to
		// LoadingLayer; otherwise the textures load and the layer is built before the scene is
		// replaced.
		if (loading == LOADING) {
			BoxTextures.loadLoading();
			scene.addChild(new LoadingLayer(layerSimpleName, loaderName));
		} else {
			scene.addChild(makeLayer(layerSimpleName, loaderName));
		}
		Director.getInstance().replaceScene(scene);
	}

	/**
	 * Calls Textures.&lt;loaderName&gt;() and makes the named game layer. The saved sound choice is in
	 * force from the first game screen on.
	 */
	public static Node makeLayer(String layerSimpleName, String loaderName) {
		SoundBtn.followSavedChoice();
		try {
			// Textures load before the layer is made, so its constructor can use them; the layer
			// class needs a public no-argument constructor.
			Textures.class.getMethod(loaderName).invoke(null);
			return (Node) Class.forName("com.ralbetec.jalnoren.shoes.layer." + layerSimpleName).newInstance();
		} catch (InvocationTargetException e) {
			// Unwraps the loader's own exception so that it shows as the cause.
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException("can't go to " + layerSimpleName + " with " + loaderName, e);
		}
	}

	/**
	 * The texture over the whole screen, below every other child of the layer.
	 */
	public void addBackground(Texture2D tex, Node layer) {
		SYSprite bg = new SYSprite(tex, BASE_WIDTH / 2f, BASE_HEIGHT / 2f);
		// Each axis is scaled on its own, so the texture fills the base size even when its
		// proportions differ; e.g. a 1024x512 texture on 800x480 gets 0.78125 by 0.9375.
		bg.setScale(BASE_WIDTH / bg.getWidth(), BASE_HEIGHT / bg.getHeight());
		layer.addChild(bg, -1);
	}

	/**
	 * A button (at "return" in the position table) that leaves the game for the box's home screen.
	 */
	public void addReturnButton(SYLayer layer) {
		TouchedBtn back = new TouchedBtn(Texture2DUtil.makePNG("box/return.png"), px("return"), py("return")) {
			@Override
			public void btnTouched() {
				// The music stops and the home screen's textures load before BoxLayer1 is built.
				AudioManager.stopBackgroundMusic();
				BoxTextures.loadBoxLayer1();
				Scene scene = Scene.make();
				scene.addChild(new BoxLayer1());
				Director.getInstance().replaceScene(scene);
			}
		};
		layer.addChild(back);
	}
}
