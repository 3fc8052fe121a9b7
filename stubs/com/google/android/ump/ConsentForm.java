// Stand-in for Google UMP's ConsentForm (com.google.android.ump:user-messaging-platform): here only its dismissal listener.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    /** Told when a consent or privacy form closes; the error is null when all went well. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
