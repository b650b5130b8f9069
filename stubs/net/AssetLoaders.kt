// Stand-ins for Glide's asset model-loader insides (factory, loader, options, fetcher callback);
// reached only from app.dispatch3.CallbackHolder, whose app roles (kinds 7 and 10) do not use them.
package net

import android.content.res.AssetManager
import com.bumptech.glide.load.data.d_2

interface DataLoader

class FetchOptions

interface DataFetcherFactory {
    fun build(options: FetchOptions): DataLoader
}

interface FetcherCallback {
    fun buildFetcher(manager: AssetManager?, path: String?): d_2
}

class AssetFetcher(
    @JvmField val kind: Int,
    @JvmField val manager: AssetManager,
    @JvmField val callback: FetcherCallback
) : DataLoader
