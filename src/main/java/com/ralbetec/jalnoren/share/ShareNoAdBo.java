/*
 * Runs the share-to-remove-ads feature, keeping every setting in preferences keyed by the current
 * language. checkUpdate copies the bundled default image, then, at most once every eight hours,
 * starts a background thread that fetches the switch, title, content and image name from the
 * server and stores them. addView reads the switch and the shared-over mark to decide whether to
 * show the banner. share() reads the stored values to build the share sheet and falls back to the
 * default image. setSharedOver writes one mark that is not keyed by language, and that mark turns
 * isAdShowed false while the switch is on.
 */
package com.ralbetec.jalnoren.share;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.util.ImgUtil;
import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.base.util.SharedPreUtil;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.box.BoxConst;
import com.ralbetec.jalnoren.box.bo.BoxBo;
import com.ralbetec.jalnoren.box.bo.DataBaseBo;
import com.ralbetec.jalnoren.shoes.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareNoAdBo extends BoxBo {
	
	/**
	 * Set by addView to the layer it was given; static, so each later addView call replaces it.
	 */
	public static SYLayer layer;
	/**
	 * Holds the banner, button and tip; z-order 100 places it above sibling nodes that have a
	 * lower z-order.
	 */
	public static Layer mLayer;

	/**
	 * Adds nothing when the switch is off or sharing has already been done, so once the mark is
	 * set the banner no longer appears.
	 */
	public void addView(SYLayer nestingLayer) {
		if(!isOpen()){
			return;
		}
		if(isSharedOver()){
			return;
		}
		
		layer = nestingLayer;
		
		mLayer = Layer.make();
		mLayer.setZOrder(100);
		nestingLayer.addChild(mLayer);
		
		SYSprite del_ads_1 = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png"));
		// The first texture also starts the sprite, so the loop begins on the frame it already
		// shows.
		Texture2D[] del_ads_1_texs = new Texture2D[]{ Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png"), Texture2DUtil.makePNG("box/sharenoad/del_ads_t_2.png") };
		del_ads_1.playAnimate(0.5f, del_ads_1_texs, true);
		del_ads_1.setAnchorX(0f);
		// Anchor x 0 makes the position the left edge; on an 800x480 base this puts the banner at
		// (20, 48).
		del_ads_1.setPosition(Const.BASE_WIDTH * 0.025f, Const.BASE_HEIGHT * 0.1f);
		del_ads_1.setScale(1.2f);
		del_ads_1.setZOrder(10);
		mLayer.addChild(del_ads_1);
		
		ShareNoAdButton btn = new ShareNoAdButton();
		btn.setAnchorX(0f);
		btn.setScale(1.4f);
		// The button starts at the banner's right edge, moved back by 3% of the base width so the
		// two overlap slightly, and it shares the banner's y.
		btn.setPosition(del_ads_1.getPositionX() + del_ads_1.getWidth() - Const.BASE_WIDTH * 0.03f, del_ads_1.getPositionY());
		mLayer.addChild(btn);
		
		SYSprite tip = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/hold_delay.png"));
		tip.setAnchorX(0f);
		tip.setScale(1.2f);
		tip.setPosition(btn.getPositionX() + btn.getWidth() + Const.BASE_WIDTH * 0.02f, del_ads_1.getPositionY());
		// Starts hidden; the button receives it below, and this method keeps no other reference to
		// it.
		tip.setVisible(false);
		mLayer.addChild(tip);
		
		btn.tip = tip;
	}

	/**
	 * Eight hours is 28,800,000 ms; a stored time of 0 is treated as never fetched.
	 */
	public void checkUpdate(){
		copyShareImg();
		Activity act = (Activity)Director.getInstance().getContext();
		// 是否马上联网取数据
		long lastUpdateTime = SharedPreUtil.getValueLong(act, "shareNoAd_lastUpdateTime_" + DataBaseBo.getLanguage());
		if (lastUpdateTime == 0 || (lastUpdateTime + (8 * 60 * 60 * 1000) < System.currentTimeMillis())) {
			// The time is saved before the thread starts, so a request that fails still waits the
			// full eight hours before the next try.
			SharedPreUtil.setValue(act, "shareNoAd_lastUpdateTime_" + DataBaseBo.getLanguage(), System.currentTimeMillis());
			new Thread(){
				public void run() {
					addShareNoAd();
				}
			}.start();
		}
	}
	
	/**
	 * Returns "" on network errors, which addShareNoAd treats as nothing to update; the query
	 * sends the language and the package name.
	 */
	public String getServerData(){
		String str = "";
		try {
			str = NetUtil.sendGetRequest(HOST + "checkNoAd.php?lang=" + DataBaseBo.getLanguage() + "&key=" + Director.getInstance().getContext().getPackageName());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	
	/*
	 * ---默认图拷贝
	 */
	public static void copyShareImg(){
		Context context = Director.getInstance().getContext();
		// Copies the asset noad/<language>/default.png to the SD card only when this check fails;
		// errors are printed and otherwise ignored.
		if(!SDCardUtil.checkFileExistAndNotEmpty(SDCARD_IMG_PATH, "noad/" + DataBaseBo.getLanguage() + "/default.png")){
			SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH + "img/noad/" + DataBaseBo.getLanguage() + "/", "default.png");
			// try-with-resources closes both streams, even when the copy throws.
			try (InputStream input = context.getAssets().open("noad/"+DataBaseBo.getLanguage()+"/default.png");
					OutputStream output = new FileOutputStream(SDCARD_IMG_PATH + "img/noad/"+DataBaseBo.getLanguage()+"/default.png")) {
				IOUtils.copy(input, output);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Runs on the thread started by checkUpdate. getString throws if any of the four keys is
	 * missing, and all four reads come before the first write, so a partial reply stores nothing.
	 */
	public void addShareNoAd() {
		String jsonStr = getServerData();
		JSONObject jsonObject;
		if (StringUtils.isNotEmpty(jsonStr)) {
			try {
				jsonObject = new JSONObject(jsonStr);
				String open = jsonObject.getString("open");
				String title = jsonObject.getString("title");
				String ad_img = jsonObject.getString("ad_img");
				String content = jsonObject.getString("content");
				// Read before any write, so the comparison below uses the image name from the
				// previous fetch.
				String img_pre = SharedPreUtil.getValue("share_img_" + DataBaseBo.getLanguage());
				
				SharedPreUtil.setValue("share_open_" + DataBaseBo.getLanguage(), open);
				SharedPreUtil.setValue("share_title_" + DataBaseBo.getLanguage(), title);
				SharedPreUtil.setValue("share_content_" + DataBaseBo.getLanguage(), content);
				// The name is stored and downloaded only when it is new and resolves inside
				// SDCARD_IMG_PATH; for example, "../x.png" resolves outside, so the old name
				// stays.
				if ((StringUtils.isEmpty(img_pre) || !ad_img.equals(img_pre)) && isInsideFolder(SDCARD_IMG_PATH, ad_img)) {
					SharedPreUtil.setValue("share_img_" + DataBaseBo.getLanguage(), ad_img);
					File f = new File(SDCARD_IMG_PATH + ad_img);
					// A file already on the card is not downloaded again, even under a newly
					// stored name.
					if (!f.exists()) {
						File adImgFile = SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH, ad_img);
						if (adImgFile != null) {
							NetUtil.downloadFile(HOST_PRE + ad_img, adImgFile);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Compares canonical paths. The base gets a trailing separator, so a base of "/sd/img" does
	 * not accept "/sd/imgx/a.png". An empty base stands for "." and any IOException gives false.
	 */
	private static boolean isInsideFolder(String base, String name) {
		try {
			String basePath = new File(base.length() == 0 ? "." : base).getCanonicalPath();
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			String targetPath = new File(base + name).getCanonicalPath();
			return targetPath.startsWith(prefix);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public static String getShareContent(){
		String content = SharedPreUtil.getValue("share_content_" + DataBaseBo.getLanguage());
		// Empty or null stored content falls back to the app's share_content string resource.
		if (content == null || !StringUtils.isNotEmpty(content)) {
			content = Director.getInstance().getContext().getString(R.string.share_content);
		}
		return content;
	}
	public static String getShareImage() {
		String img_path = SharedPreUtil.getValue("share_img_"+DataBaseBo.getLanguage());
		// Full local path to the stored image, or "" when no name is stored.
		return (img_path != null && StringUtils.isNotEmpty(img_path))? (SDCARD_IMG_PATH + img_path):"";
	}
	
	public static String getShareImageName() {
		String img_path = SharedPreUtil.getValue("share_img_"+DataBaseBo.getLanguage());
		if (img_path == null || !StringUtils.isNotEmpty(img_path)) {
			img_path = "";
		}
		return img_path;
	}
	/**
	 * Uses HOST_PRE, the same prefix addShareNoAd downloads from, so the URL and the local file
	 * name match.
	 */
	public static String getShareImageUrl() {
		String img_path = SharedPreUtil.getValue("share_img_"+DataBaseBo.getLanguage());
		return (img_path != null && StringUtils.isNotEmpty(img_path))? (HOST_PRE + img_path):"";
	}
	
	
	/*
	 * 判断开关
	 */
	public static boolean isOpen() {
		// Only the exact value "1" turns the switch on; a missing value, "" and any other string
		// all leave it false.
		boolean open = false;
		String share_toguang = SharedPreUtil.getValue("share_open_" + DataBaseBo.getLanguage(), "");
		
		if (share_toguang != null && share_toguang.equals("1")) {
			open = true;
		} else if (share_toguang != null && share_toguang.equals("")) {
			open = false;
		}
		return open;
	}
	
	public static String getShareTitle(){
		String title = SharedPreUtil.getValue("share_title_" + DataBaseBo.getLanguage());
		if (title == null || !StringUtils.isNotEmpty(title)) {
			title = "";
		}
		return title;
	}
	
	/**
	 * Ads are hidden only when the switch is on and sharing is done; if either is false, ads show.
	 */
	public static boolean isAdShowed(){
		boolean show = true;
		if(isOpen() && isSharedOver()){
			System.out.println("noad");
			show = false;
		}
		return show;
	}
	
	public static void setSharedOver(){
		if(!isSharedOver()){
			// "share_ad" has no language suffix, so one completed share counts for every language.
			SharedPreUtil.setValue("share_ad", "ok");
		}
	}
	
	public static boolean isSharedOver(){
		boolean share = false;
		String shareAd = SharedPreUtil.getValue("share_ad");
		if(shareAd != null && shareAd.equals("ok")){
			share = true;
		}
		return share;
	}
	
	
	public static void share(){
		copyShareImg();
		final String imgFileName = getShareImageName();
		String imgFile = BoxConst.SDCARD_IMG_PATH + getShareImageName();
		// The extension is the text after the last dot, for example "png" for "noad/a.png"; a name
		// with no dot passes the whole name.
		boolean existImg = SDCardUtil.checkFileExist(BoxConst.SDCARD_IMG_PATH, imgFileName) 
				&& ImgUtil.isCompleteImg(imgFile, imgFileName.substring(imgFileName.lastIndexOf(".") + 1));
		// A missing or incomplete image inside the folder is deleted and fetched again in the
		// background; this share still uses the default image because existImg is false.
		if(!existImg && isInsideFolder(BoxConst.SDCARD_IMG_PATH, imgFileName)){
			SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_IMG_PATH, imgFileName);
			new Thread(){
				public void run() {
					File icon = SDCardUtil.createFile2SDCard(BoxConst.SDCARD_IMG_PATH, imgFileName);
					if(icon != null){
						NetUtil.downloadFile(getShareImageUrl(), icon);
					}
				}
			}.start();
		}
		Context context = Director.getInstance().getContext();
			
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.icon, context.getString(R.string.app_name));
		oks.setTitle(getShareTitle());
		oks.setTitleUrl("http://kids.example/share.html");
		oks.setText(getShareContent());
		oks.setUrl("http://kids.example/share.html");
		// The stored image is used only when it was verified just above; otherwise the default
		// copied by copyShareImg is attached.
		if(existImg && StringUtils.isNotEmpty(getShareImage())){
			oks.setImagePath(getShareImage());
			oks.setImageUrl(getShareImageUrl());
		}else{
			oks.setImagePath(SDCARD_IMG_PATH + "img/noad/" + DataBaseBo.getLanguage() + "/default.png");
		}
		oks.setSilent(false);
		oks.setCallback(new OneKeyShareCallback());
		oks.show(context);
	}
}
