/*
 * Binds the name_poem_second_griditem layout, whose root is a RelativeLayout, to three required
 * child views. inflate builds the view tree and hands its root to bind, which can also take a root
 * inflated elsewhere. bind looks up add1, categoryimg and locklayout in that order and throws on
 * the first one missing, so a returned binding holds all three.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class NamePoemSecondGriditemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add1;

  @NonNull
  public final ImageView categoryimg;

  @NonNull
  public final RelativeLayout locklayout;

  /**
   * Private, so instances exist only after bind has found each child.
   */
  private NamePoemSecondGriditemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add1,
      @NonNull ImageView categoryimg, @NonNull RelativeLayout locklayout) {
    this.rootView = rootView;
    this.add1 = add1;
    this.categoryimg = categoryimg;
    this.locklayout = locklayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePoemSecondGriditemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePoemSecondGriditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only supplies layout parameters; addView below attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.name_poem_second_griditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePoemSecondGriditemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.add1;
      ImageView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.categoryimg;
      ImageView categoryimg = ViewBindings.findChildViewById(rootView, id);
      // Example: if add1 is present but categoryimg is not, id is R.id.categoryimg when the block
      // ends, and locklayout is never searched.
      if (categoryimg == null) {
        break missingId;
      }

      id = R.id.locklayout;
      RelativeLayout locklayout = ViewBindings.findChildViewById(rootView, id);
      if (locklayout == null) {
        break missingId;
      }

      // Unlike most bindings in this package the root is cast to RelativeLayout, so a LinearLayout
      // root would throw ClassCastException here.
      return new NamePoemSecondGriditemBinding((RelativeLayout) rootView, add1, categoryimg,
          locklayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
