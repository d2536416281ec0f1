/*
 * Gives typed access to the views of the forum title bar layout, whose root is a RelativeLayout,
 * so callers don't have to look up each child by id. Both inflate overloads build the tree from
 * R.layout.mg_forum_title_layout and pass its root to bind. bind looks up seventeen child ids in a
 * fixed order and hands the results to the constructor. bind can also be called alone on a tree
 * inflated elsewhere. It throws as soon as a required child is missing, so a binding it returns
 * never holds a null field.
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

import com.ghall.app.wfcloud.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life, though the views themselves stay mutable.
 */
public final class MgForumTitleLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts whatever view it receives to
   * RelativeLayout, so a tree with another root type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView checkInFlag;

  @NonNull
  public final TextView checkInImage;

  @NonNull
  public final Button forumPost;

  @NonNull
  public final TextView forumTitleCenter;

  @NonNull
  public final TextView layoutTitle;

  @NonNull
  public final TextView layoutTitleRight;

  @NonNull
  public final RelativeLayout myProfileMessage;

  @NonNull
  public final TextView postFuncHost;

  @NonNull
  public final LinearLayout postFuncMore;

  @NonNull
  public final LinearLayout postFunction;

  @NonNull
  public final TextView profileMessageFlag;

  @NonNull
  public final TextView profileMessageFlagNoNum;

  @NonNull
  public final ImageView profileMessageImage;

  @NonNull
  public final Button release;

  @NonNull
  public final RelativeLayout search;

  /**
   * Looked up under the layout id sreach_image, which is spelled differently from this field, so a
   * search of the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView searchImage;

  /**
   * Stores each reference exactly as given, with no lookup or null check; the non-null contract is
   * met when instances come from bind, which checks every view before calling this.
   */
  public MgForumTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView checkInFlag, @NonNull TextView checkInImage, @NonNull Button forumPost,
      @NonNull TextView forumTitleCenter, @NonNull TextView layoutTitle,
      @NonNull TextView layoutTitleRight, @NonNull RelativeLayout myProfileMessage,
      @NonNull TextView postFuncHost, @NonNull LinearLayout postFuncMore,
      @NonNull LinearLayout postFunction, @NonNull TextView profileMessageFlag,
      @NonNull TextView profileMessageFlagNoNum, @NonNull ImageView profileMessageImage,
      @NonNull Button release, @NonNull RelativeLayout search, @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.checkInFlag = checkInFlag;
    this.checkInImage = checkInImage;
    this.forumPost = forumPost;
    this.forumTitleCenter = forumTitleCenter;
    this.layoutTitle = layoutTitle;
    this.layoutTitleRight = layoutTitleRight;
    this.myProfileMessage = myProfileMessage;
    this.postFuncHost = postFuncHost;
    this.postFuncMore = postFuncMore;
    this.postFunction = postFunction;
    this.profileMessageFlag = profileMessageFlag;
    this.profileMessageFlagNoNum = profileMessageFlagNoNum;
    this.profileMessageImage = profileMessageImage;
    this.release = release;
    this.search = search;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static MgForumTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgForumTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build matching layout params and return
    // the layout's own root; with true it would return the parent, and bind would then be given
    // the wrong view.
    View root = inflater.inflate(R.layout.mg_forum_title_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order the fields are declared; that order only decides which id is
   * reported when several views are missing.
   */
  @NonNull
  public static MgForumTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_image;
      // findChildViewById searches beneath rootView and yields null when no view has the id; the
      // result is cast to the declared widget type, so a view with the right id but a different
      // class fails with ClassCastException.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        // Breaking here skips every later lookup, so at most one missing id is reported even if
        // several are absent.
        break missingId;
      }

      id = R.id.checkInFlag;
      TextView checkInFlag = ViewBindings.findChildViewById(rootView, id);
      if (checkInFlag == null) {
        break missingId;
      }

      id = R.id.checkInImage;
      TextView checkInImage = ViewBindings.findChildViewById(rootView, id);
      if (checkInImage == null) {
        break missingId;
      }

      id = R.id.forum_post;
      Button forumPost = ViewBindings.findChildViewById(rootView, id);
      if (forumPost == null) {
        break missingId;
      }

      id = R.id.forum_title_center;
      TextView forumTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (forumTitleCenter == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_right;
      TextView layoutTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleRight == null) {
        break missingId;
      }

      id = R.id.myProfileMessage;
      RelativeLayout myProfileMessage = ViewBindings.findChildViewById(rootView, id);
      if (myProfileMessage == null) {
        break missingId;
      }

      id = R.id.postFuncHost;
      TextView postFuncHost = ViewBindings.findChildViewById(rootView, id);
      if (postFuncHost == null) {
        break missingId;
      }

      id = R.id.postFuncMore;
      LinearLayout postFuncMore = ViewBindings.findChildViewById(rootView, id);
      if (postFuncMore == null) {
        break missingId;
      }

      id = R.id.postFunction;
      LinearLayout postFunction = ViewBindings.findChildViewById(rootView, id);
      if (postFunction == null) {
        break missingId;
      }

      id = R.id.profileMessageFlag;
      TextView profileMessageFlag = ViewBindings.findChildViewById(rootView, id);
      if (profileMessageFlag == null) {
        break missingId;
      }

      id = R.id.profileMessageFlagNoNum;
      TextView profileMessageFlagNoNum = ViewBindings.findChildViewById(rootView, id);
      if (profileMessageFlagNoNum == null) {
        break missingId;
      }

      id = R.id.profileMessageImage;
      ImageView profileMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (profileMessageImage == null) {
        break missingId;
      }

      id = R.id.release;
      Button release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sreach_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast of rootView is the last
      // point that can still fail.
      return new MgForumTitleLayoutBinding((RelativeLayout) rootView, backImage, checkInFlag,
          checkInImage, forumPost, forumTitleCenter, layoutTitle, layoutTitleRight, myProfileMessage,
          postFuncHost, postFuncMore, postFunction, profileMessageFlag, profileMessageFlagNoNum,
          profileMessageImage, release, search, searchImage);
    }
    // getResourceName returns the full package:type/entry name, so if back_image is found but
    // checkInFlag is not, the message ends in the package name followed by id/checkInFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
