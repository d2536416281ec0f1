/*
 * Declares a type parameter; has no fields or methods.
 */
package com.lorrenia.mgps.dto;

public class AccountresultData<T> {
}
