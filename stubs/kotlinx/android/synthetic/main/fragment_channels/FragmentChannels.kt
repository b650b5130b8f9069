// Stand-in for the Kotlin Android Extensions' synthetic views of layout fragment_channels (the
// plugin that made them is gone from Kotlin 2): each view of the layout that ChannelsFragment uses,
// found by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_channels

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import pl.obsalix.news.R

val Fragment.channelsList: RecyclerView get() = requireView().findViewById(R.id.channelsList)

val Fragment.editButton: View get() = requireView().findViewById(R.id.editButton)

val Fragment.acceptButton: View get() = requireView().findViewById(R.id.acceptButton)

val Fragment.editModeGroup: View get() = requireView().findViewById(R.id.editModeGroup)
