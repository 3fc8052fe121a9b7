/*
 * Binds the fragment_splash layout and gives typed, final references to twenty-two child views:
 * buttons, image and text slots, layouts and a progress bar, under a FrameLayout root. Callers
 * either inflate through the overloads, which delegate to bind, or call bind on an existing view.
 * bind resolves each id in a fixed order and builds the instance only after every lookup succeeds.
 * Callers then read the public fields directly and attach getRoot to the screen. An instance holds
 * no state beyond these references.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evmerio.lovemessageforgf.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout exitLayout;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout moreappsview;

  @NonNull
  public final Button noBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final Button yesBtn;

  /**
   * The parameter order must match the call at the end of bind exactly, because many arguments
   * share a type and a swap would still compile. Arguments are stored without checks, so only bind
   * ensures they are non-null.
   */
  private FragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull Button button, @NonNull LinearLayout exitLayout, @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6, @NonNull FrameLayout layoutNative, @NonNull LinearLayout mainLayout, @NonNull LinearLayout moreappsview, @NonNull Button noBtn, @NonNull ProgressBar progressBar, @NonNull Button rateBtn, @NonNull ImageView settingBtn, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull Button yesBtn) {
    this.rootView = rootView;
    this.button = button;
    this.exitLayout = exitLayout;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.layoutNative = layoutNative;
    this.mainLayout = mainLayout;
    this.moreappsview = moreappsview;
    this.noBtn = noBtn;
    this.progressBar = progressBar;
    this.rateBtn = rateBtn;
    this.settingBtn = settingBtn;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent the root gets no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand only when asked. parent must
    // therefore be non-null if attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a null check per field with one shared failure path. Each failed
    // lookup breaks out here, and id keeps the id that just failed.
    missingId: {
      // The lookups run in alphabetical order of id name, and that order decides which missing
      // view is reported when several are absent.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.exitLayout;
      LinearLayout exitLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitLayout == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.layoutNative;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.moreappsview;
      LinearLayout moreappsview = ViewBindings.findChildViewById(rootView, id);
      if (moreappsview == null) {
        break missingId;
      }

      id = R.id.noBtn;
      Button noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      Button yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the root's
      // children. A root of any other type fails here with ClassCastException instead of the
      // missing-view message.
      return new FragmentSplashBinding((FrameLayout) rootView, button, exitLayout, img1, img2, img3, img4, img5, img6, layoutNative, mainLayout, moreappsview, noBtn, progressBar, rateBtn, settingBtn, text1, text2, text3, text4, text5, text6, yesBtn);
    }
    // Example: if every view up to mainLayout is found but moreappsview is not, id is
    // R.id.moreappsview. The exception text then ends with its full resource name in
    // package:id/moreappsview form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, so code using this binding never sees a partly
    // filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
