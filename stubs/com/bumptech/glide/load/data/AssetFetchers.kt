// Stand-ins for Glide insides under shrunk names (a data fetcher d_2 and the asset path fetcher
// j_2); built only in app.dispatch3.CallbackHolder's asset-loader branch, which no app code runs.
package com.bumptech.glide.load.data

import android.content.res.AssetManager

interface d_2

class j_2(@JvmField val manager: AssetManager?, @JvmField val path: String?, @JvmField val kind: Int) : d_2
