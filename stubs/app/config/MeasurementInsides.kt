// Stand-ins for Google Analytics for Firebase's shrunk insides that app.delegate.MultiDelegate
// names in app.config: the service base with its log levels, and the network callback interface.
package app.config

import android.util.Log
import com.google.android.gms.measurement.internal.zzgs

open class i0_2 {
    @JvmField
    val a = Service()

    class Service {
        private val levels = Levels()

        fun zzaW(): Levels = levels
    }

    class Levels {
        fun zzb() = zzgs(Log.ERROR)
        fun zzc() = zzgs(Log.ERROR)
        fun zzd() = zzgs(Log.ERROR)
        fun zze() = zzgs(Log.WARN)
        fun zzf() = zzgs(Log.WARN)
        fun zzh() = zzgs(Log.WARN)
        fun zzi() = zzgs(Log.INFO)
        fun zzj() = zzgs(Log.VERBOSE)
        fun zzk() = zzgs(Log.DEBUG)
    }
}

interface u_2 {
    fun c(name: String?, code: Int, error: Throwable?, data: ByteArray?, values: Map<*, *>?)
}
