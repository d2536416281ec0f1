/*
 * Gives typed access to the square page layout: an included status and title bar, wrapped as
 * LayoutStatusTitleBarBinding, and the RecyclerView list. bind finds the include and binds it,
 * which itself requires status_bar and title_bar inside it, and then finds rv_list. Any missing
 * view throws a NullPointerException naming its id, and the root is exposed both as a public field
 * and through getRoot.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutStatusTitleBarBinding titleBarLayout;

  @NonNull
  public final RecyclerView rvList;

  public FragmentSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStatusTitleBarBinding titleBarLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar_layout;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      // Binding the include runs its own checks, so a missing status_bar or title_bar throws from
      // this call with that inner view's id, before rv_list is even looked up.
      LayoutStatusTitleBarBinding binding_titleBarLayout = LayoutStatusTitleBarBinding.bind(titleBarLayout);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when the include and the list were both found; the root must be a
      // LinearLayout for the cast to succeed.
      return new FragmentSquareBinding((LinearLayout) rootView, binding_titleBarLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
