/*
 * Holds typed references to the About Us layout's views, each found once by id in bind. inflate
 * inflates the layout without attaching, adds it to the parent only when asked, and then calls
 * bind. bind looks up each required view in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The title bar include is wrapped in its own LayoutBackTitleBinding,
 * and the private constructor leaves bind as the only way to get an instance.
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

import listener.AboutUsClickListener;

/**
 * The About Us page (activity_about_us). setClick wires the document links to the listener, as the
 * layout's data binding would.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBackTitleBinding titleBar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBackTitleBinding titleBar, @NonNull TextView tvVersion,
      @NonNull LinearLayout llWechat, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
    this.llWechat = llWechat;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null listener clears both links' listeners; the version text and the WeChat row get no
   * listener here.
   */
  public void setClick(@Nullable AboutUsClickListener click) {
    tvUserAgreement.setOnClickListener(click == null ? null : v -> click.openUserAgreement());
    tvPrivacyPolicy.setOnClickListener(click == null ? null : v -> click.openPrivacyPolicy());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attaching off, so parent only supplies layout params;
    // when attachToParent is true the view is added on the next line, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a view is missing the break leaves id holding
    // that view's id for the message after the block.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include's root is bound as its own binding, which checks in turn that iv_back and
      // tv_title exist inside it.
      LayoutBackTitleBinding binding_titleBar = LayoutBackTitleBinding.bind(titleBar);

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the layout's root must be a LinearLayout for
      // this cast to pass.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_titleBar, tvVersion,
          llWechat, tvUserAgreement, tvPrivacyPolicy);
    }
    // Example: if tv_version is absent, id is left as R.id.tv_version and the message ends with
    // its full resource name, made of package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
