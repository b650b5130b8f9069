// Stand-in for a library's shrunk value holder (library insides reached only from
// app.delegate.MultiDelegate.zza()).
package a4

class d_2(@JvmField val e: Any?)
