// Stand-in for Google UMP's FormError (com.google.android.ump:user-messaging-platform): why a consent step failed.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
