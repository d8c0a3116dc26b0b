package com.fenroren.imchlm.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers: money with two decimals, card numbers without blanks, and the guard against double taps.
 */
public class StringUtils {

    private static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    /** True when the last tap was at least a second ago, so this one may act; false for a quick second tap. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean allowed = now - lastClickTime >= MIN_CLICK_DELAY;
        lastClickTime = now;
        return allowed;
    }

    public static String getTwoDecimal(double value) {
        return round(value);
    }

    public static String getTwoDecimal(String value) {
        return round(Double.parseDouble(value));
    }

    /** The amount rounded half up to two decimals, e.g. 59.7 gives "59.70". */
    public static String round(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String removeBlank(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }
}
