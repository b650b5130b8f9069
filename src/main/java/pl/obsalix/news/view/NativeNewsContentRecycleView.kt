/*
 * A RecyclerView that only widens its save and restore instance-state hooks to public, so code
 * outside the view can call them directly; both just delegate to RecyclerView.
 */
package pl.obsalix.news.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NativeNewsContentRecycleView : RecyclerView {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0)

    public override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }
}
