/*
 * Shows a short toast with the given text, using the app's context.
 */
package toast;

import android.widget.Toast;

import com.evsator.zhushou.app.App;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
