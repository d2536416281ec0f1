/*
 * An empty type declaring no fields or methods of its own.
 */
package com.lorrenia.mgps.dto;

public class GameMD5ResultInfo {
}
