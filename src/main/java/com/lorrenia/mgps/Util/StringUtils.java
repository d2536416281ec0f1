/*
 * Null-safe emptiness checks for any CharSequence; whitespace counts as content.
 */
package com.lorrenia.mgps.Util;

/** String checks. */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
