/*
 * Declares a type parameter but no fields or methods of its own.
 */
package com.lorrenia.mgps.dto;

public class UploadResultMainBean<T> {
}
