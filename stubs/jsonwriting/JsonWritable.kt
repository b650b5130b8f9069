// Stand-in for a JSON-writable interface the shrinker renamed (renamed by the shrinker; reached only from androidx.room.s_2 roles).
package jsonwriting

import android.util.JsonWriter

interface JsonWritable {
    fun writeJson(writer: JsonWriter)
}
