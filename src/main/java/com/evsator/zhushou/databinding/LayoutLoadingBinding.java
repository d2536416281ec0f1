/*
 * Binds the layout_loading layout, exposing its LinearLayout root, which is also stored as
 * containerLayout, and the ProgressBar with id loading_progress. inflate builds the tree and
 * forwards it to bind, which throws a NullPointerException with the id's resource name if the
 * progress bar is absent.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the root; since attaching is done later by
    // addView, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // before the progress bar is searched for.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.loading_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, containerLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
