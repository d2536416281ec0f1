package com.lorrenia.mgps.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /** Delivers its messages to {@link #handleMessage(Message)} on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseFragment.this.handleMessage(msg);
        }
    };

    public void handleMessage(Message msg) {
    }

    /** @return true when the page handled the back key itself. */
    public boolean onBackPressed() {
        return false;
    }

    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    /** Runs once, the first time the page is shown. */
    public void onLazyLoad() {
    }
}
