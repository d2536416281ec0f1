/*
 * Has no fields or methods, so it carries no data.
 */
package com.lorrenia.mgps.dto;

public class AppDataBackupBean {
}
