/*
 * Reads the stored account and token from UserManager and the version from AppInfo at the moment
 * buildRequest runs, so each body reflects the current login.
 */
package com.lorrenia.mgps.Util;

import android.content.Context;

import com.lorrenia.mgps.dto.AccountBean;
import com.lorrenia.mgps.dto.CommonRequestBean;

import info.AppInfo;

/**
 * Wraps a call's arguments in the common body: the stored account's uid, the token and the app version.
 */
public class RequestBuilder {
    private final Context context;

    private RequestBuilder(Context context) {
        this.context = context;
    }

    public static RequestBuilder getInstance(Context context) {
        // Each call creates a new builder; nothing is cached.
        return new RequestBuilder(context);
    }

    public <T> CommonRequestBean<T> buildRequest(T args) {
        UserManager userManager = UserManager.getInstance(context);
        AccountBean account = userManager.getAccountData();
        CommonRequestBean<T> request = new CommonRequestBean<>();
        // With no stored account the uid is an empty string, while the token and version are still
        // filled in.
        request.uid = account == null ? "" : String.valueOf(account.getUid());
        request.token = userManager.getToken();
        request.version = AppInfo.getInstance(context).getVersion();
        request.args = args;
        return request;
    }
}
