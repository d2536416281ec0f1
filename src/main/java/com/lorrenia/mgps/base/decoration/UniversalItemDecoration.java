package com.lorrenia.mgps.base.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Offsets each item by the decoration that getDecoration chooses for its position. */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    public abstract Decoration getDecoration(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getDecoration(parent.getChildAdapterPosition(view)).setOffsets(outRect);
    }

    public abstract static class Decoration {
        abstract void setOffsets(Rect outRect);
    }

    /** Blank space above and below the item. */
    public static class SpaceDecoration extends Decoration {
        public int mTopSpace;
        public int mBottomSpace;

        @Override
        void setOffsets(Rect outRect) {
            outRect.set(0, mTopSpace, 0, mBottomSpace);
        }
    }
}
