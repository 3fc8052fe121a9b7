/*
 * Binds the message_item layout: bind looks up eleven child views by id under a LinearLayout root
 * and wraps them in one holder with public final fields, and both inflate overloads end in bind.
 * Lookups run in declaration order and stop at the first view that is absent. A layout that lacks
 * any of these ids therefore fails when it is bound, with the missing resource name, rather than
 * later with a null field. getRoot returns the root for setContentView or a list item.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the message_item layout, the newer message card: the text on its
 * background, the lock overlay and the action buttons.
 */
public final class MessageItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btFontChange;

  @NonNull
  public final TextView btImgChange;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final ImageView favBt;

  @NonNull
  public final RelativeLayout lockImage;

  @NonNull
  public final CardView messageViewLayout;

  @NonNull
  public final TextView msgTextView;

  @NonNull
  public final Button personalizeBt;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView shareImage;

  @NonNull
  public final TextView shareWhatsApp;

  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btFontChange,
      @NonNull TextView btImgChange, @NonNull TextView copyText, @NonNull ImageView favBt,
      @NonNull RelativeLayout lockImage, @NonNull CardView messageViewLayout,
      @NonNull TextView msgTextView, @NonNull Button personalizeBt, @NonNull TextView saveImage,
      @NonNull TextView shareImage, @NonNull TextView shareWhatsApp) {
    this.rootView = rootView;
    this.btFontChange = btFontChange;
    this.btImgChange = btImgChange;
    this.copyText = copyText;
    this.favBt = favBt;
    this.lockImage = lockImage;
    this.messageViewLayout = messageViewLayout;
    this.msgTextView = msgTextView;
    this.personalizeBt = personalizeBt;
    this.saveImage = saveImage;
    this.shareImage = shareImage;
    this.shareWhatsApp = shareWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce LayoutParams for,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so inflate returns the layout's
    // own root, which bind needs for its cast, rather than the parent.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path below with id still
    // holding the id that was not found; the return at its end is the only normal exit.
    missingId: {
      id = R.id.bt_font_change;
      TextView btFontChange = ViewBindings.findChildViewById(rootView, id);
      if (btFontChange == null) {
        break missingId;
      }

      id = R.id.bt_img_change;
      TextView btImgChange = ViewBindings.findChildViewById(rootView, id);
      if (btImgChange == null) {
        break missingId;
      }

      id = R.id.copyText;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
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

      id = R.id.message_view_layout;
      CardView messageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageViewLayout == null) {
        break missingId;
      }

      id = R.id.msg_textView;
      TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.personalize_bt;
      Button personalizeBt = ViewBindings.findChildViewById(rootView, id);
      if (personalizeBt == null) {
        break missingId;
      }

      id = R.id.saveImage;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      TextView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.shareWhatsApp;
      TextView shareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsApp == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout root of message_item.
      return new MessageItemBinding((LinearLayout) rootView, btFontChange, btImgChange, copyText,
          favBt, lockImage, messageViewLayout, msgTextView, personalizeBt, saveImage, shareImage,
          shareWhatsApp);
    }
    // Reached only through break; getResourceName turns the numeric id into a package:type/name
    // string, for example one ending in id/fav_bt when favBt is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
