/*
 * Presents the lines of reader.b, cast to BufferedReader, as an Iterator<String>. hasNext reads
 * one line ahead and caches it, and next hands that line out and clears the cache.
 */
package app.reader

import androidx.core.view.a1_2
import java.io.BufferedReader
import java.util.NoSuchElementException

class ReaderLineIterator(val reader: a1_2) : Iterator<String> {
    private var pendingLine: String? = null
    /**
     * Becomes true once readLine returns null, so the reader is not read again.
     */
    private var endReached = false

    override fun hasNext(): Boolean {
        if (pendingLine == null && !endReached) {
            pendingLine = (reader.b as BufferedReader).readLine()
            if (pendingLine == null) {
                endReached = true
            }
        }
        return pendingLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val line = pendingLine!!
        // Clearing the cache makes the next hasNext read a fresh line.
        pendingLine = null
        return line
    }
}
