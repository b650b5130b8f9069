// Stand-in for ExoPlayer's DASH media source insides (its manifest loader and the stored manifest
// error, private in the real class); reached only from app.dispatch3.CallbackHolder's
// maybeThrowError, which no app code runs.
package dash

import java.io.IOException
import loading.ErrorThrower

class DashMediaSource(@JvmField val loader: ErrorThrower) {
    @JvmField
    var manifestError: IOException? = null
}
