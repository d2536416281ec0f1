/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lorrenia.mgps.activity.mygame.data;

public class DataGameListBean {
}
