/*
 * Wraps the fragment_valentine_message layout: a RelativeLayout root, three ad-related containers
 * and a RecyclerView, all held in final fields. Inflation through either inflate method ends in
 * bind. bind finds each child by ID in field order and constructs the binding only if all four
 * exist, throwing with the first missing ID otherwise.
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

public final class FragmentValentineMessageBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and obtained in bind by casting the given view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, with arguments in exactly this order after all four views were found.
   */
  private FragmentValentineMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ads, @NonNull LinearLayout adsLayout,
      @NonNull FrameLayout flAdplaceholder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.flAdplaceholder = flAdplaceholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentValentineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment and no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValentineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters, so the return value is the layout's root, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_valentine_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValentineMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup being tried. If fl_adplaceholder is absent, for example, the block
    // exits with id equal to R.id.fl_adplaceholder and recyclerView is never searched.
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

      // All four lookups succeeded; the root must be a RelativeLayout for this cast.
      return new FragmentValentineMessageBinding((RelativeLayout) rootView, ads, adsLayout,
          flAdplaceholder, recyclerView);
    }
    // Looks up the resource name of the failing ID so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
