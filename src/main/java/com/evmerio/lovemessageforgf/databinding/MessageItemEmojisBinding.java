/*
 * Binds the message_item_emojis layout to typed references for its LinearLayout root and eleven
 * child views. Both inflate methods end in bind, and callers with an already inflated root can
 * call bind directly. bind looks up each required child by id in a fixed order and builds the
 * object only when every lookup succeeds. The instance then exposes each view as a final public
 * field, assigned once by the private constructor.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class MessageItemEmojisBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btFontChange;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout copyText;

  @NonNull
  public final LinearLayout editBt;

  @NonNull
  public final ImageView favBt;

  @NonNull
  public final RelativeLayout lockImage;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CardView messageViewLayout;

  /**
   * Typed EditText, so bind only accepts an editable text view under msg_textView; a view of
   * another class there fails the cast instead of raising the missing-view error.
   */
  @NonNull
  public final EditText msgTextView;

  @NonNull
  public final LinearLayout shareText;

  @NonNull
  public final ImageView wave;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found.
   */
  private MessageItemEmojisBinding(@NonNull LinearLayout rootView, @NonNull ImageView btFontChange,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout copyText,
      @NonNull LinearLayout editBt, @NonNull ImageView favBt, @NonNull RelativeLayout lockImage,
      @NonNull RelativeLayout mainLayout, @NonNull CardView messageViewLayout,
      @NonNull EditText msgTextView, @NonNull LinearLayout shareText, @NonNull ImageView wave) {
    this.rootView = rootView;
    this.btFontChange = btFontChange;
    this.buttonLayout = buttonLayout;
    this.copyText = copyText;
    this.editBt = editBt;
    this.favBt = favBt;
    this.lockImage = lockImage;
    this.mainLayout = mainLayout;
    this.messageViewLayout = messageViewLayout;
    this.msgTextView = msgTextView;
    this.shareText = shareText;
    this.wave = wave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so parent can supply layout parameters without the inflater
    // adding the view; attachment is done below, and passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.message_item_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemEmojisBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bt_font_change;
      ImageView btFontChange = ViewBindings.findChildViewById(rootView, id);
      // If bt_font_change is found but buttonLayout is not, id still holds R.id.buttonLayout when
      // the block is left, so the error names that view and no later lookups run.
      if (btFontChange == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.copyText;
      LinearLayout copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.edit_bt;
      LinearLayout editBt = ViewBindings.findChildViewById(rootView, id);
      if (editBt == null) {
        break missingId;
      }

      id = R.id.fav_bt;
      ImageView favBt = ViewBindings.findChildViewById(rootView, id);
      if (favBt == null) {
        break missingId;
      }

      id = R.id.lockImage;
      RelativeLayout lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message_view_layout;
      CardView messageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageViewLayout == null) {
        break missingId;
      }

      id = R.id.msg_textView;
      EditText msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.shareText;
      LinearLayout shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.wave;
      ImageView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // child lookups have succeeded.
      return new MessageItemEmojisBinding((LinearLayout) rootView, btFontChange, buttonLayout,
          copyText, editBt, favBt, lockImage, mainLayout, messageViewLayout, msgTextView, shareText,
          wave);
    }
    // getResourceName gives the full resource name in package:type/entry form, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
