/*
 * A full-page overlay with a centred spinner and a centred text, only one of which is visible at a
 * time. The public calls all go through show, which makes the overlay visible and switches between
 * the two children; hide sets the whole overlay gone. showMessage checks the overlay's own
 * visibility: while it is on screen, the text replaces the spinner, and once it is hidden the
 * message becomes a toast so the loaded content stays uncovered.
 */
package com.lorrenia.mgps.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ghall.app.wfcloud.R;

/** Covers a page while its content loads, and then shows the empty state or a message instead. */
public class ForumLoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;

    public ForumLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The opaque white fill hides whatever lies under the overlay while it is visible.
        setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new TextView(context);
        message.setTextColor(Color.GRAY);
        message.setGravity(Gravity.CENTER);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        show(true, null);
    }

    public void showEmpty() {
        show(false, getContext().getString(R.string.forum_empty));
    }

    /** The message goes on the page while it has nothing to show, else in a toast. */
    public void showMessage(String msg) {
        if (getVisibility() == VISIBLE) {
            show(false, msg);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void show(boolean loading, String msg) {
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setVisibility(loading ? GONE : VISIBLE);
        // showLoading passes null here, which clears any earlier message so it can't reappear
        // behind a later state.
        message.setText(msg);
    }
}
