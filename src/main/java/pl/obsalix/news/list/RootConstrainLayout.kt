/*
 * ConstraintLayout that runs an optional hook just before its view hierarchy saves instance state;
 * ListPagerFragment sets that hook.
 */
package pl.obsalix.news.list

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout

class RootConstrainLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0) {

    var beforeSaveState: (() -> Unit)? = null

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // The hook runs first, so anything it updates is captured by the save that follows.
        beforeSaveState?.invoke()
        super.dispatchSaveInstanceState(container)
    }
}
