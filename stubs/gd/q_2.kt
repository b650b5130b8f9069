// Stand-in for androidx.emoji2's shrunk metadata repo (library insides reached only from
// app.DispatchRunnable kind 12): the typeface and its metadata list.
package gd

import android.graphics.Typeface

class q_2(@JvmField val typeface: Typeface, @JvmField val metadata: Any?)
