/*
 * Holds typed references to the root and twelve child views of the fragment_text_repeater layout.
 * Both inflate methods inflate that layout and hand the result to bind. bind looks up each view by
 * ID in field order and calls the private constructor only when none is missing; otherwise it
 * throws an exception naming the missing ID. Fields are final and assigned only in the
 * constructor.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class FragmentTextRepeaterBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind obtains it by casting the given view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final Button btGenerate;

  @NonNull
  public final LinearLayout copyText;

  /**
   * Declared as TextView while etText and etTimes are EditText. findChildViewById is generic, so
   * the type comes from this declaration, and a view in the layout that is not assignable to it
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final TextView etSize;

  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etTimes;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout outputBox;

  @NonNull
  public final TextView outputTv;

  @NonNull
  public final LinearLayout shareText;

  /**
   * Called only from bind. Arguments are passed by position, so the order here must match the call
   * in bind; swapping two LinearLayouts such as copyText and inputLayout would still compile.
   */
  private FragmentTextRepeaterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
      @NonNull LinearLayout adsLayout, @NonNull Button btGenerate, @NonNull LinearLayout copyText,
      @NonNull TextView etSize, @NonNull EditText etText, @NonNull EditText etTimes,
      @NonNull FrameLayout flAdplaceholder, @NonNull LinearLayout inputLayout,
      @NonNull RelativeLayout outputBox, @NonNull TextView outputTv,
      @NonNull LinearLayout shareText) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.btGenerate = btGenerate;
    this.copyText = copyText;
    this.etSize = etSize;
    this.etText = etText;
    this.etTimes = etTimes;
    this.flAdplaceholder = flAdplaceholder;
    this.inputLayout = inputLayout;
    this.outputBox = outputBox;
    this.outputTv = outputTv;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view originally passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentTextRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is a separate step, so inflate returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_text_repeater, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view inflated from fragment_text_repeater; lookups search below rootView, not rootView
   * itself.
   */
  @NonNull
  public static FragmentTextRepeaterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried. For example, a layout
    // without et_times leaves id equal to R.id.et_times, and inputLayout and later views are never
    // searched.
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

      id = R.id.bt_generate;
      Button btGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btGenerate == null) {
        break missingId;
      }

      id = R.id.copyText;
      LinearLayout copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.etSize;
      TextView etSize = ViewBindings.findChildViewById(rootView, id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.et_times;
      EditText etTimes = ViewBindings.findChildViewById(rootView, id);
      if (etTimes == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.outputBox;
      RelativeLayout outputBox = ViewBindings.findChildViewById(rootView, id);
      if (outputBox == null) {
        break missingId;
      }

      id = R.id.outputTv;
      TextView outputTv = ViewBindings.findChildViewById(rootView, id);
      if (outputTv == null) {
        break missingId;
      }

      id = R.id.shareText;
      LinearLayout shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // All twelve views were found; the root must be a RelativeLayout or the cast throws.
      return new FragmentTextRepeaterBinding((RelativeLayout) rootView, ads, adsLayout, btGenerate,
          copyText, etSize, etText, etTimes, flAdplaceholder, inputLayout, outputBox, outputTv,
          shareText);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
