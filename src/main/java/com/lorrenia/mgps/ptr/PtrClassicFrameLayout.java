/*
 * Pull to refresh for the first child. A MOVE is intercepted once the finger has moved down past
 * the touch slop, nothing is refreshing, and no view under the down point can scroll up; the
 * content then follows at half the finger's distance. Releasing with a pull beyond 60dp sets
 * refreshing and calls the handler. No new drag starts until refreshComplete clears the flag.
 */
package com.lorrenia.mgps.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull to refresh: dragging the content down while nothing under the finger can scroll up moves
 * the content with the finger; letting go past the threshold starts a refresh, which lasts until
 * {@link #refreshComplete()}.
 */
public class PtrClassicFrameLayout extends FrameLayout {
    /**
     * How far in pixels the finger must move down before a drag is taken over.
     */
    private final int touchSlop;
    private final float threshold;
    private PtrHandler handler;
    private boolean refreshing;
    private float downX, downY;
    private boolean dragging;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp in pixels: density 3 gives 180px. Because pull is half the finger's movement, the
        // finger must travel more than 360px.
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down point is recorded here because the children receive the DOWN event first.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing
                && ev.getY() - downY > touchSlop && !canScrollUpAt(this, downX, downY)) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        // Half of the downward distance from the down point; 0 when the finger is above where it
        // started.
        float pull = Math.max(0, ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            // Reached only when no child took the down event.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // During a refresh the content does not follow the finger.
                dragging = !refreshing;
                if (dragging && content != null) {
                    content.setTranslationY(pull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    // The content snaps back on both release and cancel.
                    content.setTranslationY(0);
                }
                // Only UP can start a refresh; CANCEL snaps back without one.
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && pull > threshold && handler != null) {
                    refreshing = true;
                    handler.onRefreshBegin(this);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Whether a visible view under the point (in the group's coordinates) can still scroll up. */
    private static boolean canScrollUpAt(ViewGroup group, float x, float y) {
        // Children are checked from the last drawn, which is the topmost, down to the first.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            // Converts the point into the child's coordinates by adding the group's scroll and
            // subtracting the child's offset.
            float cx = x + group.getScrollX() - child.getLeft();
            float cy = y + group.getScrollY() - child.getTop();
            if (child.getVisibility() != VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            // A direction of -1 asks about scrolling up; nested groups are searched at the
            // translated point.
            if (child.canScrollVertically(-1)
                    || child instanceof ViewGroup && canScrollUpAt((ViewGroup) child, cx, cy)) {
                return true;
            }
        }
        return false;
    }
}
