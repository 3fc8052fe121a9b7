/*
 * Binds one language_item card into typed references to its check mark, flag image and name label.
 * The inflate overloads create the view tree and call bind, which casts the root to CardView and
 * then finds the three children by id. The binding is created only when every lookup succeeds.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the language_item layout; cardView and the root are the same CardView.
 */
public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView name;

  private LanguageItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView checkMark, @NonNull ImageView flag, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkMark = checkMark;
    this.flag = flag;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only on request. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast because findChildViewById searches only below it. It runs before any
      // lookup, so a non-CardView root throws ClassCastException first.
      CardView cardView = (CardView) rootView;

      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // name is looked up last, so it is reported only when checkMark and flag are both present.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The same CardView is passed as both the root and cardView.
      return new LanguageItemBinding((CardView) rootView, cardView, checkMark, flag, name);
    }
    // Example: if flag is missing, id is R.id.flag and the message ends with package:id/flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
