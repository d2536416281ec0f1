/*
 * Gives typed access to the main fragment layout: two FrameLayouts, a content LinearLayout, the
 * main ViewPager and the BottomNavigationView. inflate inflates the layout without attaching, adds
 * it to the parent only when asked, and then calls bind. bind resolves the five views by id in a
 * fixed order and stops at the first one missing, throwing with its resource name. The constructor
 * is private, so bind is the only way to get an instance.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ghall.app.wfcloud.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final FrameLayout flGameContainer;

  @NonNull
  public final BottomNavigationView mainBottom;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final ViewPager mainViewpager;

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGame,
      @NonNull FrameLayout flGameContainer, @NonNull BottomNavigationView mainBottom,
      @NonNull LinearLayout mainContent, @NonNull ViewPager mainViewpager) {
    this.rootView = rootView;
    this.flGame = flGame;
    this.flGameContainer = flGameContainer;
    this.mainBottom = mainBottom;
    this.mainContent = mainContent;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next line, so a caller that asks for it must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id set to the missing view's id, so the
    // return is skipped and the code after the block throws.
    missingId: {
      id = R.id.fl_game;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.fl_game_container;
      FrameLayout flGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      BottomNavigationView mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      // Reached only with all five views found; the layout's root must be a FrameLayout for the
      // cast to pass.
      return new FragmentMainBinding((FrameLayout) rootView, flGame, flGameContainer, mainBottom,
          mainContent, mainViewpager);
    }
    // Example: without main_bottom in the layout, the first two lookups pass, id becomes
    // R.id.main_bottom, and the thrown message names that resource rather than failing later with
    // a bare null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
