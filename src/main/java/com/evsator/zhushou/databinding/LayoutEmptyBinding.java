/*
 * Binds the layout_empty layout, whose LinearLayout root also serves as containerLayout, and its
 * ImageView found by loading_emptyimg. inflate forwards the new tree to bind, which throws a
 * NullPointerException naming the id when the image is missing.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView emptyImage;

  public LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is assigned, so a non-LinearLayout root throws ClassCastException
      // rather than reaching the missing-id message.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.loading_emptyimg;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, containerLayout, emptyImage);
    }
    // Only the image lookup can break out of the block, so the message here names
    // loading_emptyimg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
