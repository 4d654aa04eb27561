/*
 * Forwards this plugin's lifecycle calls and downloadApp requests to the BBSuperDownloadUtil
 * singleton. setActivity both stores the activity and passes it to the singleton, so it must come
 * before load, whose init registers the receivers.
 */
package com.jalnoren.bbmodule.plugin.download;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.bbmodule.plugin.base.Plugin;

/**
 * 下载模块
 * 
 */
public class PluginDownload extends Plugin {
        
        protected Activity activity;

        public PluginDownload() {
                
        }
        
        /**
         * The no-argument constructor leaves the singleton without an activity until setActivity
         * is called.
         */
        public PluginDownload(Activity activity) {
                this.setActivity(activity);
                
        }
        
        public void downloadApp(String url, final String packageName, final String appName) {
                // A second call for a package that is still downloading shows the busy toast
                // instead of starting another download.
                BBSuperDownloadUtil.getInstance().download(url, packageName, appName);
        }
        
        @Override
        public void load() {
                BBSuperDownloadUtil.getInstance().init();
        }

        @Override
        public void unload() {
                
        }

        @Override
        public void resumeLogic() {
                // The singleton's resume also clears its installing flag, which re-enables
                // downloads.
                BBSuperDownloadUtil.getInstance().onResume();
                super.resumeLogic();
        }

        @Override
        public void pauseLogic() {
                BBSuperDownloadUtil.getInstance().onPause();
                super.pauseLogic();
        }
        
        @Override
        public void destoryLogic() {
                BBSuperDownloadUtil.getInstance().onDestory();
                super.destoryLogic();
        }
        
        @Override
        public void onActivityResult(int requsetCode, int resultCode, Intent data) {
                BBSuperDownloadUtil.getInstance().onActivityResult(requsetCode, resultCode, data);
        }
        
        @Override
        public void setActivity(Activity activity) {
                this.activity = activity;
                // The singleton is shared, so the last plugin to set an activity decides which
                // activity all downloads use.
                BBSuperDownloadUtil.getInstance().setActivity(this.activity);
        }
        
        
}
