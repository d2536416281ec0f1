package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
    return new FragmentSquareBinding((LinearLayout) rootView,
        LayoutStatusTitleBarBinding.bind(rootView.findViewById(R.id.title_bar_layout)),
        rootView.findViewById(R.id.rv_list));
  }
}
