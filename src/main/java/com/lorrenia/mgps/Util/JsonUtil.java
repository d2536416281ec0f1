package com.lorrenia.mgps.Util;

import com.evsator.zhushou.data.model.bean.LineList;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {

    /** The line settings held in a server string; null when the text is not such JSON. */
    public static LineList parseLineList(String json) {
        try {
            return new Gson().fromJson(json, LineList.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
