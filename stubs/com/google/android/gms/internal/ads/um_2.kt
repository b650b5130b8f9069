// Stand-in for the data transport runtime's upload job under a shrunk name: i is its event store.
// Only app.news.embed2.CallbackAdapter kind 10 names it, which no app code creates.
package com.google.android.gms.internal.ads

class um_2(@JvmField val i: Any?)
