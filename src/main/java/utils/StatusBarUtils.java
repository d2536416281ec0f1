package utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtils {

    /** The system status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Gives the view the status bar's height, so the content below it starts under the bar. */
    public static void fitStatusBar(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }
}
