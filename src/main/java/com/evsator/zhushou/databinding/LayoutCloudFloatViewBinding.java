/*
 * Binds the layout_cloud_float_view layout, exposing its FrameLayout root and a single TextView.
 * inflate creates the layout and passes its root to bind, which looks up the text view by
 * tv_label_1 and throws a NullPointerException naming that id if it is absent.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class LayoutCloudFloatViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvLabel1;

  public LayoutCloudFloatViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLabel1) {
    this.rootView = rootView;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCloudFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCloudFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_cloud_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCloudFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_label_1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException
      // instead of the missing-id error.
      return new LayoutCloudFloatViewBinding((FrameLayout) rootView, tvLabel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
