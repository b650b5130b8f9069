package ads.tracking

/** The stages of a video and its ads that the stream tracker reports. */
enum class AdsLoadState {
    INIT,
    PLAY,
    PAUSE,
    SEEK,
    COMPLETE,
    ERROR,
    FULLSCREEN,
    FIRST_QUARTILE,
    MIDPOINT,
    THIRD_QUARTILE,
    RES_CHANGE,
    VOLUME_CHANGE,
    MUTE_CHANGE
}
