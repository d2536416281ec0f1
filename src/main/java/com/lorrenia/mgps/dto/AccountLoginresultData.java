/*
 * Declares a type parameter but has no fields or methods.
 */
package com.lorrenia.mgps.dto;

public class AccountLoginresultData<T> {
}
