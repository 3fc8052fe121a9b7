/*
 * Binds the rateus_dialog layout to its LinearLayout root, two Button views and one TextView.
 * inflate creates the view tree and passes its root to bind, which can also bind a root inflated
 * elsewhere. bind searches btn_later, btn_yes and ratedailog_text in that order and throws naming
 * the first absent id, so every returned binding holds all three.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class RateusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView ratedailogText;

  /**
   * Private; only bind constructs the object, after each lookup succeeded.
   */
  private RateusDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnYes, @NonNull TextView ratedailogText) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnYes = btnYes;
    this.ratedailogText = ratedailogText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only; the root is added below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rateus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateusDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        // Leaving here keeps id at R.id.btn_later, so the exception names that view and the two
        // remaining lookups are skipped.
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ratedailog_text;
      TextView ratedailogText = ViewBindings.findChildViewById(rootView, id);
      if (ratedailogText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RateusDialogBinding((LinearLayout) rootView, btnLater, btnYes, ratedailogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
