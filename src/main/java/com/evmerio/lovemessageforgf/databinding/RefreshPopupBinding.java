/*
 * Inflates the refresh_popup layout and keeps typed references to its root RelativeLayout and
 * three child views. Both inflate() overloads build the view tree and pass it to bind(), which
 * looks up each required child by ID and fails at once, naming the ID's resource, when one is
 * absent.
 */
package com.evmerio.lovemessageforgf.databinding;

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

import com.evmerio.lovemessageforgf.R;

public final class RefreshPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnok;

  @NonNull
  public final RelativeLayout refreshBtn;

  @NonNull
  public final TextView text;

  private RefreshPopupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnok,
      @NonNull RelativeLayout refreshBtn, @NonNull TextView text) {
    this.rootView = rootView;
    this.btnok = btnok;
    this.refreshBtn = refreshBtn;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params from it, while attaching by hand keeps
    // the returned view the layout root rather than the parent, which is what bind() needs.
    View root = inflater.inflate(R.layout.refresh_popup, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.btnok;
      Button btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      RelativeLayout refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RefreshPopupBinding((RelativeLayout) rootView, btnok, refreshBtn, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
