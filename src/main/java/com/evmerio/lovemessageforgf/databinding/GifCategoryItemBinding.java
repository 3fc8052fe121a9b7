/*
 * Binds one gif_category_item card into typed references to its image and label. The inflate
 * overloads create the view tree and pass it to bind, which casts the root and then finds the two
 * children. The binding is built only after both are found.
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
 * Holds the views of the gif_category_item layout; cardView and the root are the same CardView.
 */
public final class GifCategoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final TextView gifTextView;

  private GifCategoryItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView gifImageView, @NonNull TextView gifTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gifImageView = gifImageView;
    this.gifTextView = gifTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.gif_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById never matches the root. It is
      // done first, so a wrong root type throws ClassCastException before any child lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.gif_image_view;
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.gif_text_view;
      TextView gifTextView = ViewBindings.findChildViewById(rootView, id);
      if (gifTextView == null) {
        break missingId;
      }

      // The same CardView object fills both the root and cardView.
      return new GifCategoryItemBinding((CardView) rootView, cardView, gifImageView, gifTextView);
    }
    // Example: if gif_image_view is present but gif_text_view is not, the message ends with
    // package:id/gif_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
