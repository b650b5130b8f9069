/*
 * Runs once, after the title's first layout. When the title wraps past maxLines, it cuts the text
 * and appends an ellipsis. It then highlights again the longest part of the distinction text that
 * survived the cut.
 */
package app.news.handlers

import android.text.Layout
import android.view.ViewTreeObserver
import app.model.ATitleDistinction as TitleDistinction

class TitleEllipsisListener(val view: NewsEntryView, val distinction: TitleDistinction) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layout: Layout = view.mTitle.layout
        val maxLines = view.mTitle.maxLines
        val lineCount = layout.lineCount
        if (lineCount > maxLines) {
            val index = layout.getLineEnd(maxLines - 1)
            view.mTitle.setText("${view.mTitle.text.subSequence(0, index - 3)}...")

            val a = distinction.value
            val b = view.mTitle.text.toString()

            // Longest common substring of the distinction text and the shortened title
            val table = Array(a.length) { IntArray(b.length) }
            var maxLength = 0
            var result = ""

            for (i in a.indices) {
                for (j in b.indices) {
                    if (a[i] == b[j]) {
                        table[i][j] = if (i == 0 || j == 0) 1 else table[i - 1][j - 1] + 1
                        if (table[i][j] > maxLength) {
                            //found longer common part
                            maxLength = table[i][j]
                            result = ""
                        }
                        // The match is case-sensitive. Among equally long matches, the one ending
                        // latest in the distinction text wins, and an empty result skips the new
                        // highlight.
                        if (table[i][j] == maxLength) {
                            result = a.substring(i - maxLength + 1, i + 1)
                        }
                    }
                }
            }
            if (result.isNotEmpty())
                view.highlightTitle(result, distinction, view.channelStyle, view.channelLayout)
        }

    }
}
