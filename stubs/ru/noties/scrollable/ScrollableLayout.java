// Stand-in for ru.noties.scrollable.ScrollableLayout (not served here): stacks a page's header, tabs and pager.
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScrollableLayout extends LinearLayout {
    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
