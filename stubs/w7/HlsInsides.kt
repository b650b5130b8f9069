// Stand-ins for ExoPlayer's shrunk source insides (track group, track group array, the loader
// callback) that app.delegate.MultiDelegate touches for an HLS media period: library code only.
package w7

class c1_2

class d1_2(@JvmField val groups: Array<c1_2?>)

class v0_2

interface u0_2 {
    fun a(source: v0_2?)
}
