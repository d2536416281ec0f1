/*
 * Holds references to a footer view's ProgressBar, found by loading_view, and its TextView, found
 * by tv_message. The class has only bind: the caller supplies an already built view, and bind
 * throws a NullPointerException naming the first id not found.
 */
package com.evsator.zhushou.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts any view type as root provided both
   * children are found beneath it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  public LayoutFotterLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new LayoutFotterLoadmoreBinding(rootView, progressBar, messageText);
    }
    // Because of the check order, loading_view is the reported id when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
