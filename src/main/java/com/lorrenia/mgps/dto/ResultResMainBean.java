/*
 * Declares a type parameter; it has no fields or methods of its own.
 */
package com.lorrenia.mgps.dto;

public class ResultResMainBean<T> {
}
