/*
 * Binds the message_item_old layout to a LinearLayout root and eighteen required child views of
 * several widget types. The inflate overloads create the view tree and pass its root to bind,
 * which can also be called on a root inflated elsewhere. bind checks the ids one after another in
 * a fixed order, stops at the first absent one and reports it, and otherwise hands all eighteen
 * views to the private constructor. The resulting fields are final and public, so callers read the
 * views directly and nothing is looked up again after binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class MessageItemOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final TextView gifTextCopy;

  @NonNull
  public final TextView gifTextDownload;

  @NonNull
  public final TextView gifTextFavorite;

  @NonNull
  public final TextView gifTextShare;

  @NonNull
  public final RelativeLayout imglinear;

  @NonNull
  public final LinearLayout linearTxt;

  @NonNull
  public final LinearLayout lineardown;

  @NonNull
  public final LinearLayout linearmain;

  /**
   * Bound from msg_textView, a different id from msgtxt below; the two fields are separate views.
   */
  @NonNull
  public final TextView msgTextView;

  @NonNull
  public final TextView msgtxt;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final RelativeLayout myImageLock;

  /**
   * The only Button in this binding; the lookup casts to Button, so a view of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final Button personalized;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView share;

  /**
   * Unlike the shareText fields of the other bindings, this one is an ImageView looked up by
   * share_text, not a LinearLayout looked up by shareText.
   */
  @NonNull
  public final ImageView shareText;

  /**
   * Private, reached only from bind once every argument has been found, which is what lets each
   * parameter be marked non-null.
   */
  private MessageItemOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull ImageView fav, @NonNull TextView gifTextCopy, @NonNull TextView gifTextDownload,
      @NonNull TextView gifTextFavorite, @NonNull TextView gifTextShare,
      @NonNull RelativeLayout imglinear, @NonNull LinearLayout linearTxt,
      @NonNull LinearLayout lineardown, @NonNull LinearLayout linearmain,
      @NonNull TextView msgTextView, @NonNull TextView msgtxt, @NonNull ImageView myImage,
      @NonNull RelativeLayout myImageLock, @NonNull Button personalized, @NonNull ImageView save,
      @NonNull ImageView share, @NonNull ImageView shareText) {
    this.rootView = rootView;
    this.copy = copy;
    this.fav = fav;
    this.gifTextCopy = gifTextCopy;
    this.gifTextDownload = gifTextDownload;
    this.gifTextFavorite = gifTextFavorite;
    this.gifTextShare = gifTextShare;
    this.imglinear = imglinear;
    this.linearTxt = linearTxt;
    this.lineardown = lineardown;
    this.linearmain = linearmain;
    this.msgTextView = msgTextView;
    this.msgtxt = msgtxt;
    this.myImage = myImage;
    this.myImageLock = myImageLock;
    this.personalized = personalized;
    this.save = save;
    this.share = share;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so parent only supplies layout parameters; when attachToParent is true
    // the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.message_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemOldBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.copy;
      // The found view is cast to the declared type of the variable it is assigned to, so a view
      // of the wrong class under an id raises ClassCastException rather than the missing-view
      // error.
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        // Each failed lookup leaves id at the id just searched; for example if only share_text is
        // missing, seventeen lookups succeed first and the error names share_text.
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.gif_text_copy;
      TextView gifTextCopy = ViewBindings.findChildViewById(rootView, id);
      if (gifTextCopy == null) {
        break missingId;
      }

      id = R.id.gif_text_download;
      TextView gifTextDownload = ViewBindings.findChildViewById(rootView, id);
      if (gifTextDownload == null) {
        break missingId;
      }

      id = R.id.gif_text_favorite;
      TextView gifTextFavorite = ViewBindings.findChildViewById(rootView, id);
      if (gifTextFavorite == null) {
        break missingId;
      }

      id = R.id.gif_text_share;
      TextView gifTextShare = ViewBindings.findChildViewById(rootView, id);
      if (gifTextShare == null) {
        break missingId;
      }

      id = R.id.imglinear;
      RelativeLayout imglinear = ViewBindings.findChildViewById(rootView, id);
      if (imglinear == null) {
        break missingId;
      }

      id = R.id.linearTxt;
      LinearLayout linearTxt = ViewBindings.findChildViewById(rootView, id);
      if (linearTxt == null) {
        break missingId;
      }

      id = R.id.lineardown;
      LinearLayout lineardown = ViewBindings.findChildViewById(rootView, id);
      if (lineardown == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.msg_textView;
      TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
      if (msgTextView == null) {
        break missingId;
      }

      id = R.id.msgtxt;
      TextView msgtxt = ViewBindings.findChildViewById(rootView, id);
      if (msgtxt == null) {
        break missingId;
      }

      id = R.id.myImage;
      ImageView myImage = ViewBindings.findChildViewById(rootView, id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.myImage_lock;
      RelativeLayout myImageLock = ViewBindings.findChildViewById(rootView, id);
      if (myImageLock == null) {
        break missingId;
      }

      id = R.id.personalized;
      Button personalized = ViewBindings.findChildViewById(rootView, id);
      if (personalized == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_text;
      ImageView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of another class fails only after
      // all eighteen lookups pass.
      return new MessageItemOldBinding((LinearLayout) rootView, copy, fav, gifTextCopy,
          gifTextDownload, gifTextFavorite, gifTextShare, imglinear, linearTxt, lineardown,
          linearmain, msgTextView, msgtxt, myImage, myImageLock, personalized, save, share,
          shareText);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
