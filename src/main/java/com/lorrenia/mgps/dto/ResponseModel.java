package com.lorrenia.mgps.dto;

/**
 * Answer of the configuration endpoints: code, message and payload, as a game endpoint's answer.
 */
public class ResponseModel<T> extends ResultMainBean<T> {
}
