/*
 * Turns an inflated fragment_message view tree into one object with typed references to its
 * drawer, its two lists, its buttons and its ad containers. Both inflate overloads end in bind,
 * and callers that already hold the view tree call bind directly. bind looks up each child once
 * and passes the results to the private constructor, so a binding is only created when every
 * required view was found. All fields are final and are set once, and getRoot hands the
 * DrawerLayout root to the fragment to display.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the fragment_message layout: the drawer, the message list and the ad
 * frames. drawerLayout is the root itself.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView close;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecycler;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout ads,
      @NonNull LinearLayout adsLayout, @NonNull TextView backBtn, @NonNull TextView close,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerRecycler,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.backBtn = backBtn;
    this.close = close;
    this.drawerLayout = drawerLayout;
    this.drawerRecycler = drawerRecycler;
    this.flAdplaceholder = flAdplaceholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent only
    // supplies LayoutParams for the root. The root is then added by hand, which means parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. At that point id still
    // holds the id being looked up, so the error names the first missing view in this lookup
    // order.
    missingId: {
      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.adsLayout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast rather than looked up.
      // If the layout's root is not a DrawerLayout, bind fails here with ClassCastException, not
      // with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_recycler;
      RecyclerView drawerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecycler == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMessageBinding((DrawerLayout) rootView, ads, adsLayout, backBtn, close,
          drawerLayout, drawerRecycler, flAdplaceholder, recyclerView);
    }
    // Example: ads and adsLayout are found but back_btn is not. id is then R.id.back_btn, and the
    // message ends with that resource's full name in package:id/back_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
