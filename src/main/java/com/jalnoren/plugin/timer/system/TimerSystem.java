/*
 * Runs a once-per-second handler loop that counts play seconds and continuous sitting seconds,
 * enforces a daily use limit followed by a rest period, and raises alarm and posture tips. Limits
 * and tip times come from stored preferences through loadConfig, which start and getRemainingRest
 * reload before use. stop persists the counters and the stop time. The next start adds the saved
 * counts back only if the gap since that stop is still within the rest window, so short breaks do
 * not reset usage. A rest begins by storing its start time, and later ticks compare the clock
 * against that start plus restSeconds.
 */
package com.jalnoren.plugin.timer.system;

import android.os.Handler;

import com.jalnoren.app.App;
import com.jalnoren.helper.bridge.DebugInfoHelper;
import com.jalnoren.helper.bridge.RestHelper;
import com.jalnoren.helper.bridge.TipHelper;
import com.jalnoren.manager.GameStateManager;
import com.jalnoren.manager.ModuleManager;
import com.jalnoren.utils.AppUtil;
import com.jalnoren.utils.DateUtil;
import com.jalnoren.utils.LogUtil;
import com.jalnoren.utils.NumberUtil;
import com.jalnoren.utils.SettingsUtil;
import com.jalnoren.utils.SpUtil;

/**
 * Description : 休息、休眠、吃饭等全局的后台计时系统 <br>
 */
public class TimerSystem {

    /**
     * Created lazily by start and dropped by stop; while it exists it reposts itself every second.
     */
    private TimerHandler timerHandler;
    /* 倍率 */
    private int timeScale = 1;

    /* 已经使用了多少秒 */
    private int usedSeconds;
    /* 最多允许使用的秒数 */
    private int useLimitSeconds;
    /* 休息的时长 - s */
    private int restSeconds;
    /* 是否开启儿童闹钟(0-否，1-是) */
    private String alarmEnabled;
    /* 刷牙提醒时间 */
    private String brushTipTime;
    /* 吃饭提醒时间 */
    private String eatTipTime;
    /* 午睡提醒时间 */
    private String noonTipTime;
    /* 坐姿提醒状态(0-否，1-是) */
    private String sittingTipEnabled;
    /* 已经连续了多久 */
    private int sittingSeconds;
    /* 每天最长使用时间 - min */
    private String dailyUseTime;
    /* 每天休息时间 - min */
    private String restTime;
    /* 提示状态：0-默认，1-刷牙，2-吃饭，3-午睡，4-坐姿 */
    private String tipState;

    /**
     * Description : 单例
     */
    private static class SingletonHolder {
        /**
         * Holder idiom: the instance is created on the first getInstance call, and class
         * initialization makes that creation happen once.
         */
        private static final TimerSystem instance = new TimerSystem();
    }

    public static TimerSystem getInstance() {
        return SingletonHolder.instance;
    }

    public void resume() {
        // Does nothing while dormant. Otherwise it refreshes the configuration, and in release
        // builds it pins the scale to 1. It does not restart the ticking loop.
        if (AppUtil.isDormant()) {
            return;
        }
        if (App.get().isRelease) {
            timeScale = 1;
        }
        loadConfig();
    }

    /**
     * 开始计时
     */
    public void start() {
        // Config is loaded before accumulateUsage because checkDailyRest measures the gap against
        // restSeconds, which loadConfig sets.
        loadConfig();
        accumulateUsage();
        if (timerHandler == null) {
            timerHandler = new TimerHandler();
        }
        // startTicking clears any pending callback first, so calling start twice does not run two
        // loops.
        timerHandler.startTicking();
    }

    /**
     * 停止
     */
    public void stop() {
        // While sleeping, stop returns early, the loop keeps running and nothing is persisted.
        if (AppUtil.isSleeping()) {
            return;
        }
        LogUtil.log("TimerSystem stopTime");
        if (timerHandler != null) {
            timerHandler.stopTicking();
            timerHandler = null;
            // Counters are persisted and then zeroed. The stop time saved last is the reference
            // from which accumulateUsage measures the next gap.
            saveUseTime(usedSeconds + "");
            usedSeconds = 0;
            saveSittingTime(sittingSeconds + "");
            sittingSeconds = 0;
            saveStopTime();
        }
    }

