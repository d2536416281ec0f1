/*
 * Binds the forum welcome ad item layout, rooted in a LinearLayout, to nine typed child
 * references. These are a TableLayout, a plain divider View, a RelativeLayout with an ImageView,
 * three SimpleDraweeView image slots and two TextViews. inflate builds the tree from
 * mg_forum_welcome_item_ad and passes its root to bind. bind resolves the ids in order and throws
 * on the first one it cannot find. Ids come from two R classes: content from the imported
 * androidx.transition.R, all the others from com.ghall.app.wfcloud.R.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MgForumWelcomeItemAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved through the id value in androidx.transition.R, the class this file imports as R,
   * rather than through the app's R class.
   */
  @NonNull
  public final TableLayout content;

  /**
   * Typed as a plain View, so a view of any class carrying this id passes the lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final RelativeLayout forumExtFunc;

  /**
   * The three image slots are SimpleDraweeView widgets from Fresco, bound in the order img_1,
   * img_2, img_3.
   */
  @NonNull
  public final SimpleDraweeView img1;

  @NonNull
  public final SimpleDraweeView img2;

  @NonNull
  public final SimpleDraweeView img3;

  @NonNull
  public final ImageView moreFunc;

  @NonNull
  public final TextView sectionSubTitle;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Assigns the references unchecked; bind supplies them only after every lookup has found a view.
   */
  public MgForumWelcomeItemAdBinding(@NonNull LinearLayout rootView, @NonNull TableLayout content,
      @NonNull View dividerTop, @NonNull RelativeLayout forumExtFunc,
      @NonNull SimpleDraweeView img1, @NonNull SimpleDraweeView img2,
      @NonNull SimpleDraweeView img3, @NonNull ImageView moreFunc,
      @NonNull TextView sectionSubTitle, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.content = content;
    this.dividerTop = dividerTop;
    this.forumExtFunc = forumExtFunc;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.moreFunc = moreFunc;
    this.sectionSubTitle = sectionSubTitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgForumWelcomeItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgForumWelcomeItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is written with its full package because the short name R in this file refers
    // to androidx.transition.R.
    View root = inflater.inflate(com.ghall.app.wfcloud.R.layout.mg_forum_welcome_item_ad, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgForumWelcomeItemAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only lookup that uses the imported R; every later id is spelled out with
      // com.ghall.app.wfcloud.R.
      id = R.id.content;
      TableLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        // Stops at the first absent view, so later ids are never checked once one is missing.
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.forumExtFunc;
      RelativeLayout forumExtFunc = ViewBindings.findChildViewById(rootView, id);
      if (forumExtFunc == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.img_1;
      SimpleDraweeView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.img_2;
      SimpleDraweeView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.img_3;
      SimpleDraweeView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.moreFunc;
      ImageView moreFunc = ViewBindings.findChildViewById(rootView, id);
      if (moreFunc == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.sectionSubTitle;
      TextView sectionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubTitle == null) {
        break missingId;
      }

      id = com.ghall.app.wfcloud.R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MgForumWelcomeItemAdBinding((LinearLayout) rootView, content, dividerTop,
          forumExtFunc, img1, img2, img3, moreFunc, sectionSubTitle, sectionTitle);
    }
    // The message carries the full resource name of the id that failed, such as the package
    // followed by id/moreFunc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
