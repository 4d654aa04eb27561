/*
 * Hosts the WiEngine GL view. onCreate sets full screen, picks the base design size from the
 * screen area, and initializes the plugins and a wake lock. The scene is built once, on the first
 * surface change. The lifecycle methods pass pause, resume and destroy on to the plugins, the
 * analytics agents and the Director.
 */
package com.ralbetec.jalnoren.shoes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.jalnoren.bbmodule.system.jni.plugin.manager.BaseBo;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.ralbetec.jalnoren.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements Director.IDirectorLifecycleListener {
	/**
	 * Lets createScene run only on the first surface change, so later surface changes do not build
	 * a second scene.
	 */
	private boolean mStarted;
	PowerManager.WakeLock wakeLock;
	public WYGLSurfaceView surfaceView;
	protected Scene mScene;
	/**
	 * Read from the intent; createScene uses it to choose the loading layer or the box layer.
	 */
	public boolean launchFlag = false;
	
	static {
		// Runs once when the class loads, before onCreate, so the engine's native code is present
		// when the GL view is created.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("wisound");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ShareSDKUtil.init(this);
		MobclickAgent.onError(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);

		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setScaleMode(1);

		// The threshold is 614,400 pixels. An 800x480 screen (384,000) gets the 800x480 base; a
		// 1280x720 screen (921,600) gets 1280x768.
		if (Const.WIDTH * Const.HEIGHT < 800 * 768) {
			Director.getInstance().setBaseSize(800, 480);
			Const.BASE_WIDTH = 800;
			Const.BASE_HEIGHT = 480;
			// For example, "800_480".
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
		} else {
			Director.getInstance().setBaseSize(1280, 768);
			Const.BASE_WIDTH = 1280;
			Const.BASE_HEIGHT = 768;
			Const.PIX = Const.BASE_WIDTH + "_" + Const.BASE_HEIGHT;
		}
		// The maker's plugins (web box, downloads, ad banner) are made from the manifest's meta-data.
		com.ralbetec.framework.constant.Const.BASE_HEIGHT = Const.BASE_HEIGHT;
		com.ralbetec.framework.constant.Const.init(this);
		BaseBo.init(this);

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The screen stays bright while the game is in front: onPause releases the lock and onResume
		// takes it again.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
		// With counting off, one release frees the lock no matter how many acquire calls came
		// before; onCreate and onResume both acquire it.
		wakeLock.setReferenceCounted(false);
		wakeLock.acquire();
		launchFlag = this.getIntent().getBooleanExtra("launchFlag", false);
	}

	/**
	 * Starts the assistant and the rest timer before any layer is added. It then loads only the
	 * textures of the layer it adds: the loading layer when launchFlag is set, else the box layer.
	 */
	protected void createScene() {
		mScene = Scene.make();

		// 时间助手初始化
		AssistantBo.init();
		// 计时开始
		RestBo restbo = new RestBo();
		restbo.startCountTime();
		
		// 跳转到游戏
		if(this.launchFlag){
			BoxTextures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer), ResUtil.getValue(R.string.gotolayer_res)));
		}else{
			Textures.loadBoxLayer1();
			mScene.addChild(new BoxLayer1());
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the wake lock and ends the Director after the plugins shut down.
		super.onDestroy();
		BaseBo.destoryLogic();
		wakeLock.release();
		ShareSDKUtil.destroy(this);
		Director.getInstance().end();
	}

	@Override
	protected void onPause() {
		super.onPause();
		BaseBo.pauseLogic();
		wakeLock.release();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
		Director.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaseBo.resumeLogic();
		wakeLock.acquire();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		Director.getInstance().resume();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BaseBo.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The Director callbacks left empty are required by the interface; this activity only uses
	 * onSurfaceChanged.
	 */
	@Override
	public void onDirectorEnded() {
	}

	@Override
	public void onDirectorPaused() {
	}

	@Override
	public void onDirectorResumed() {
	}

	@Override
	public void onDirectorScreenCaptured(String aFilename) {
	}

	@Override
	public void onSurfaceChanged(int w, int h) {
		if (!mStarted) {
			mStarted = true;
			createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onSurfaceDestroyed() {
	}

}
