// Stand-in for a library's hour formatter; reached only from app.callbacks.CallbackDispatcher
// kind 7, which no app code creates.
package app.text

interface TextFormatter {
    fun format(hour: Int?): Any?
}
