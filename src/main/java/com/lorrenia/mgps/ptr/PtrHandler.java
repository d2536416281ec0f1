package com.lorrenia.mgps.ptr;

/** Told when the user has pulled a {@link PtrClassicFrameLayout} far enough to refresh. */
public interface PtrHandler {
    void onRefreshBegin(PtrClassicFrameLayout frame);
}
