/*
 * Binds the ad block layout, which exposes no children, only its LinearLayout root. inflate builds
 * mg_forum_welcome_item_ad_block and bind just checks the root for null and casts it, with no
 * child lookups.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ghall.app.wfcloud.R;

public final class MgForumWelcomeItemAdBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MgForumWelcomeItemAdBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgForumWelcomeItemAdBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgForumWelcomeItemAdBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.mg_forum_welcome_item_ad_block, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgForumWelcomeItemAdBlockBinding bind(@NonNull View rootView) {
    // Without this check, a null root would go straight into the constructor, since there is no
    // child lookup that could fail first; the message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new MgForumWelcomeItemAdBlockBinding((LinearLayout) rootView);
  }
}
