/*
 * Runs a radar animation for a random pause, then opens a search-result dialog whose choice either
 * restarts the search or closes the screen and broadcasts a tab-switch request. One Handler and
 * the reusable searchRunnable link the delay to the dialog, and finish cancels any pending search
 * before the activity closes.
 */
package com.evsator.zhushou.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.BaseActivity;
import com.ghall.app.wfcloud.R;
import com.evsator.zhushou.widget.RadarSweepView;

import java.util.Random;

import dialog.SearchResultDialog;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_search_device)
public class SearchDeviceActivity extends BaseActivity {

    @ViewById(R.id.rsv_view)
    public RadarSweepView radarView;

    @ViewById(R.id.tv_search_status)
    public TextView statusText;
    @ViewById(R.id.title_textview)
    public TextView titleText;

    public SearchResultDialog searchDialog;

    public Handler handler = new Handler();

    public Runnable searchRunnable;

    public Random random = new Random();

    @AfterViews
    public void startSearch() {
        titleText.setText("搜索设备");
        radarView.setRun(true);
        // The runnable is kept in a field so finish can cancel it and the dialog can post it
        // again; the delay is 3000 ms plus nextInt(5) whole seconds, so a draw of 2 gives 5000 ms,
        // and the range is 3000 to 7000 ms.
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                showResultDialog();
            }
        };
        //随机延时
        handler.postDelayed(searchRunnable, 1000 * 3 + (random.nextInt(5) * 1000));
    }

    @Override
    public void finish() {
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        super.finish();
    }

    @Click(R.id.back_image)
    public void onCancelClick() {
        finish();
    }

    public final void showResultDialog() {
        // A delayed run can arrive while the activity is finishing or destroyed; no dialog is
        // shown then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        radarView.setRun(false);
        searchDialog = new SearchResultDialog(SearchDeviceActivity.this);
        searchDialog.setCallback(new SearchResultDialog.Callback() {
            @Override
            public void onAction(int type) {
                // Type 1 restarts the radar and re-posts searchRunnable with a fresh random delay;
                // any type other than 1 or 2 does nothing and leaves the dialog open.
                if (type == 1) {
                    radarView.setRun(true);
                    searchDialog.dismiss();
                    //随机延时
                    handler.postDelayed(searchRunnable, 1000 * 3 + (random.nextInt(5) * 1000));
                } else if (type == 2) {
                    // finish cancels only searchRunnable, so this 100 ms post still runs and sends
                    // the broadcast with extra 1002 after the screen closes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //通知主页切换标签
                            Intent mIntent = new Intent("com.wufun.game.switch.tab");
                            mIntent.putExtra("_SWITCH_TAB", 1002);
                            sendBroadcast(mIntent);
                        }
                    }, 100);
                    searchDialog.dismiss();
                    finish();
                }
            }
        });

        searchDialog.show();

    }
}
