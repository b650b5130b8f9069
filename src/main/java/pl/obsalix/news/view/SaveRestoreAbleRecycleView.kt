package pl.obsalix.news.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class SaveRestoreAbleRecycleView : RecyclerView {

    /**
     * Passes a default style of 0, so no theme attribute supplies default values.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The list's scroll state, saved and restored by the content view that holds it.
     */
    public override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()

    public override fun onRestoreInstanceState(state: Parcelable?) = super.onRestoreInstanceState(state)

}
