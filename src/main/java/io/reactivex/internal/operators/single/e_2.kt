package io.reactivex.internal.operators.single

import android.content.Context
import app.support2.StateProperty
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * A class the shrinker merged under this name. (context, 23) is the players' data source factory,
 * handing on to ExoPlayer's DefaultDataSource.Factory. The pairs constructor is a tab fragment's
 * saved-state config: r holds the properties by key, e the key under which the fragment's
 * saved-state registry keeps them.
 */
class e_2 private constructor(@JvmField val e: Any?, @JvmField val r: Any?, @JvmField val kind: Int) : DataSource.Factory {
    constructor(context: Context, kind: Int) : this(context, null, kind)

    constructor(vararg properties: Pair<String, StateProperty>) :
        this("savedStateConfig", linkedMapOf(*properties), -1)

    override fun createDataSource(): DataSource = DefaultDataSource.Factory(e as Context).createDataSource()
}
