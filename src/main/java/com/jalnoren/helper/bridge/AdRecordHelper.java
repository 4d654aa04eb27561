/*
 * Counts shows of an own ad per key in SpUtil.
 */
package com.jalnoren.helper.bridge;

import com.jalnoren.utils.NumberUtil;
import com.jalnoren.utils.SpUtil;

/**
 * Description : 自有广告的展示记录 <br>
 * Keeps "updateTime|count" under the key; a new updateTime (the ad was changed) starts the count again.
 */
public class AdRecordHelper {

    /**
     * @param showNum how often the ad may be shown; nothing here limits it, so it is not kept
     */
    public static void recordShow(String key, String updateTime, String showNum) {
        String[] record = SpUtil.instance.getString(key, "").split("\\|");
        // For example, a stored "v2|3" with updateTime "v2" becomes "v2|4", while updateTime "v3"
        // gives "v3|1". When nothing is stored, the split yields one part, so the count starts at
        // 1.
        int count = record.length == 2 && record[0].equals(updateTime) ? NumberUtil.parseInt(record[1]) : 0;
        SpUtil.instance.putString(key, updateTime + "|" + (count + 1));
    }
}
