package dialog;

import android.app.Activity;
import android.app.Dialog;

import com.ghall.app.wfcloud.R;

/** Shown when a device search ends: search again (action 1) or connect another way (action 2). */
public class SearchResultDialog extends Dialog {

    public interface Callback {
        void onAction(int type);
    }

    public Callback callback;

    public SearchResultDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_search_result);
        findViewById(R.id.btn_search_again).setOnClickListener(v -> callback.onAction(1));
        findViewById(R.id.btn_other_way).setOnClickListener(v -> callback.onAction(2));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
