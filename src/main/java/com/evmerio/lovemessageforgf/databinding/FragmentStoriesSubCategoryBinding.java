/*
 * Binds the fragment_stories_sub_category layout into typed references for its ad containers,
 * progress bar and list under a RelativeLayout root. The inflate overloads build the view tree and
 * pass it to bind, which finds each of the four children by id in turn. The constructor runs only
 * when all four are found; otherwise bind reports the first missing id.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the fragment_stories_sub_category layout: the sub-category grid, its
 * progress bar and the ad frames.
 */
public final class FragmentStoriesSubCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStoriesSubCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull FrameLayout flAdplaceholder,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for LayoutParams, then added by hand if requested.
    // This means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stories_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // which the code below turns into a readable name.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than found, since findChildViewById does not match the root
      // itself. A root of another type raises ClassCastException here.
      return new FragmentStoriesSubCategoryBinding((RelativeLayout) rootView, adsLayout,
          flAdplaceholder, progressBar, recyclerView);
    }
    // Example: if progressBar is missing, adsLayout and fl_adplaceholder were already found, so
    // the message names progressBar in package:id/progressBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
