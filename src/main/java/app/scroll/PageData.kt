/*
 * The news a content view shows, plus its text-to-speech data; ChannelNewsView passes null.
 */
package app.scroll

import app.model.HasDesktopLink
import app.speech.TextToSpeechData

data class PageData(val news: HasDesktopLink, val textToSpeechData: TextToSpeechData?)
