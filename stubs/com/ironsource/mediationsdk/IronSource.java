// Stand-in for ironSource mediation's IronSource (com.ironsource.sdk:mediationsdk): the activity lifecycle calls; nothing is mediated here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import androidx.annotation.NonNull;

/** Lifecycle hooks of the mediation SDK. No network is mediated here, so there is nothing to resume or pause. */
public final class IronSource {

    private IronSource() {
    }

    public static void onResume(@NonNull Activity activity) {
    }

    public static void onPause(@NonNull Activity activity) {
    }
}
