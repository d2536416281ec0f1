package com.lorrenia.mgps.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView for a row that scrolls sideways (its owner gives it a horizontal layout manager). */
public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
