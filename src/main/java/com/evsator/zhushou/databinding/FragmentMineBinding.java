/*
 * Gives typed access to the Mine page layout and holds two variables, a view model and a click
 * proxy. bind finds the eleven required views by id in order and throws naming the first one
 * missing; each new instance has neither variable set. setViewModel subscribes the nickname and
 * login-tip views to the view model's LiveData, using the lifecycle owner found from the root's
 * view tree. setProxy routes each row's click to one ProxyClick method. The view model setter
 * needs the root to already have a view tree owner, which a fragment's view has from onViewCreated
 * on.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsator.zhushou.ui.fragment.mine.MineFragment;
import com.evsator.zhushou.viewmodel.state.MineViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ghall.app.wfcloud.R;

/**
 * The Mine page (fragment_mine). As the layout's data binding would, setViewModel shows the view
 * model's nickname and login tip while the page's view lives, and setProxy sends each row's click
 * to its ProxyClick action.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvMyComment;

  @NonNull
  public final TextView tvMyPost;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvAbout;

  /**
   * Kept only so getViewModel can return it; the views follow the observers added in setViewModel,
   * not this field.
   */
  @Nullable
  private MineViewModel viewModel;

  /**
   * Kept only so getProxy can return it; the click listeners capture the proxy passed to setProxy.
   */
  @Nullable
  private MineFragment.ProxyClick proxy;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llUserInfo,
      @NonNull SimpleDraweeView avatar, @NonNull TextView tvNickname,
      @NonNull TextView tvLoginTip, @NonNull TextView tvCopyId, @NonNull TextView tvMyComment,
      @NonNull TextView tvMyPost, @NonNull TextView tvShare, @NonNull TextView tvArticle,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.llUserInfo = llUserInfo;
    this.avatar = avatar;
    this.tvNickname = tvNickname;
    this.tvLoginTip = tvLoginTip;
    this.tvCopyId = tvCopyId;
    this.tvMyComment = tvMyComment;
    this.tvMyPost = tvMyPost;
    this.tvShare = tvShare;
    this.tvArticle = tvArticle;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  /** Observes the view model for the lifecycle of the view this binding's root belongs to. */
  public void setViewModel(@Nullable MineViewModel viewModel) {
    this.viewModel = viewModel;
    // Returns the owner set on the root or its nearest ancestor; for a fragment's view this is the
    // view lifecycle, so the observers stop when the view is destroyed.
    LifecycleOwner owner = ViewTreeLifecycleOwner.get(rootView);
    // A null view model only clears the stored reference, and observers added by an earlier call
    // stay registered; each non-null call adds a new pair of observers rather than replacing the
    // old ones.
    if (viewModel != null) {
      // LiveData delivers its current value once the owner is started, so a nickname that is
      // already set shows at once, and every later change follows.
      viewModel.getNickname().observe(owner, tvNickname::setText);
      // The Boolean is unboxed: true shows the tip, and false sets it to GONE, so it also gives up
      // its space in the layout instead of only being hidden.
      viewModel.getShowLoginTip().observe(owner,
          show -> tvLoginTip.setVisibility(show ? View.VISIBLE : View.GONE));
    }
  }

  @Nullable
  public MineFragment.ProxyClick getProxy() {
    return proxy;
  }

  /**
   * A null proxy clears every listener set here; otherwise each listed view maps to exactly one
   * ProxyClick method, and the avatar, nickname and login tip views get no listener of their own.
   */
  public void setProxy(@Nullable MineFragment.ProxyClick proxy) {
    this.proxy = proxy;
    // Setting a listener on the root makes it clickable, so taps on empty parts of the page are
    // handled by doNothing.
    rootView.setOnClickListener(proxy == null ? null : v -> proxy.doNothing());
    llUserInfo.setOnClickListener(proxy == null ? null : v -> proxy.openProfile());
    tvCopyId.setOnClickListener(proxy == null ? null : v -> proxy.copyUserId());
    tvMyComment.setOnClickListener(proxy == null ? null : v -> proxy.goMyComment());
    tvMyPost.setOnClickListener(proxy == null ? null : v -> proxy.goMyPost());
    tvShare.setOnClickListener(proxy == null ? null : v -> proxy.share());
    tvArticle.setOnClickListener(proxy == null ? null : v -> proxy.openWeChatArticle());
    tvCheckUpdate.setOnClickListener(proxy == null ? null : v -> proxy.checkUpdate());
    tvAbout.setOnClickListener(proxy == null ? null : v -> proxy.goAboutUs());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent must not be null because the
    // root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the id of the view that was not found for the
    // exception below.
    missingId: {
      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_copy_id;
      TextView tvCopyId = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tv_my_comment;
      TextView tvMyComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyComment == null) {
        break missingId;
      }

      id = R.id.tv_my_post;
      TextView tvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPost == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      // All eleven views were found; the root must be a LinearLayout, and the view model and proxy
      // stay null until their setters run.
      return new FragmentMineBinding((LinearLayout) rootView, llUserInfo, avatar, tvNickname,
          tvLoginTip, tvCopyId, tvMyComment, tvMyPost, tvShare, tvArticle, tvCheckUpdate, tvAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
