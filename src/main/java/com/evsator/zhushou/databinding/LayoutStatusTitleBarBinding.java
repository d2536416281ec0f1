/*
 * Gives typed access to the reusable status bar and title bar layout, which holds the app's
 * StatusBarView and TitleBar widgets. FragmentSquareBinding uses it nested through bind, and
 * inflate builds it on its own. bind resolves status_bar and then title_bar and throws a
 * NullPointerException naming the first missing id.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsator.zhushou.widget.titlebar.StatusBarView;
import com.evsator.zhushou.widget.titlebar.TitleBar;
import com.ghall.app.wfcloud.R;

public final class LayoutStatusTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TitleBar titleBar;

  public LayoutStatusTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarView statusBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_status_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the break skips the return, and the code after the block reports whichever id
    // was set last.
    missingId: {
      id = R.id.status_bar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The same id name serves as the include id in ActivityAboutUsBinding, but each lookup
      // searches only under its own root, so the two do not collide.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout for the cast to pass.
      return new LayoutStatusTitleBarBinding((LinearLayout) rootView, statusBar, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
