/*
 * Holds one shared playing flag that App updates from the game activity's pause and resume; forced
 * rest is fixed off.
 */
package com.jalnoren.manager;

/**
 * Description : 游戏状态 <br>
 * App sets it from the game activity's lifecycle.
 */
public class GameStateManager {

    private static final GameStateManager instance = new GameStateManager();

    /**
     * False until App.init or a resume sets it.
     */
    private boolean playing;

    public static GameStateManager get() {
        return instance;
    }

    /**
     * 游戏是否在前台（只有此时才计时）
     */
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * 家长是否强制休息
     * Never forced: nothing sets a forced rest.
     */
    public boolean isForceRest() {
        return false;
    }
}
