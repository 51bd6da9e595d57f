package com.allefen.core_commons.base.utils;

public final class StringUtils {

    /** True for null and for "". */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