    public void loadConfig() {
        // Setting "1" switches to separate weekend and weekday limits; any other value, including
        // the default "0", uses the single daily pair.
        if ("1".equals(SpUtil.instance.getString("PC_TimeSetting", "0"))) {
            //开启周末与工作日
            loadWeekConfig();
        } else {
            //童锁的设置
            loadDailyConfig();
        }
        // Minutes become seconds, with 20 and 3 given to NumberUtil as fallbacks. For example,
        // "20" at scale 1 gives 1200 s of use and "3" gives 180 s of rest. Only the use limit is
        // divided by timeScale.
        useLimitSeconds = NumberUtil.toInt(dailyUseTime, 20) * 60 / timeScale;
        restSeconds = NumberUtil.toInt(restTime, 3) * 60;
        //闹钟设置
        alarmEnabled = SpUtil.instance.getString("PC_BabyAlarm", "0");
        //刷牙设置
        brushTipTime = SpUtil.instance.getString("PC_BrushTip", "07:30") + ":00";
        //吃饭设置
        eatTipTime = SpUtil.instance.getString("PC_EatTip", "18:00") + ":00";
        //午睡设置
        noonTipTime = SpUtil.instance.getString("PC_NoonTip", "13:00") + ":00";
        //坐姿提示
        sittingTipEnabled = SpUtil.instance.getString("PC_SittingTip", "1");
    }

    /**
     * 进行时间累加(应用触发)
     */
    private void accumulateUsage() {
        // A stored use time of "0" means nothing was carried over, so the daily rest check is
        // skipped.
        String useTime = SpUtil.instance.getString("USE_TIME", "0");
        //应用活跃停止时间
        String outTime = SpUtil.instance.get("USE_OUT_TIME");
        //当前系统时间
        long currentTime = System.currentTimeMillis() / 1000;
        // Example with restSeconds 180: stop at T with 600 s stored and restart at T+100. The gap
        // is inside the window, so 600 s are added and the stored value cleared. Restarting at
        // T+200 instead makes checkDailyRest clear the value, and nothing is added.
        if (!"0".equals(useTime)) {
            //非首次使用，进行累加
            if (!checkDailyRest(outTime, currentTime)) {
                //活跃时间在允许时间段内
                usedSeconds = usedSeconds + NumberUtil.parseInt(useTime);
                DebugInfoHelper.show("继续游戏时长 = " + usedSeconds, "123", 1);
                //重置游戏时长
                saveUseTime("0");
            }
        }
        //坐姿
        String sittingTime = SpUtil.instance.getString("Sitting_UseTime", "0");
        // Sitting time follows the same rule, but against the fixed 17-minute window of
        // checkSittingRest.
        if (!"0".equals(sittingTime)) {
            if (!checkSittingRest(outTime, currentTime)) {
                //活跃时间在允许时间段内
                sittingSeconds = sittingSeconds + NumberUtil.parseInt(sittingTime);
                DebugInfoHelper.show("继续坐姿时长 = " + sittingSeconds, "123", 1);
                //重置坐姿时间
                saveSittingTime("0");
            }
        }
    }

    /**
     * Description :检测是否够休息时间的校验
     */
    public boolean checkDailyRest(String outTime, long currentTime) {
        // Being outside the rest window means the break was long enough, so the saved play time is
        // discarded and true tells the caller not to add it.
        if (isOutsideWindow(outTime, currentTime, restSeconds)) {
            //大于配置的多少数据，清空已有的游戏时长时间
            DebugInfoHelper.show("清空游戏时长", "123", 1);
            saveUseTime("0");
            return true;
        }
        return false;
    }

    /**
     * Description :坐姿时长
     */
    public boolean checkSittingRest(String outTime, long currentTime) {
        //重置时间目前固定设置为17分钟
        int restTime = 60 * 17;
        // 1020 s, matching the 1020 / timeScale threshold that checkSitting uses to raise the
        // posture tip.
        if (isOutsideWindow(outTime, currentTime, restTime)) {
            DebugInfoHelper.show("清空坐姿时长 ", "123", 1);
            saveSittingTime("0");
            return true;
        }
        return false;
    }

