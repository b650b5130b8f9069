// Stand-in for a library's day-keyed counter store (the days are kept as formatted dates under
// preference keys); reached only from app.callbacks.CallbackDispatcher kind 8, which no app code
// creates.
package app.sync

import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateKeyFormatter {
    fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))

    companion object {
        @JvmField
        val countKey = longPreferencesKey("count")
    }
}
