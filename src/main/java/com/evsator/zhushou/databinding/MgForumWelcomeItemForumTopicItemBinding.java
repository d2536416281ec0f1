/*
 * Binds one topic tile layout: a LinearLayout root with a single required SimpleDraweeView image.
 * inflate builds mg_forum_welcome_item_forum_topic_item, optionally attaches it, and passes its
 * root to bind. bind resolves R.id.itemImg and throws with that id's name if the image is missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.ghall.app.wfcloud.R;

public final class MgForumWelcomeItemForumTopicItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fresco image view; the binding only holds it, and loading an image into it is left to callers.
   */
  @NonNull
  public final SimpleDraweeView itemImg;

  public MgForumWelcomeItemForumTopicItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView itemImg) {
    this.rootView = rootView;
    this.itemImg = itemImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgForumWelcomeItemForumTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgForumWelcomeItemForumTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's own root; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.mg_forum_welcome_item_forum_topic_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgForumWelcomeItemForumTopicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.itemImg;
      // Returns null when no descendant has this id; a view with this id that is not a
      // SimpleDraweeView fails the cast with ClassCastException.
      SimpleDraweeView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // Reached only when the image was found; rootView must be a LinearLayout or the cast throws.
      return new MgForumWelcomeItemForumTopicItemBinding((LinearLayout) rootView, itemImg);
    }
    // The error names the exact id, for example the package followed by id/itemImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
