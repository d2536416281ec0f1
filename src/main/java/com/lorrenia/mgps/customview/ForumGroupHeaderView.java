/*
 * Lays out a horizontal row in code: a square icon, then a vertical column of name, introduction
 * and counts. All spacing comes from one size, 56 dp converted to pixels. setGroup fills the views
 * from a ForumGroupIndex.
 */
package com.lorrenia.mgps.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ghall.app.wfcloud.R;
import com.lorrenia.mgps.dto.ForumData;

/** The head of a forum group's page: its icon, name, introduction and counts. */
public class ForumGroupHeaderView extends LinearLayout {
    private final SimpleDraweeView icon;
    private final TextView name;
    private final TextView intro;
    private final TextView counts;

    public ForumGroupHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 2.0 the size is 112 px. That gives 28 px of padding around the header
        // and before the text column.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        setPadding(size / 4, size / 4, size / 4, size / 4);
        icon = new SimpleDraweeView(context);
        icon.setBackgroundColor(Color.LTGRAY);
        addView(icon, new LayoutParams(size, size));
        LinearLayout text = new LinearLayout(context);
        text.setOrientation(VERTICAL);
        text.setPadding(size / 4, 0, 0, 0);
        name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        name.setTextColor(Color.BLACK);
        intro = new TextView(context);
        counts = new TextView(context);
        text.addView(name);
        text.addView(intro);
        text.addView(counts);
        addView(text);
    }

    public void setGroup(ForumData.ForumGroupIndex group) {
        // The image is set only when the group has an icon; otherwise the view keeps what it
        // showed over its grey background.
        if (group.icon != null) {
            icon.setImageURI(group.icon);
        }
        name.setText(group.name);
        intro.setText(group.intro);
        // The counts line is the forum_group_counts string formatted with fans_num first and
        // posts_num second.
        counts.setText(getContext().getString(R.string.forum_group_counts, group.fans_num, group.posts_num));
    }
}
