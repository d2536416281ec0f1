/*
 * Binds the layout_error layout: a LinearLayout root, also kept as containerLayout, with an error
 * TextView and an ImageView. bind looks up error_text first, then takes the root as
 * containerLayout, then looks up loading_errorimg. A null lookup throws a NullPointerException
 * naming the id last tried.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView errorImage;

  public LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout containerLayout, @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.containerLayout = containerLayout;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of the wrong type is caught only after
      // error_text has been found, and it fails with ClassCastException rather than with the
      // missing-id message.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, containerLayout, errorImage);
    }
    // If both views are absent, error_text is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
