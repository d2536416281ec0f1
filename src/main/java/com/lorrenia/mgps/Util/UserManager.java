package com.lorrenia.mgps.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.evsator.zhushou.app.AppViewModelKt;
import com.google.gson.Gson;
import com.lorrenia.mgps.dto.AccountBean;

/**
 * The logged-in account and its token, kept in shared preferences. Saving the account also hands it
 * to the app view model's accountLiveData.
 */
public class UserManager {
    private final SharedPreferences prefs;

    private UserManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public static UserManager getInstance(Context context) {
        return new UserManager(context);
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void saveAccountData(AccountBean bean, Context context) {
        AccountBean before = getAccountData();
        prefs.edit().putString("account", new Gson().toJson(bean)).putString("token", bean.getToken()).apply();
        MutableLiveData<AccountBean> account = AppViewModelKt.getAppViewModel().getAccountLiveData();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            account.setValue(bean);
        } else {
            account.postValue(bean);
        }
        if (before == null || before.getUid() != bean.getUid()) {
            // Pages that depend on the user (the forum's home) reload on this.
            context.sendBroadcast(new Intent("com.ghall.app.wfcloud.broadcast.account_status_uidchange")
                    .setPackage(context.getPackageName()));
        }
    }

    /** The stored account; null when nobody has logged in. */
    public AccountBean getAccountData() {
        String json = prefs.getString("account", null);
        return json == null ? null : new Gson().fromJson(json, AccountBean.class);
    }
}
