/*
 * Gives typed fields for the fragment_generated_love_letter layout: five Buttons (back, copy,
 * refresh, save, share) and an ImageView inside a RelativeLayout root. inflate builds the view
 * tree and hands it to bind, which looks up the six children one by one in alphabetical id order.
 * The constructor runs only after all six are found, so callers never see a partly bound instance.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class FragmentGeneratedLoveLetterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final Button copyBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final Button shareBtn;

  /**
   * The arguments are positional and five share the Button type, so swapping two of them in the
   * call inside bind would compile yet bind the wrong buttons.
   */
  private FragmentGeneratedLoveLetterBinding(@NonNull RelativeLayout rootView, @NonNull Button backBtn, @NonNull Button copyBtn, @NonNull ImageView imageView, @NonNull Button refreshBtn, @NonNull Button saveBtn, @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.copyBtn = copyBtn;
    this.imageView = imageView;
    this.refreshBtn = refreshBtn;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratedLoveLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratedLoveLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_generated_love_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratedLoveLetterBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so the throw after this block reports the first
    // missing child. If backBtn and copyBtn exist but imageView does not, the message names
    // imageView and the three later buttons are not searched.
    missingId: {
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      Button copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only after all six children were found.
      return new FragmentGeneratedLoveLetterBinding((RelativeLayout) rootView, backBtn, copyBtn, imageView, refreshBtn, saveBtn, shareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
