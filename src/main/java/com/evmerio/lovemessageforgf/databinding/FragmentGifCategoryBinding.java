/*
 * Binds the fragment_gif_category layout: a RelativeLayout root with the adsLayout row, the
 * fl_adplaceholder frame and the gif_category_recycler list. Both inflate overloads end in bind,
 * which accepts any already inflated view with those children and throws NullPointerException
 * naming the first absent id.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the fragment_gif_category layout: the GIF category grid and the ad slots.
 */
public final class FragmentGifCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView gifCategoryRecycler;

  private FragmentGifCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull RecyclerView gifCategoryRecycler) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.gifCategoryRecycler = gifCategoryRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent gives layout params without the root being added
    // twice. Attaching, if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gif_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run adsLayout, fl_adplaceholder, then gif_category_recycler. With the first two
    // present and the list absent, id still holds R.id.gif_category_recycler when the block is
    // left.
    missingId: {
      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.gif_category_recycler;
      RecyclerView gifCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gifCategoryRecycler == null) {
        break missingId;
      }

      return new FragmentGifCategoryBinding((RelativeLayout) rootView, adsLayout, flAdplaceholder,
          gifCategoryRecycler);
    }
    // The id is resolved to its resource name only on failure, so a successful bind does no
    // resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
