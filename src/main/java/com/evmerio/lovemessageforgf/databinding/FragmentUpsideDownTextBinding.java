/*
 * Collects the root and fourteen child views of the fragment_upside_down_text layout into final,
 * typed fields. Callers inflate the layout with either inflate method, both of which delegate to
 * bind, or call bind on a root they inflated themselves. bind looks up the views one by one in
 * field order, stopping at the first absent ID with an exception that names it. The instance is
 * created only after every lookup succeeds, so none of the public fields is null.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class FragmentUpsideDownTextBinding implements ViewBinding {
  /**
   * Private root of the tree, handed out only through getRoot.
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
  public final LinearLayout btnLayout;

  /**
   * This and checkBoxReverse share the CheckBox type. The constructor relies on argument position
   * to tell them apart, so their order in the parameter list and in bind's call must stay in step.
   */
  @NonNull
  public final CheckBox checkBoxInvert;

  @NonNull
  public final CheckBox checkBoxReverse;

  @NonNull
  public final LinearLayout copyText;

  /**
   * Typed as TextView, unlike etText; the view in the layout must be assignable to TextView, or
   * the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView etSize;

  @NonNull
  public final EditText etText;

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
   * Reached only through bind once every view has been found; it stores each argument unchanged.
   */
  private FragmentUpsideDownTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ads, @NonNull LinearLayout adsLayout, @NonNull Button btGenerate,
      @NonNull LinearLayout btnLayout, @NonNull CheckBox checkBoxInvert,
      @NonNull CheckBox checkBoxReverse, @NonNull LinearLayout copyText, @NonNull TextView etSize,
      @NonNull EditText etText, @NonNull FrameLayout flAdplaceholder,
      @NonNull LinearLayout inputLayout, @NonNull RelativeLayout outputBox,
      @NonNull TextView outputTv, @NonNull LinearLayout shareText) {
    this.rootView = rootView;
    this.ads = ads;
    this.adsLayout = adsLayout;
    this.btGenerate = btGenerate;
    this.btnLayout = btnLayout;
    this.checkBoxInvert = checkBoxInvert;
    this.checkBoxReverse = checkBoxReverse;
    this.copyText = copyText;
    this.etSize = etSize;
    this.etText = etText;
    this.flAdplaceholder = flAdplaceholder;
    this.inputLayout = inputLayout;
    this.outputBox = outputBox;
    this.outputTv = outputTv;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentUpsideDownTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpsideDownTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the layout's own root,
    // which bind needs, while still taking layout parameters from parent.
    View root = inflater.inflate(R.layout.fragment_upside_down_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated from fragment_upside_down_text. Lookups search the children of
   * rootView and below, and return null rather than throwing for an absent ID.
   */
  @NonNull
  public static FragmentUpsideDownTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves id holding the ID that failed. For example, if checkBoxInvert is absent,
    // id is R.id.checkBoxInvert when the block exits, and checkBoxReverse and every later view are
    // never searched.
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

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.checkBoxInvert;
      CheckBox checkBoxInvert = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInvert == null) {
        break missingId;
      }

      id = R.id.checkBoxReverse;
      CheckBox checkBoxReverse = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxReverse == null) {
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

      // Runs only after all fourteen lookups succeed. The root is cast to RelativeLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentUpsideDownTextBinding((RelativeLayout) rootView, ads, adsLayout, btGenerate,
          btnLayout, checkBoxInvert, checkBoxReverse, copyText, etSize, etText, flAdplaceholder,
          inputLayout, outputBox, outputTv, shareText);
    }
    // Translates the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
