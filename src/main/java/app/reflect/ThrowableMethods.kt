/*
 * Looks up, once when the class is initialized, the public Throwable.addSuppressed method that
 * takes exactly one Throwable. It exposes that method as addSuppressedMethod, which stays null
 * when no such method exists.
 */
package app.reflect

import java.lang.reflect.Method

abstract class ThrowableMethods {

    companion object {

        @JvmField
        val addSuppressedMethod: Method?

        init {
            // getMethods lists public methods including inherited ones, so overloads with other
            // parameter lists are filtered out below.
            val throwableMethods = Throwable::class.java.methods

            var addSuppressed: Method? = null
            for (throwableMethod in throwableMethods) {
                if (throwableMethod.name != "addSuppressed") {
                    continue
                }

                val parameterTypes = throwableMethod.parameterTypes
                val parameterTypesSize = parameterTypes.size
                if (parameterTypesSize != 1) {
                    continue
                }
                if (parameterTypes[0] != Throwable::class.java) {
                    continue
                }

                // The first match wins.
                addSuppressed = throwableMethod
                break
            }
            addSuppressedMethod = addSuppressed

            // the result of this lookup is not kept
            for (throwableMethod in throwableMethods) {
                if (throwableMethod.name != "getSuppressed") {
                    continue
                }

                break
            }
        }

    }

}
