/*
 * A news item split into sentences for speech, with a current sentence index starting at zero.
 */
package app.speech

data class TextToSpeechData constructor(
    val newsId: String,
    val title: String,
    val sentences: ArrayList<String>,
    var currentSentence: Int = 0
)
