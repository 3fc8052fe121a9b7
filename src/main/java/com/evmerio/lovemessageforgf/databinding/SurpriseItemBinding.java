/*
 * Inflates the surprise_item layout and keeps typed references to its root CardView and its child
 * views. Both inflate() overloads build the view tree and pass it to bind(), which looks up each
 * required child by ID and fails at once, naming the ID's resource, when one is absent. The
 * categoryCardView field is the root view itself, so it and getRoot() return the same object.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class SurpriseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView categoryCardView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout surprise;

  private SurpriseItemBinding(@NonNull CardView rootView, @NonNull CardView categoryCardView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName,
      @NonNull LinearLayout surprise) {
    this.rootView = rootView;
    this.categoryCardView = categoryCardView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.surprise = surprise;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurpriseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurpriseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params from it, while attaching by hand keeps
    // the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.surprise_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurpriseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast instead of a lookup because the child search looks below the
      // root; a root that is not a CardView throws ClassCastException here, before any child is
      // checked.
      CardView categoryCardView = (CardView) rootView;

      // From here each failed lookup breaks to one error path below, with id still holding the ID
      // that was not found.
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.surprise;
      LinearLayout surprise = ViewBindings.findChildViewById(rootView, id);
      if (surprise == null) {
        break missingId;
      }

      return new SurpriseItemBinding((CardView) rootView, categoryCardView, categoryImage,
          categoryName, surprise);
    }
    // Reached only through a break, so id is always assigned by then; the root cast above cannot
    // reach this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
