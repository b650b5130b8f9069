package app.viewmodel

import androidx.lifecycle.x0_2
import kotlin.reflect.KClass
import callback.Callback2

/**
 * Internal utility class to hold the details required to build a ViewModel instance for any given
 * ViewModel.
 */
internal class ViewModelInitializer<T : x0_2>(
    val clazz: KClass<T>,
    val initializer: Callback2<MutableCreationExtras, T>
)
