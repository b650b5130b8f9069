package com.chibatching.kotpref.gsonpref

import androidx.work.k0_2
import com.chibatching.kotpref.KotprefModel
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stand-in for kotpref's nullable Gson preference (its gson-support module is not served here):
 * keeps the value as JSON under the property's name, written and read with the Gson in k0_2.a_3.
 */
class b_2<T>(private val type: Type) : ReadWriteProperty<KotprefModel, T?> {
    override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T? =
        thisRef.preferences.getString(property.name, null)?.let { k0_2.a_3!!.fromJson<T>(it, type) }

    override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T?) {
        thisRef.preferences.edit().putString(property.name, value?.let { k0_2.a_3!!.toJson(it, type) }).apply()
    }
}
