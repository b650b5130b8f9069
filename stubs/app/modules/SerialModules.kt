// Stand-in for kotlinx-serialization's empty serializers module (EmptySerializersModule); reached only
// from InAppUpdateHelper's json field.
package app.modules

import codec.CodecFormat

class SerialModules private constructor() : CodecFormat {
    companion object {
        @JvmField
        val DEFAULT = SerialModules()
    }
}
