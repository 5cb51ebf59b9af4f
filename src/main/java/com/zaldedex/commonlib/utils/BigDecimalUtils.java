/*
 * Static helpers that parse both operands as BigDecimal, so no binary floating-point error enters
 * before the single final rounding.
 */
package com.zaldedex.commonlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings, rounded half up to the given scale.
 */
public class BigDecimalUtils {

    public static String add(String v1, String v2, int scale) {
        // For example, add("0.105", "0", 2) gives "0.11"; a null or non-numeric string throws
        // before any arithmetic runs.
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String v1, String v2, int scale) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(String v1, String v2, int scale) {
        // mul("1.5", "1.25", 2) is 1.875 before rounding and "1.88" after; toPlainString keeps
        // large results out of exponent form.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
