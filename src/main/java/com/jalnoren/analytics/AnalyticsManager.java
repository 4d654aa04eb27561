/*
 * Records analytics events by writing each one as a single log line through LogUtil; nothing is
 * sent or stored here. Callers reach the shared instance through get().
 */
package com.jalnoren.analytics;

import com.jalnoren.utils.LogUtil;

/**
 * Description : 统计事件 <br>
 * Events are written to the log.
 */
public class AnalyticsManager {

    private static final AnalyticsManager instance = new AnalyticsManager();

    public static AnalyticsManager get() {
        return instance;
    }

    /**
     * The arguments are joined with spaces, so a null prints as "null" and once prints as true or
     * false.
     */
    public void recordEvent(String eventId, String label, String adId, boolean once) {
        LogUtil.log("event " + eventId + " " + label + " " + adId + " " + once);
    }

    public void recordVerifyEvent(String eventId, String appKey, String event, String extra) {
        LogUtil.log("verifyEvent " + eventId + " " + appKey + " " + event + " " + extra);
    }

    public void recordVerifyShow(String eventId, String appKey, String extra) {
        LogUtil.log("verifyShow " + eventId + " " + appKey + " " + extra);
    }
}
