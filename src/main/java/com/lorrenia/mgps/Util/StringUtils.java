package com.lorrenia.mgps.Util;

/** String checks; StringUtil's callers belong here too (one class). */
public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