    /**
     * Description : 是否超出时间 true 超过 false 不超过
     *
     * @param outActiveTime 上次活跃时间(秒) 距离1970年1月1日 0时0分0秒的总秒数
     * @param currentTime   当前活跃时间(秒) 距离1970年1月1日 0时0分0秒的总秒数
     * @param setTime       设置的超出时间(秒)
     * @return true 超过，false 不超过
     */
    public boolean isOutsideWindow(String outActiveTime, long currentTime, int setTime) {
        // Starts as outside, so a missing or unparseable time (Long.parseLong also throws
        // NumberFormatException for null) counts as a break long enough to reset.
        boolean outside = true;
        try {
            long outTime = Long.parseLong(outActiveTime);
            // Inside only when the clock has not gone backwards and the gap is at most setTime.
            // For example, out 1000, now 1150 and setTime 180 give 150 ≤ 180, so false; now 900
            // gives true.
            if (currentTime >= outTime && currentTime - outTime <= setTime) {
                //在配置的时间范围内
                outside = false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return outside;
    }

    /**
     * 保存最后退出时间(应用触发)
     */
    private void saveStopTime() {
        long currentTime = System.currentTimeMillis() / 1000;
        SpUtil.instance.putString("USE_OUT_TIME", currentTime + "");
    }

    /**
     * 是否需要休息
     */
    private boolean shouldRest() {
        // True on a forced rest from GameStateManager or on reaching the limit; e.g. 1200 used
        // against a 1200 limit already returns true.
        return GameStateManager.get().isForceRest() || usedSeconds - useLimitSeconds >= 0;
    }

    /**
     * 儿童闹钟等，保存提示状态
     * 提示状态：0-默认，1-刷牙，2-吃饭，3-午睡，4-坐姿
     */
    public String computeTipState() {
        // Resets the shared tipState on every call, which also clears a posture state "4" left by
        // an earlier tick.
        tipState = "0";
        if ("1".equals(alarmEnabled)) {
            //开启了儿童闹钟
            String currentTime = DateUtil.getCurrentTime();
            // Tip times were stored with ":00" appended, so each one matches only when
            // DateUtil.getCurrentTime returns that exact string. When times coincide, brushing
            // wins over eating, and eating over the nap.
            if (brushTipTime.equals(currentTime)) {
                tipState = "1";
            } else if (eatTipTime.equals(currentTime)) {
                tipState = "2";
            } else if (noonTipTime.equals(currentTime)) {
                tipState = "3";
            }
        }
        return tipState;
    }

    /**
     * 坐姿提醒
     */
    private boolean checkSitting() {
        // Re-read on each tick through SettingsUtil, replacing the value loadConfig took from
        // SpUtil.
        sittingTipEnabled = SettingsUtil.getString("PC_SittingTip", "1");
        if ("1".equals(sittingTipEnabled)) {
            //开启了坐姿提醒
            if (ModuleManager.get().hasModule("Alarm")) {
                //从开始计数
                sittingSeconds = sittingSeconds + 1;
                // Counts only when the Alarm module is present. At scale 1 the tip fires once 1020
                // sitting seconds are reached, after which the handler calls resetSitting to zero
                // the count.
                if (1020 / timeScale <= sittingSeconds) {
                    tipState = "4";
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Description : 判断当前是否处于提示闹钟状态
     *
     * @return
     */
    public boolean isTipActive() {
        // Evaluated once per tick, so it also refreshes tipState for the handler to show.
        return !"0".equals(computeTipState());
    }

    /**
     * Description : 加载童锁内部的设置
     */
    private void loadDailyConfig() {
        dailyUseTime = SpUtil.instance.getString("PC_Daily_UseTime", "20");
        restTime = SpUtil.instance.getString("PC_Daily_RestTime", "3");
    }

    /**
     * Description : 加载周末与平日的设置
     */
    private void loadWeekConfig() {
        // Chosen at each loadConfig call, so a running loop keeps the earlier pair until start,
        // resume or getRemainingRest reloads it.
        if (DateUtil.isWeekend()) {
            //周末
            dailyUseTime = SpUtil.instance.getString("PC_PR_Weekend_UseTime", "45");
            restTime = SpUtil.instance.getString("PC_PR_Weekend_RestTime", "30");
        } else {
            //工作日
            dailyUseTime = SpUtil.instance.getString("PC_PR_Weekday_UseTime", "15");
            restTime = SpUtil.instance.getString("PC_PR_Weekday_RestTime", "10");
        }
    }

    /**
     * 保存游戏中使用时间
     */
    private void saveUseTime(String useTime) {
        SpUtil.instance.putString("USE_TIME", useTime);
    }

    /**
     * 保存坐姿使用时间
     */
    private void saveSittingTime(String useTime) {
        SpUtil.instance.putString("Sitting_UseTime", useTime);
    }

    /**
     * 判断是否在休息期间
     */
    private boolean isInRest() {
        // getRestRemaining returns -1 outside a rest and at least 1 inside, so >= 0 is the in-rest
        // test.
        return getRestRemaining() >= 0;
    }

    /**
     * 重置使用时长
     */
    private void resetUsage() {
        usedSeconds = 0;
        // Zeroes play time and shows the rest screen; this runs when a rest starts and on every
        // playing tick during one.
        RestHelper.showRest();
    }

    /**
     * 重置坐姿时长
     */
    private void resetSitting() {
        sittingSeconds = 0;
        // Shows the posture tip using tipState, which checkSitting has just set to "4".
        TipHelper.showTip(tipState);
    }

    /**
     * Description : 休息时间，结束时间点获取
     *
     * @return -1代表不在休息时间段内
     */
    private int getRestRemaining() {
        // A REST_START of "0" means no rest has been recorded.
        String restStartStr = SpUtil.instance.getString("REST_START", "0");
        if (!"0".equals(restStartStr)) {
            long restStart = Long.parseLong(restStartStr);
            long currentTime = System.currentTimeMillis() / 1000;
            //休息结束的时间
            long restEnd = restStart + restSeconds;
            if (currentTime >= restStart && currentTime < restEnd) {
                //表示在休息时间
                return (int) (restEnd - currentTime);
            }
        }
        return -1;
    }

    /**
     * Description : 获取剩余时间
     *
     * @return
     */
    public int getRemainingRest() {
        // Reloads config first so that restSeconds reflects the current settings and weekend or
        // weekday choice before the remaining time is computed.
        loadConfig();
        int time = getRestRemaining();
        return time < 0 ? -1 : time;
    }

    /**
     * Description : 标记当前使用时间已满，需要进行休息
     */
    public void markUsageFull() {
        // The next playing tick increments past the limit, so shouldRest fires and a rest starts
        // on that tick.
        usedSeconds = useLimitSeconds;
    }

    /**
     * Description :保存休息开始时间
     */
    private void saveRestStart() {
        // Stored in epoch seconds, the same unit getRestRemaining compares against.
        long currentTime = System.currentTimeMillis() / 1000;
        SpUtil.instance.putString("REST_START", currentTime + "");
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * first calls start.
     */
    private class TimerHandler extends Handler implements Runnable {
        void startTicking() {
            stopTicking();
            post(this);
        }

        void stopTicking() {
            // A null token removes every pending callback and message of this handler.
            removeCallbacksAndMessages(null);
        }

        @Override
        public void run() {
            // Rescheduling first keeps the loop alive even when the tick returns early below.
            postDelayed(this, 1000);
            // An active alarm or posture tip pauses all counting for that second and re-shows the
            // tip.
            if (isTipActive()) {
                //坐姿提示和闹钟提示不需要进行计时
                TipHelper.showTip(tipState);
                return;
            }
            //游戏中计时
            if (GameStateManager.get().isPlaying()) {
                // Only seconds spent playing count. The increment happens before the rest check,
                // so a tick during a rest is reset at once.
                usedSeconds++;
                if (isInRest()) {
                    //如果正在休息(防止休息时间，仍然还有计时器进行累加)
                    resetUsage();
                    return;
                }
                // The rest start is saved before resetUsage so that the following ticks see
                // isInRest as true. Posture is checked only when no rest is triggered.
                if (shouldRest()) {
                    //需要休息
                    saveRestStart();
                    resetUsage();
                } else {
                    //坐姿提示
                    if (checkSitting()) {
                        resetSitting();
                    }
                }
            }
        }
    }

}
