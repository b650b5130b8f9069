// Stand-in for Google Analytics for Firebase's flag readers under shrunk names (library insides,
// reached only from audio.control.AudioPlaybackController kinds 22-29, which no app code uses, and
// app.sync.TaskDispatcher's flag reader):
// every flag reads as off or zero.
package com.google.android.gms.internal.measurement

object zzags {
    @JvmStatic fun zzn(): Boolean = false
    @JvmStatic fun zzan(): Long = 0L
    @JvmStatic fun zzt(): Long = 0L
    @JvmStatic fun zzP(): Boolean = false
    @JvmStatic fun zzL(): Boolean = false
    @JvmStatic fun zzQ(): Long = 0L
    @JvmStatic fun zzK(): Boolean = false
    @JvmStatic fun zzaq(): Long = 0L
    @JvmStatic fun zzaw(): Boolean = false
    @JvmStatic fun zzV(): Boolean = false
    @JvmStatic fun zzN(): Boolean = false
    @JvmStatic fun zzU(): Boolean = false
    @JvmStatic fun zzf(): Boolean = false
}

object zzagy {
    @JvmStatic fun zza(): Boolean = false
}

object zzahq {
    @JvmStatic fun zza(): Boolean = false
}

object zzahe {
    @JvmStatic fun zza(): Boolean = false
}

object zzahh {
    @JvmStatic fun zzb(): Boolean = false
}
