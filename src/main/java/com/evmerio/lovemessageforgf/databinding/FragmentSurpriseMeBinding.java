/*
 * Binds the views of the fragment_surprise_me layout to typed, final fields so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up seventeen child views by ID in a fixed order and builds the instance through the private
 * constructor only when every one is found; otherwise it throws, naming the first missing ID.
 * Every field is set once in the constructor and never reassigned, so one binding always refers to
 * one view tree.
 */
package com.evmerio.lovemessageforgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentSurpriseMeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
     * casting the view it was given to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This and each public view field below is non-null by construction, because bind refuses to
     * create the binding when any lookup returns null.
     */
    @NonNull
    public final RelativeLayout ads;

    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final ImageView animation;

    @NonNull
    public final RelativeLayout animationLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout copyBtn;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final CardView messageViewLayout;

    @NonNull
    public final RelativeLayout messageViewLayout2;

    @NonNull
    public final TextView msgTextView;

    @NonNull
    public final ImageView s1;

    @NonNull
    public final ImageView s2;

    @NonNull
    public final ImageView s3;

    @NonNull
    public final LinearLayout saveBtn;

    @NonNull
    public final LinearLayout shareBtn;

    /**
     * Only bind calls this constructor, after all lookups succeed. The parameter order must match
     * the argument order in bind: several parameters share a type, such as the three ImageViews,
     * so a swap would still compile but bind views to the wrong fields.
     */
    private FragmentSurpriseMeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ads,
            @NonNull LinearLayout adsLayout, @NonNull ImageView animation,
            @NonNull RelativeLayout animationLayout, @NonNull LinearLayout bottomLayout,
            @NonNull LinearLayout copyBtn, @NonNull FrameLayout flAdplaceholder,
            @NonNull FrameLayout frameLayout, @NonNull RelativeLayout mainLayout,
            @NonNull CardView messageViewLayout, @NonNull RelativeLayout messageViewLayout2,
            @NonNull TextView msgTextView, @NonNull ImageView s1, @NonNull ImageView s2,
            @NonNull ImageView s3, @NonNull LinearLayout saveBtn, @NonNull LinearLayout shareBtn) {
        this.rootView = rootView;
        this.ads = ads;
        this.adsLayout = adsLayout;
        this.animation = animation;
        this.animationLayout = animationLayout;
        this.bottomLayout = bottomLayout;
        this.copyBtn = copyBtn;
        this.flAdplaceholder = flAdplaceholder;
        this.frameLayout = frameLayout;
        this.mainLayout = mainLayout;
        this.messageViewLayout = messageViewLayout;
        this.messageViewLayout2 = messageViewLayout2;
        this.msgTextView = msgTextView;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.saveBtn = saveBtn;
        this.shareBtn = shareBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view that was handed to bind, so the root and the looked-up fields belong to
        // the same tree.
        return rootView;
    }

    @NonNull
    public static FragmentSurpriseMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSurpriseMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // parameters from parent without adding it. With attachToRoot true, inflate would return
        // parent instead of the inflated root, and bind would then receive the wrong view.
        View root = inflater.inflate(R.layout.fragment_surprise_me, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a view already inflated from fragment_surprise_me. Each lookup uses
     * ViewBindings.findChildViewById, which searches inside the children of rootView rather than
     * rootView itself and returns null instead of throwing when an ID is absent.
     */
    @NonNull
    public static FragmentSurpriseMeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The labeled block turns every failed lookup into a jump past the return. id always holds
        // the ID of the lookup just attempted, so the code after the block knows which view to
        // report. For example, if both msg_textView and s1 are absent, the msg_textView check
        // breaks out first and s1 is never looked up.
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

            id = R.id.animation;
            ImageView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.animationLayout;
            RelativeLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
            if (animationLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.copyBtn;
            LinearLayout copyBtn = ViewBindings.findChildViewById(rootView, id);
            if (copyBtn == null) {
                break missingId;
            }

            id = R.id.fl_adplaceholder;
            FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
            if (flAdplaceholder == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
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

            id = R.id.message_view_layout2;
            RelativeLayout messageViewLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (messageViewLayout2 == null) {
                break missingId;
            }

            id = R.id.msg_textView;
            TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
            if (msgTextView == null) {
                break missingId;
            }

            id = R.id.s1;
            ImageView s1 = ViewBindings.findChildViewById(rootView, id);
            if (s1 == null) {
                break missingId;
            }

            id = R.id.s2;
            ImageView s2 = ViewBindings.findChildViewById(rootView, id);
            if (s2 == null) {
                break missingId;
            }

            id = R.id.s3;
            ImageView s3 = ViewBindings.findChildViewById(rootView, id);
            if (s3 == null) {
                break missingId;
            }

            id = R.id.saveBtn;
            LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            LinearLayout shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The cast assumes the root is a
            // RelativeLayout and throws ClassCastException otherwise.
            return new FragmentSurpriseMeBinding((RelativeLayout) rootView, ads, adsLayout,
                    animation, animationLayout, bottomLayout, copyBtn, flAdplaceholder, frameLayout,
                    mainLayout, messageViewLayout, messageViewLayout2, msgTextView, s1, s2, s3,
                    saveBtn, shareBtn);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; the caller gets either a fully populated instance
        // or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
