/*
 * A generic type with no fields or methods of its own.
 */
package com.lorrenia.mgps.dto;

public class AccountResultBean<T> {
}
