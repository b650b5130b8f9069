package io.reactivex.internal.operators.single

import android.content.Context
import app.support2.StateProperty
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * A class the shrinker merged under this name. The pairs constructor is a tab screen's saved-state
 * config: the properties kept in saved state by name ([r]), registered under the key [e].
 * (context, 23) is the players' data source factory, handing on to ExoPlayer's
 * DefaultDataSource.Factory over the context kept in [e].
 */
class e_2 private constructor(@JvmField val e: Any, @JvmField val r: LinkedHashMap<String, StateProperty>) : DataSource.Factory {
    constructor(vararg properties: Pair<String, StateProperty>) :
        this("savedState:" + properties.joinToString(",") { it.first }, linkedMapOf(*properties))

    constructor(context: Context, kind: Int) : this(context, linkedMapOf())

    override fun createDataSource(): DataSource = DefaultDataSource.Factory(e as Context).createDataSource()
}
