/*
 * Reads and writes InAppUpdateRemoteConfig as three int elements. The descriptor fixes the element
 * order, and serialize, deserialize and childSerializers all use the same indices 0, 1 and 2.
 */
package app.inappupdate

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.json.internal.r

import app.generated.GeneratedSerializer
import app.generated.IntSerializer
import app.generated.PluginGeneratedDescriptor
import app.serial.TypeDescriptor
import app.serialization.Decoder
import app.strategy.DeserializationStrategy

object InAppUpdateRemoteConfigSerializer : GeneratedSerializer<InAppUpdateRemoteConfig> {
    override val descriptor: TypeDescriptor = PluginGeneratedDescriptor(
        "pl.obsalix.msb.inappupdate.gms.GMSInAppUpdateService.InAppUpdateRemoteConfig",
        this, 3
    ).apply {
        addElement("affectVersionsBelow", false)
        addElement("flexibleUpdateDaysValue", false)
        addElement("immediateUpdateDaysValue", false)
    }

    /**
     * Passes each property with its descriptor index to k, in index order, then calls u with the
     * descriptor.
     */
    override fun serialize(encoder: r, value: InAppUpdateRemoteConfig) {
        val composite = encoder.a(descriptor)
        composite.k(0, value.affectVersionsBelow, descriptor)
        composite.k(1, value.flexibleUpdateDaysValue, descriptor)
        composite.k(2, value.immediateUpdateDaysValue, descriptor)
        composite.u(descriptor)
    }

    /**
     * Elements may arrive in any order, and each index read sets one bit in seen1, which becomes
     * the constructor's first argument. Example: input holding only flexibleUpdateDaysValue and
     * immediateUpdateDaysValue gives seen1 = 0x2 or 0x4 = 6, and affectVersionsBelow stays 0.
     */
    override fun deserialize(decoder: Decoder): InAppUpdateRemoteConfig {
        var seen1 = 0
        var readMore = 1
        val d = decoder.beginStructure(descriptor)
        var affectVersionsBelow = 0
        var flexibleUpdateDaysValue = 0
        var immediateUpdateDaysValue = 0
        while (readMore != 0) {
            // decodeElementIndex returns -1 once no elements remain. Any index beyond 2 throws
            // UnknownFieldException instead of being skipped.
            when (val index = d.decodeElementIndex(descriptor)) {
                // all elements read
                -1 -> readMore = 0
                0 -> {
                    affectVersionsBelow = d.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    flexibleUpdateDaysValue = d.decodeIntElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    immediateUpdateDaysValue = d.decodeIntElement(descriptor, 2)
                    seen1 = seen1 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        d.endStructure(descriptor)
        return InAppUpdateRemoteConfig(
            seen1,
            affectVersionsBelow,
            flexibleUpdateDaysValue,
            immediateUpdateDaysValue
        )
    }

    /**
     * One IntSerializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<DeserializationStrategy<*>> = arrayOf(
        IntSerializer, IntSerializer, IntSerializer
    )
}
