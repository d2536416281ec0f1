/*
 * Starts this screen through an intent builder aimed at this class. startForResult launches it
 * with ActivityCompat, the request code and the last options when the context is an Activity. Any
 * other context gets a plain startActivity.
 */
package com.evsator.zhushou.ui.activity;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.BaseActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/** The remote-control screen a scanned 192.168.31.1 code opens (shortest form). */
public final class ControllerActivity_ extends BaseActivity {

    public static ControllerActivityBuilder intent(Context context) {
        return new ControllerActivityBuilder(context);
    }

    public static class ControllerActivityBuilder extends ActivityIntentBuilder<ControllerActivityBuilder> {

        public ControllerActivityBuilder(Context context) {
            super(context, ControllerActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                // A context that is not an Activity cannot receive a result, so the request code
                // and options are dropped here.
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
