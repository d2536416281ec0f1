/*
 * A generic type that declares no fields or methods of its own.
 */
package com.lorrenia.mgps.dto;

public class RequestModel<T> {
}
