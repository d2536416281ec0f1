/*
 * Binds the footer row shown under the hot forum list: a LinearLayout root with one required
 * TextView. inflate builds mg_forum_welcome_item_hot_forum_footer, attaches it only when asked,
 * and passes its root to bind. bind resolves R.id.forums_hot_item_forum_all and throws with the
 * id's resource name if the text view is absent.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class MgForumWelcomeItemHotForumFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The single child held by this binding, found under the id forums_hot_item_forum_all.
   */
  @NonNull
  public final TextView forumsHotItemForumAll;

  public MgForumWelcomeItemHotForumFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forumsHotItemForumAll) {
    this.rootView = rootView;
    this.forumsHotItemForumAll = forumsHotItemForumAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgForumWelcomeItemHotForumFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgForumWelcomeItemHotForumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // keeps the root valid for bind.
    View root = inflater.inflate(R.layout.mg_forum_welcome_item_hot_forum_footer, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgForumWelcomeItemHotForumFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.forums_hot_item_forum_all;
      // Null means no descendant of rootView has this id; a non-TextView carrying it fails the
      // cast with ClassCastException.
      TextView forumsHotItemForumAll = ViewBindings.findChildViewById(rootView, id);
      if (forumsHotItemForumAll == null) {
        break missingId;
      }

      // Reached only when the text view was found; rootView must be a LinearLayout.
      return new MgForumWelcomeItemHotForumFooterBinding((LinearLayout) rootView,
          forumsHotItemForumAll);
    }
    // The message names the full id, such as the package followed by id/forums_hot_item_forum_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
