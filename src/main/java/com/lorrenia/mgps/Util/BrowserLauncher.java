package com.lorrenia.mgps.Util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Temporary form (launch only): the account issue writes the other members. */
public class BrowserLauncher {
    private static final BrowserLauncher INSTANCE = new BrowserLauncher();

    public static BrowserLauncher getInstance() {
        return INSTANCE;
    }

    /** Opens the bean's url, handing its extBean on to the page that opens. */
    public void launch(Context context, IntentDateBean bean) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.url));
        intent.putExtra("extBean", bean.extBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
