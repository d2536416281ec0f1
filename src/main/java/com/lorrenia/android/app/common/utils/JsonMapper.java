/*
 * Shares one Gson instance through a single static JsonMapper. fromJson parses a JSON string into
 * an instance of the given class.
 */
package com.lorrenia.android.app.common.utils;

import com.google.gson.Gson;

public class JsonMapper {
    private static final JsonMapper INSTANCE = new JsonMapper();
    private final Gson gson = new Gson();

    public static JsonMapper getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
