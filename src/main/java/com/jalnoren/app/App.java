/*
 * Holds the game activity in one shared instance and turns its lifecycle into GameStateManager's
 * playing flag. init stores the activity, marks playing, and registers one lifecycle listener per
 * Application. The listener compares each callback against the activity field as it is at that
 * moment, so a later init retargets it without a second registration. Pause and resume toggle
 * playing, and destroy stops TimerSystem.
 */
package com.jalnoren.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalnoren.manager.GameStateManager;
import com.jalnoren.plugin.timer.system.TimerSystem;

/**
 * Description : 应用级的单例：正在运行的游戏界面，以及发布版标记 <br>
 * The helpers and utils reach the activity (their context) through it. AssistantBo.init() hands it the game's
 * activity; from then on it follows that activity: in the foreground the game is playing, and when the
 * activity is destroyed the timer stops (and saves what it counted).
 */
public class App {

    private static final App instance = new App();

    /* 发布版：计时不加速 */
    public boolean isRelease = true;

    private Activity activity;

    public static App get() {
        return instance;
    }

    /**
     * Called by AssistantBo.init() while the game's activity runs (it is in the foreground then).
     */
    public void init(Activity gameActivity) {
        // first is true on the very first call (no activity yet) or when the new activity belongs
        // to another Application object; only then is a listener registered, so repeated init
        // calls never stack listeners.
        boolean first = activity == null || activity.getApplication() != gameActivity.getApplication();
        activity = gameActivity;
        // This is set here too because the activity is already resumed, so onActivityResumed will
        // not fire for it.
        GameStateManager.get().setPlaying(true);
        if (!first) {
            return;
        }
        gameActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    GameStateManager.get().setPlaying(true);
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    GameStateManager.get().setPlaying(false);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    TimerSystem.getInstance().stop();
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public Activity getActivity() {
        return activity;
    }
}
