/*
 * Holds typed references to the nine named child views of the kdyg_forum_group_fragment layout and
 * to its LinearLayout root, so callers can reach them without repeated lookups. Either inflate
 * overload creates the layout and hands its root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup returns a view. The first id that finds
 * nothing stops the lookups and is reported by resource name in a NullPointerException. All fields
 * are final and set once in the constructor, so a holder stays tied to the view tree it was bound
 * from.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.v4.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrenia.mgps.customview.ForumGroupHeaderView;
import com.lorrenia.mgps.customview.ForumLoadingView;
import com.lorrenia.mgps.customview.SlidingTabLayout4;
import com.lorrenia.mgps.ptr.PtrClassicFrameLayout;

import ru.noties.scrollable.ScrollableLayout;

public final class KdygForumGroupFragmentBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so a root of another type
   * fails with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final ForumGroupHeaderView headerView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ForumLoadingView loadingView;

  @NonNull
  public final PtrClassicFrameLayout mPtrFrame;

  @NonNull
  public final RelativeLayout rlOrderBy;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final SlidingTabLayout4 tabsLayout;

  @NonNull
  public final ViewPager viewPager;

  public KdygForumGroupFragmentBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull ForumGroupHeaderView headerView, @NonNull LinearLayout llSearch,
      @NonNull ForumLoadingView loadingView, @NonNull PtrClassicFrameLayout mPtrFrame,
      @NonNull RelativeLayout rlOrderBy, @NonNull ScrollableLayout scrollableLayout,
      @NonNull SlidingTabLayout4 tabsLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.headerView = headerView;
    this.llSearch = llSearch;
    this.loadingView = loadingView;
    this.mPtrFrame = mPtrFrame;
    this.rlOrderBy = rlOrderBy;
    this.scrollableLayout = scrollableLayout;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not resolved against any
   * container.
   */
  @NonNull
  public static KdygForumGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdygForumGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs, while a given parent still supplies layout params. Attaching is done by hand
    // afterwards, so attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(com.ghall.app.wfcloud.R.layout.kdyg_forum_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdygForumGroupFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in field order and the first miss wins: if both tabsLayout and viewPager are
      // absent, only tabsLayout is named in the exception. The bottom id is read from the
      // androidx.legacy.v4 R class, unlike the other eight.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.headerView;
      ForumGroupHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.loadingView;
      ForumLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.mPtrFrame;
      PtrClassicFrameLayout mPtrFrame = ViewBindings.findChildViewById(rootView, id);
      if (mPtrFrame == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.rlOrderBy;
      RelativeLayout rlOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderBy == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.scrollableLayout;
      ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.tabsLayout;
      SlidingTabLayout4 tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new KdygForumGroupFragmentBinding((LinearLayout) rootView, bottom, headerView,
          llSearch, loadingView, mPtrFrame, rlOrderBy, scrollableLayout, tabsLayout, viewPager);
    }
    // getResourceName yields a package:type/entry string, so a missing headerView produces a
    // message ending in id/headerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
