package com.lorrenia.mgps.dto;

import java.io.Serializable;

/** Extra data handed to a launched page: a code telling where it was opened from. */
public class ExtBean implements Serializable {
    public int code;

    public ExtBean(int code) {
        this.code = code;
    }
}
