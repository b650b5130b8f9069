package pl.obsalix.news.backend.api.pojo.reels

/**
 * A reader's emotion on a reel; UNKNOWN stands for a name the app does not know.
 */
enum class EmotionType { LIKE, RELEVANT, HAHA, SHOCK, SAD, ANGRY, UNKNOWN }
