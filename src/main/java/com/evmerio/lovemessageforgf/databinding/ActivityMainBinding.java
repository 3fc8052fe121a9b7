/*
 * Binds the activity_main layout to typed fields so callers reach the ads container and toolbar
 * without repeated lookups. Callers either inflate the layout through inflate, which ends in bind,
 * or hand an existing view to bind directly; bind succeeds only when both child views are found
 * and the root is a RelativeLayout.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params, while the view is
    // added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a lookup returns null, the break leaves id naming
    // the view that was missing.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMainBinding((RelativeLayout) rootView, adsLayout, toolbar);
    }
    // getResourceName turns the stored id into a full name such as
    // com.evmerio.lovemessageforgf:id/toolbar for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
