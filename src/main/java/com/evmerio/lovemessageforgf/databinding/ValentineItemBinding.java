/*
 * Inflates the valentine_item layout and keeps typed references to its root RelativeLayout, a
 * ShadowLayout button and two text views. Both inflate() overloads build the view tree and pass it
 * to bind(), which looks up each required child by ID and fails at once, naming the ID's resource,
 * when one is absent. The categoryCardView field is the root view itself, so it and getRoot()
 * return the same object.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.saltedfishcaptain.library.ShadowLayout;
import com.evmerio.lovemessageforgf.R;

public final class ValentineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout beginBtn;

  @NonNull
  public final RelativeLayout categoryCardView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ValentineItemBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout beginBtn,
      @NonNull RelativeLayout categoryCardView, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.beginBtn = beginBtn;
    this.categoryCardView = categoryCardView;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValentineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValentineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params from it, while attaching by hand keeps
    // the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.valentine_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValentineItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path below, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.beginBtn;
      ShadowLayout beginBtn = ViewBindings.findChildViewById(rootView, id);
      if (beginBtn == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because the child search looks below the
      // root; a non-RelativeLayout root throws ClassCastException here, after beginBtn has been
      // found.
      RelativeLayout categoryCardView = (RelativeLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ValentineItemBinding((RelativeLayout) rootView, beginBtn, categoryCardView,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
