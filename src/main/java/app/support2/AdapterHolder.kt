package app.support2

import androidx.recyclerview.widget.e0_2
import areas.AreaListAdapter

/**
 * Pairs an e0_2 with its AreaListAdapter.
 */
class AdapterHolder(val adapter: AreaListAdapter) : e0_2() {
    init {
        a = -1
    }
}
