// Stand-ins for kotlinx-serialization-json insides as the decompiled code names them (the Json
// instance's configuration, defaults and base class); reached only from InAppUpdateHelper's json
// field, which nothing reads.
package app.serialization2

import app.modules.SerialModules
import codec.CodecFormat

interface SerialDescriptor

class JsonConfiguration(
    @JvmField val ignoreUnknownKeys: Boolean,
    @JvmField val isLenient: Boolean,
    @JvmField val coerceInputValues: Boolean,
    @JvmField val explicitNulls: Boolean,
    @JvmField val discriminatorMode: DiscriminatorMode
) : SerialDescriptor

class JsonDefaults(@JvmField val config: JsonConfiguration, @JvmField val module: SerialModules) {
    companion object {
        @JvmField
        val DEFAULT = JsonDefaults(JsonConfiguration(false, false, false, true, DiscriminatorMode.POLYMORPHIC), SerialModules.DEFAULT)
    }
}

abstract class AbstractSerializer(@JvmField val configuration: SerialDescriptor, @JvmField val module: CodecFormat)
