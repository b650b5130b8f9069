package com.google.firebase.remoteconfig;

import app.configerror.ConfigErrorCode;
import com.google.firebase.FirebaseException;

/** Stand-in for Firebase Remote Config's server error (firebase-config is not served). */
public class FirebaseRemoteConfigServerException extends FirebaseException {
    public final int httpStatusCode;
    public final ConfigErrorCode code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, ConfigErrorCode code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
