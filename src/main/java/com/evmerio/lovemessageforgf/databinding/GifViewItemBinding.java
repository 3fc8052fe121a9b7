/*
 * Binds one gif_view_item row into typed references for its GIF image and its three action buttons
 * under a LinearLayout root. Both inflate overloads delegate to bind, which finds the four
 * children by id in a fixed order. It builds the binding only if all four are found and otherwise
 * throws, naming the first missing id.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

/**
 * Holds the views of the gif_view_item layout: one GIF and its actions.
 */
public final class GifViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gifDownload;

  @NonNull
  public final Button gifFavorite;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final Button gifShare;

  /**
   * Three of the arguments are Button, so their order here and in bind's constructor call must
   * stay in step, or download, favorite and share would be swapped without a compile error.
   */
  private GifViewItemBinding(@NonNull LinearLayout rootView, @NonNull Button gifDownload,
      @NonNull Button gifFavorite, @NonNull ImageView gifImage, @NonNull Button gifShare) {
    this.rootView = rootView;
    this.gifDownload = gifDownload;
    this.gifFavorite = gifFavorite;
    this.gifImage = gifImage;
    this.gifShare = gifShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only sets LayoutParams. The manual addView means a
    // null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.gif_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifViewItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought, so the
    // error path can name it.
    missingId: {
      id = R.id.gif_download;
      Button gifDownload = ViewBindings.findChildViewById(rootView, id);
      if (gifDownload == null) {
        break missingId;
      }

      id = R.id.gif_favorite;
      Button gifFavorite = ViewBindings.findChildViewById(rootView, id);
      if (gifFavorite == null) {
        break missingId;
      }

      id = R.id.gif_image;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.gif_share;
      Button gifShare = ViewBindings.findChildViewById(rootView, id);
      if (gifShare == null) {
        break missingId;
      }

      // The root is cast directly because findChildViewById does not return the root. A root of
      // another type raises ClassCastException.
      return new GifViewItemBinding((LinearLayout) rootView, gifDownload, gifFavorite, gifImage,
          gifShare);
    }
    // Example: with gif_download and gif_favorite found and gif_image missing, the message ends
    // with package:id/gif_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
