// Stand-in for Google UMP's ConsentRequestParameters (com.google.android.ump:user-messaging-platform): the parameters of a consent info update.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder() {
        }

        @NonNull
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
