package app.configerror;

/** Stand-in for Firebase Remote Config's error codes (firebase-config is not served). */
public enum ConfigErrorCode {
    UNKNOWN,
    CONFIG_UPDATE_STREAM_ERROR,
    CONFIG_UPDATE_MESSAGE_INVALID,
    CONFIG_UPDATE_NOT_FETCHED,
    CONFIG_UPDATE_UNAVAILABLE
}
