package navigation

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method

/** What navigation's navArgs() lazy shares: the fromBundle method found per args class, and its signature. */
object NavArgsLookup {
    @JvmField
    val methodCache = ArrayMap<Any, Method>()

    @JvmField
    val fromBundleSignature = arrayOf<Class<*>>(Bundle::class.java)
}
