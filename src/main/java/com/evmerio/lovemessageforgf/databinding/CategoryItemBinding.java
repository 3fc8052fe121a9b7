/*
 * Gives typed access to the views of an inflated category_item layout: the card root, its image,
 * the name text and the new_icon text. Both inflate overloads end in bind, which looks up every
 * required child before any instance exists, so a returned binding never holds a null field, and
 * its final fields never change afterwards.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the category_item layout; categoryCardView and the root are the same
 * CardView.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView categoryCardView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView newIcon;

  private CategoryItemBinding(@NonNull CardView rootView, @NonNull CardView categoryCardView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryName,
      @NonNull TextView newIcon) {
    this.rootView = rootView;
    this.categoryCardView = categoryCardView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root gets no layout params from a
    // parent and belongs to no view tree yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only supplies layout params here; attachToParent
    // true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view: if
    // category_image is found but category_name is not, the exception names category_name and
    // new_icon is never searched.
    missingId: {
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException before any child is searched.
      CardView categoryCardView = (CardView) rootView;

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

      id = R.id.new_icon;
      TextView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      return new CategoryItemBinding((CardView) rootView, categoryCardView, categoryImage,
          categoryName, newIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
