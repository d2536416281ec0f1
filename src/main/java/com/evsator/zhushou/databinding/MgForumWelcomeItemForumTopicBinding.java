/*
 * Binds the forum topic row layout: a LinearLayout root holding one required HListView, a
 * horizontal list widget from the it.sephiroth library. inflate builds
 * mg_forum_welcome_item_forum_topic without attaching it, adds it to the parent on request, then
 * calls bind. bind resolves R.id.list and throws with that id's resource name if the list is
 * absent.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

import it.sephiroth.android.library.widget.HListView;

public final class MgForumWelcomeItemForumTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child held; callers fill it with the list entries, for example rows built by the
   * topic item binding.
   */
  @NonNull
  public final HListView list;

  public MgForumWelcomeItemForumTopicBinding(@NonNull LinearLayout rootView,
      @NonNull HListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgForumWelcomeItemForumTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgForumWelcomeItemForumTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout's own root is returned and bind receives it, not the
    // parent.
    View root = inflater.inflate(R.layout.mg_forum_welcome_item_forum_topic, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgForumWelcomeItemForumTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.list;
      // Returns null when no view under rootView has the list id, and is cast to HListView, so a
      // different view class with this id throws ClassCastException.
      HListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new MgForumWelcomeItemForumTopicBinding((LinearLayout) rootView, list);
    }
    // Produces the full resource name, such as the package followed by id/list, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
