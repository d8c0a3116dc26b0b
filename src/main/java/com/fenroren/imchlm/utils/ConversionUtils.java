package com.fenroren.imchlm.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for amounts.
 */
public class ConversionUtils {

    /** The value rounded half up to the given number of decimals, e.g. (1.23456, 2) gives "1.23". */
    public static String doubleCalculator(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String doubleFormat(double value) {
        return doubleCalculator(value, 2);
    }
}
