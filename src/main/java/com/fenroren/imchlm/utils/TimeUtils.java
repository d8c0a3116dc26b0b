package com.fenroren.imchlm.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Whether the day a text "yyyy-MM-dd..." names is still to come (a policy's deadline not yet passed); false for a
     * text that isn't such a date.
     */
    public static boolean compareNowTime(String time) {
        try {
            Date limit = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            return limit.getTime() + 24L * 3600 * 1000 > System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
