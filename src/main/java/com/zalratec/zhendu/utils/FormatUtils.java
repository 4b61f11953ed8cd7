/*
 * Turns a UTC timestamp string into a relative Chinese description measured against the current
 * clock, and shows a plain date once the time is 30 days or more in the past.
 */
package com.zalratec.zhendu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 格式化工具
 */
public class FormatUtils {

    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    /**
     * 将 "2016-11-02T08:00:00.000Z" 形式的 UTC 时间描述为距现在多久，30天以上显示日期
     */
    public static String getDescriptionTimeFromDateString(String dateStr) {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The trailing Z is a literal in the pattern, so the zone has to be forced to UTC here or
        // the time would be read as local.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = utc.parse(dateStr);
        } catch (ParseException e) {
            // Unparseable input is returned unchanged instead of throwing.
            return dateStr;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        // A timestamp in the future gives a negative diff and also lands here.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division truncates: a diff of 150000 ms gives 2 minutes, not 2.5.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // This formatter uses the default time zone, unlike the UTC parser above.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
