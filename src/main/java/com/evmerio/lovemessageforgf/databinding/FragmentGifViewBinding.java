/*
 * Holds typed references to the children of the fragment_gif_view layout under a RelativeLayout
 * root: an ad row, an ad frame, an empty-state text, the GIF list and a title text. inflate feeds
 * the inflated root to bind, which finds all five children in id order before constructing. A
 * missing child aborts with a NullPointerException that names it.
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
 * Holds the views of the fragment_gif_view layout, used by the GIF list and the favourite GIFs.
 */
public final class FragmentGifViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView gifEmpty;

  @NonNull
  public final RecyclerView gifRecycler;

  @NonNull
  public final TextView gifTitle;

  private FragmentGifViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull FrameLayout flAdplaceholder, @NonNull TextView gifEmpty,
      @NonNull RecyclerView gifRecycler, @NonNull TextView gifTitle) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.gifEmpty = gifEmpty;
    this.gifRecycler = gifRecycler;
    this.gifTitle = gifTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent only shapes layout params. addView below
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gif_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifViewBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks to the throw with id still holding that lookup's id. With
    // adsLayout, fl_adplaceholder and gif_empty present but gif_recycler absent, the message names
    // gif_recycler and gif_title is never looked up.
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

      id = R.id.gif_empty;
      TextView gifEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gifEmpty == null) {
        break missingId;
      }

      id = R.id.gif_recycler;
      RecyclerView gifRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gifRecycler == null) {
        break missingId;
      }

      id = R.id.gif_title;
      TextView gifTitle = ViewBindings.findChildViewById(rootView, id);
      if (gifTitle == null) {
        break missingId;
      }

      // Because of this cast, a root that is not a RelativeLayout throws ClassCastException, but
      // only once all five children were found.
      return new FragmentGifViewBinding((RelativeLayout) rootView, adsLayout, flAdplaceholder,
          gifEmpty, gifRecycler, gifTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
