// Stand-in for the Facebook share SDK's CameraEffectArguments.Builder (shrunk): the arguments
// bundle; used only by app.parcel.ParcelableCreator kind 27.
package app.dispatch2

import android.os.Bundle

class ArgumentsBuilder {
    @JvmField
    val params = Bundle()
}
