package helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ghall.app.wfcloud.R;
import com.evsator.zhushou.databinding.LayoutCloudFloatViewBinding;

/**
 * The small floating control shown over the full-screen game. Tapping it runs the callback.
 */
public class SdkHelper {
    private final Context context;
    private LayoutCloudFloatViewBinding floatView;
    private Runnable callback;

    public SdkHelper(Context context) {
        this.context = context;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    /** Makes the control; it shows once attached to an activity. */
    public void start() {
        if (floatView == null) {
            floatView = LayoutCloudFloatViewBinding.inflate(LayoutInflater.from(context));
            floatView.tvLabel1.setText(R.string.cloud_float);
            floatView.tvLabel1.setTextColor(Color.WHITE);
            floatView.tvLabel1.setPadding(32, 24, 32, 24);
            floatView.getRoot().setBackgroundColor(Color.rgb(47, 111, 235));
            floatView.getRoot().setOnClickListener(v -> callback.run());
        }
    }

    /** Shows the control at the right edge of the activity's content, above the game. */
    public void attach(Activity activity) {
        stop();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView.getRoot(), params);
    }

    /** Removes the control from the screen. */
    public void stop() {
        if (floatView != null && floatView.getRoot().getParent() != null) {
            ((ViewGroup) floatView.getRoot().getParent()).removeView(floatView.getRoot());
        }
    }
}
