/*
 * Binds the layout_emu_kay_map_common layout: a RelativeLayout root holding two Button and
 * TextView pairs, select with select_tv and start with start_tv. inflate creates the tree and
 * passes it to bind, which looks up the four views in that order and builds the holder only if all
 * are found. The first missing one ends the lookups, and its resource name is thrown in a
 * NullPointerException.
 */
package com.evsator.zhushou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghall.app.wfcloud.R;

public final class LayoutEmuKayMapCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView startText;

  public LayoutEmuKayMapCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button selectButton, @NonNull TextView selectText, @NonNull Button startButton,
      @NonNull TextView startText) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.selectText = selectText;
    this.startButton = startButton;
    this.startText = startText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmuKayMapCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmuKayMapCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned view as the layout root; because attaching is done
    // afterwards by hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_emu_kay_map_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmuKayMapCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      // This id comes from the androidx.legacy.v4 R class, not from the app's R used for the other
      // three, so the lookup succeeds only if that value matches the id on the inflated start
      // button.
      id = androidx.legacy.v4.R.id.start;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      return new LayoutEmuKayMapCommonBinding((RelativeLayout) rootView, selectButton, selectText,
          startButton, startText);
    }
    // id still holds the last attempted lookup: with select_tv and start_tv both missing, only
    // select_tv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
