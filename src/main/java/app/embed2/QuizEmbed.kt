/*
 * Quiz Embed variant whose attachment id, URL and title are all required, non-null strings.
 */
package app.embed2

data class QuizEmbed(val attachmentId: String, val url: String, val title: String) : Embed()
