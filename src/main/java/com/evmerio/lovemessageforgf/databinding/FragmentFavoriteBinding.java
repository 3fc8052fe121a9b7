/*
 * Binds the fragment_favorite layout's views: a RelativeLayout root, the adsLayout row, the
 * fl_adplaceholder frame, the noFavTV text and the recyclerView list. Inflation and binding run in
 * one pass. bind checks the four children in id order and stops at the first absent one, so a
 * returned binding has every field set.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the fragment_favorite layout: the favourites list, its empty-state text
 * and the ad frames.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView noFavTV;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull FrameLayout flAdplaceholder, @NonNull TextView noFavTV,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.noFavTV = noFavTV;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so that addView below
    // does the attaching and bind still receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, and id keeps the last
    // id tried. For example, with adsLayout and fl_adplaceholder present but noFavTV absent, the
    // message names noFavTV.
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

      id = R.id.noFavTV;
      TextView noFavTV = ViewBindings.findChildViewById(rootView, id);
      if (noFavTV == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentFavoriteBinding((RelativeLayout) rootView, adsLayout, flAdplaceholder,
          noFavTV, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
