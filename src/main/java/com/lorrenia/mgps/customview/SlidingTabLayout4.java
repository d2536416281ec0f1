/*
 * A horizontally scrolling row of text tabs, built from the page titles of a ViewPager's adapter.
 * setViewPager rebuilds the tabs and links both directions: tapping a tab sets the pager's current
 * item, and a page-change listener calls select. select recolours and resizes every tab so that
 * only the current one stands out. The pager is kept in a field, so the tap listeners always
 * address the pager that was set last.
 */
package com.lorrenia.mgps.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A scrolling strip of tabs, one per page title of a ViewPager; the selected tab is highlighted. */
public class SlidingTabLayout4 extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager pager;

    public SlidingTabLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** Makes a tab for each of the pager's page titles; a tap selects the page. */
    public void setViewPager(ViewPager viewPager) {
        // The listener is added only for a pager not seen before, so calling again with the same
        // pager, as after it gets a new adapter, adds no second listener.
        if (pager != viewPager) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        pager = viewPager;
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 12 dp in pixels, used as the horizontal padding, with half of it vertically; at density
        // 2.0 that is 24 px by 12 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // A null adapter leaves the strip empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            strip.addView(tab);
        }
        // Highlights the current page at once, since onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setTextColor(i == position ? Color.parseColor("#FF5722") : Color.DKGRAY);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? 17 : 15);
        }
    }
}
