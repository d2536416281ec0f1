/*
 * Wraps the layout_custom_progress_dialog_view layout, exposing its CardView root, a tips TextView
 * and a ProgressBar. inflate creates the tree and forwards it to bind, which checks loading_tips
 * and then progressBar in that order. If either lookup returns null, the id just tried is turned
 * into its resource name and thrown as a NullPointerException, so a layout missing both views
 * reports loading_tips.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView loadingTips;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
      @NonNull TextView loadingTips, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTips = loadingTips;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the CardView root; a given parent only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_tips;
      TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
      if (loadingTips == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; any other root fails here with
      // ClassCastException, after both lookups have already succeeded.
      return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
