package com.lorrenia.mgps.db.tables;

/** A saved password record; isShowPwd says whether the list shows its password unmasked. */
public class PasswordRecordTable {
    public String name;
    public String account;
    public String password;
    public boolean isShowPwd;
}
