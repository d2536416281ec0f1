/*
 * Offers a builder for starting ControlFcActivity_: intent(context) returns a builder whose intent
 * targets this class. startForResult then launches it from the builder's context.
 */
package com.evsator.zhushou.ui.activity;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.BaseActivity;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/** The FC control screen a scanned 192.168.31.0 code opens (shortest form). */
public final class ControlFcActivity_ extends BaseActivity {

    public static ControlFcActivityBuilder intent(Context context) {
        return new ControlFcActivityBuilder(context);
    }

    public static class ControlFcActivityBuilder extends ActivityIntentBuilder<ControlFcActivityBuilder> {

        public ControlFcActivityBuilder(Context context) {
            super(context, ControlFcActivity_.class);
        }

        /**
         * Overrides the builder's result start so it works from any Context, not only from an
         * Activity.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Only an Activity can get a result back. With any other context the request code and
            // lastOptions are dropped and the screen starts as a plain launch.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new PostActivityStarter(context);
        }
    }
}
