/*
 * Has no fields or methods, so it carries no data at all.
 */
package com.lorrenia.mgps.dto;

public class GameMd5Data {
}
