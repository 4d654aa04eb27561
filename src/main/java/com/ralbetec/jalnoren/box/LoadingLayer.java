/*
 * Puts the loading background on screen at once. About 0.2 seconds later it builds a new scene
 * holding the layer that SYBo.makeLayer makes from the stored layer and loader names, then swaps
 * that scene in through the Director. The delay lets the loading image draw before the heavier
 * texture loading starts.
 */
package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.TargetSelector;

/**
 * Shows the loading image, then loads Textures.&lt;loaderName&gt;() and replaces the scene with
 * com.ralbetec.jalnoren.shoes.layer.&lt;layerSimpleName&gt;. BoxTextures.loadLoading() must have run.
 */
public class LoadingLayer extends SYLayer {
	private final String layerSimpleName;
	private final String loaderName;

	public LoadingLayer(String layerSimpleName, String loaderName) {
		this.layerSimpleName = layerSimpleName;
		this.loaderName = loaderName;
		new SYBo().addBackground(BoxTextures.loading, this);
		// Loading waits a moment, so the loading image is on screen while it runs.
		scheduleOnce(new TargetSelector(this, "load(float)", new Object[] { 0f }), 0.2f);
	}

	/**
	 * Called by name through the TargetSelector, so its name and single float parameter must match
	 * the selector string "load(float)".
	 */
	public void load(float t) {
		Scene scene = Scene.make();
		scene.addChild(SYBo.makeLayer(layerSimpleName, loaderName));
		Director.getInstance().replaceScene(scene);
	}
}
