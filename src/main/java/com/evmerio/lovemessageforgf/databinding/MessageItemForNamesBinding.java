/*
 * Binds the message_item_for_names layout to a LinearLayout root and five required child views.
 * Inflation goes through inflate, which hands the new root to bind, while bind alone accepts a
 * root inflated elsewhere. bind searches the children in a fixed order and throws on the first id
 * it cannot find, so a returned binding always holds every view.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class MessageItemForNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with the borderLine id satisfies the lookup.
   */
  @NonNull
  public final View borderLine;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout copyText;

  @NonNull
  public final TextView msgTextView;

  @NonNull
  public final LinearLayout shareText;

  /**
   * Only bind calls this, after each child has been found.
   */
  private MessageItemForNamesBinding(@NonNull LinearLayout rootView, @NonNull View borderLine,
      @NonNull LinearLayout btnLayout, @NonNull LinearLayout copyText,
      @NonNull TextView msgTextView, @NonNull LinearLayout shareText) {
    this.rootView = rootView;
    this.borderLine = borderLine;
    this.btnLayout = btnLayout;
    this.copyText = copyText;
    this.msgTextView = msgTextView;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemForNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemForNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets parent provide layout parameters; addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_for_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemForNamesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.borderLine;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      // Example: with borderLine present and btnLayout absent, the block exits with id equal to
      // R.id.btnLayout, and copyText, msg_textView and shareText are never searched.
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.copyText;
      LinearLayout copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.msg_textView;
      TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.shareText;
      LinearLayout shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
      // another class.
      return new MessageItemForNamesBinding((LinearLayout) rootView, borderLine, btnLayout,
          copyText, msgTextView, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
