package com.lorrenia.mgps.dto;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/**
 * A form the account endpoints take: its public fields, sent as a map and signed with SignUtil.
 */
public class SignedRequestBean {
    public String sign;

    /** Every public field that holds a value, by name, in name order. */
    public Map<String, String> getParams() {
        Map<String, String> params = new TreeMap<>();
        try {
            for (Field field : getClass().getFields()) {
                Object value = field.get(this);
                if (value != null) {
                    params.put(field.getName(), String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
