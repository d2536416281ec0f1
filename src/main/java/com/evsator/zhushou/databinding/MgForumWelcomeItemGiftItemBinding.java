/*
 * Binds the gift item layout, rooted in a RelativeLayout, to seven typed children: a Button, a
 * SimpleDraweeView icon, three TextViews, a LinearLayout and an ImageView. inflate builds
 * mg_forum_welcome_item_gift_item and passes its root to bind. bind looks up the ids in order and
 * throws on the first one missing, so a returned binding has no null field. The title id comes
 * from androidx.media.R, all the others from the imported app R class.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ghall.app.wfcloud.R;

public final class MgForumWelcomeItemGiftItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final SimpleDraweeView forumIcon;

  @NonNull
  public final TextView giftDesc;

  /**
   * Looked up under the id linearLayout3 and held like the other children, though nothing in this
   * binding reads it.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView tag;

  /**
   * Resolved through androidx.media.R.id.title rather than the imported R, so it matches a view
   * that carries that library's title id.
   */
  @NonNull
  public final TextView title;

  /**
   * Stores the seven references unchecked; bind calls it only after every lookup has succeeded.
   */
  public MgForumWelcomeItemGiftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button actionButton, @NonNull SimpleDraweeView forumIcon,
      @NonNull TextView giftDesc, @NonNull LinearLayout linearLayout3,
      @NonNull TextView sectionTitle, @NonNull ImageView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.forumIcon = forumIcon;
    this.giftDesc = giftDesc;
    this.linearLayout3 = linearLayout3;
    this.sectionTitle = sectionTitle;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgForumWelcomeItemGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgForumWelcomeItemGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind.
    View root = inflater.inflate(R.layout.mg_forum_welcome_item_gift_item, parent, false);
    // A null parent with attachToParent true fails here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgForumWelcomeItemGiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        // The first missing view ends the lookups, so its id is the one reported even if later
        // ones are also absent.
        break missingId;
      }

      id = R.id.forum_icon;
      SimpleDraweeView forumIcon = ViewBindings.findChildViewById(rootView, id);
      if (forumIcon == null) {
        break missingId;
      }

      id = R.id.giftDesc;
      TextView giftDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftDesc == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The only id in this method taken from a library R class; if the layout's title view uses
      // another id, this lookup returns null and bind throws.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new MgForumWelcomeItemGiftItemBinding((RelativeLayout) rootView, actionButton,
          forumIcon, giftDesc, linearLayout3, sectionTitle, tag, title);
    }
    // The resource name includes the package, for example ending in id/giftDesc when that text
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
