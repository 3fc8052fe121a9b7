/*
 * Inflates the setting_adapter layout and keeps typed references to its root RelativeLayout and
 * its child views. Both inflate() overloads build the view tree and pass it to bind(), which looks
 * up each required child by ID and fails at once, naming the ID's resource, when one is absent.
 * The settingLinear field is the root view itself, so it and getRoot() return the same object.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class SettingAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final RelativeLayout settingLinear;

  @NonNull
  public final TextView settingText;

  private SettingAdapterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linear,
      @NonNull ImageView settingImg, @NonNull RelativeLayout settingLinear,
      @NonNull TextView settingText) {
    this.rootView = rootView;
    this.linear = linear;
    this.settingImg = settingImg;
    this.settingLinear = settingLinear;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params from it, while attaching by hand keeps
    // the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.setting_adapter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because the child search looks below the
      // root; a non-RelativeLayout root throws ClassCastException here, before setting_text is
      // checked.
      RelativeLayout settingLinear = (RelativeLayout) rootView;

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      return new SettingAdapterBinding((RelativeLayout) rootView, linear, settingImg, settingLinear,
          settingText);
    }
    // Reached only through a break, so id is the last ID assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
