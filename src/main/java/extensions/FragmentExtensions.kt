package extensions

import androidx.fragment.app.Fragment
import pl.obsalix.news.MainActivity

/** The MainActivity a screen is shown in. */
fun Fragment.mainActivity(): MainActivity = requireActivity() as MainActivity
