// Stand-in for it.sephiroth's HListView (not served here): a horizontally scrolling list container.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HListView extends HorizontalScrollView {
    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
