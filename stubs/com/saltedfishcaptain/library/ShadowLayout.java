// Stand-in for SaltedFishCaptain's ShadowLayout (com.saltedfishcaptain.library, a layout that draws a shadow round its child): a plain FrameLayout, no shadow.
package com.saltedfishcaptain.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A frame round its child; the shadow is left out. */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
