/*
 * Builds view models from a fixed list of initializers: b picks the first initializer whose clazz
 * equals the requested class and runs it with the given extras.
 */
package app.viewmodel

import androidx.lifecycle.a1_2
import androidx.lifecycle.x0_2

internal class ViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : a1_2 {

    private val initializers = initializers

    override fun <T : x0_2> b(
        modelClass: Class<*>,
        extras: MutableCreationExtras
    ): x0_2 {
        var viewModel: x0_2? = null
        val modelKClass = modelClass.kotlin

        val initializer = initializers.find { it.clazz == modelKClass }
        if (initializer != null) {
            viewModel = initializer.initializer.invoke(extras)
        }

        // A class with no matching initializer throws IllegalArgumentException with the class
        // name.
        return viewModel
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${modelKClass.simpleName}"
            )
    }
}
