/*
 * Binds the fragment_home layout, whose root is a DrawerLayout. The bound children are an ads
 * RelativeLayout, two LinearLayouts (adsLayout, navView), three Buttons (backBtn, close, favBt), a
 * FrameLayout, a ProgressBar and two RecyclerViews (drawerRecycler, recyclerView). Both inflate
 * overloads pass the inflated root to bind, which looks up ten children by id in alphabetical
 * order and casts the root for the drawerLayout field. Construction happens only after every
 * lookup succeeds, so all eleven public fields are non-null and fixed for the life of the binding.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the fragment_home layout; drawerLayout and the root are the same
 * DrawerLayout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button close;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecycler;

  @NonNull
  public final Button favBt;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The twelve arguments are positional and several types repeat (three Buttons, two
   * LinearLayouts, two RecyclerViews), so swapping same-typed ones in the call inside bind
   * compiles yet binds the wrong views.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull RelativeLayout ads,
      @NonNull LinearLayout adsLayout, @NonNull Button backBtn, @NonNull Button close,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView drawerRecycler,
      @NonNull Button favBt, @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout navView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.backBtn = backBtn;
    this.close = close;
    this.drawerLayout = drawerLayout;
    this.drawerRecycler = drawerRecycler;
    this.favBt = favBt;
    this.flAdplaceholder = flAdplaceholder;
    this.navView = navView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a non-null parent provide layout params while this method decides
    // about attaching; attachToParent true requires that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so the single throw after the block names the view
    // that was absent.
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

      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // drawerLayout is the root itself, cast rather than looked up, and the cast comes after four
      // lookups. A root that is not a DrawerLayout and also lacks ads therefore fails with the
      // missing-view NullPointerException, not ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawerRecycler;
      RecyclerView drawerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (drawerRecycler == null) {
        break missingId;
      }

      id = R.id.favBt;
      Button favBt = ViewBindings.findChildViewById(rootView, id);
      if (favBt == null) {
        break missingId;
      }

      // Example: with the first six children present and fl_adplaceholder absent, id holds
      // R.id.fl_adplaceholder when the block is left, and navView, progressBar and recyclerView
      // are not searched.
      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.navView;
      LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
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

      // rootView is cast again here, but the earlier cast to the same type has already succeeded,
      // so this one cannot fail.
      return new FragmentHomeBinding((DrawerLayout) rootView, ads, adsLayout, backBtn, close,
          drawerLayout, drawerRecycler, favBt, flAdplaceholder, navView, progressBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
