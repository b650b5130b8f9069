/*
 * Collects view, parcel and navigation helpers around a recursive search that matches views
 * against a list of matchers, one matcher per tree level. Companion fields cache whether
 * transitionAlpha is usable and the reflected mViewFlags field; they are shared by all instances
 * and set without locking. Subclasses supply the field operations on j_2 and s_2 futures. The
 * search walks only visible children through getVisibleChildren and tags each view with a dotted
 * path of visible-child indices.
 */
package ui.view

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import app.webbrowser.WebBrowserFragmentArgs
import com.google.common.util.concurrent.g_2
import com.google.common.util.concurrent.j_2
import com.google.common.util.concurrent.r
import com.google.common.util.concurrent.s_2
import o5.l0_2
import pl.obsalix.news.R
import pl.obsalix.news.webview.WebBrowserFragment
import pl.obsalix.news.webview.WebViewType
import java.io.Serializable
import java.lang.reflect.Field
import java.util.ArrayList

abstract class ViewUtils {


    abstract fun getListeners(future: j_2<*>): g_2?

    abstract fun getWaiters(future: j_2<*>): r?

    abstract fun casListeners(
        future: j_2<*>, expect: g_2?,
        update: g_2?
    ): Boolean

    /**
     * casWaiters and casValue take an s_2, while the listener and waiter getters and casListeners
     * take a j_2.
     */
    abstract fun casWaiters(
        future: s_2<*>, expect: r?,
        update: r?
    ): Boolean

    abstract fun casValue(
        future: s_2<*>, expect: Any?,
        update: Any?
    ): Boolean

    abstract fun setWaiterThread(node: r, thread: Thread?)
    abstract fun setNextWaiter(node: r, next: r?)

    /**
     * This reads transitionAlpha while alphaSupported holds. The first NoSuchMethodError clears
     * that shared flag, so later calls on every instance go straight to getAlpha.
     */
    fun getViewAlpha(view: View): Float {
        if (alphaSupported) {
            try {
                return view.transitionAlpha
            } catch (throwable: NoSuchMethodError) {

                alphaSupported = false
            }
        }
        return view.getAlpha()
    }

    /**
     * This mirrors getViewAlpha. A successful transitionAlpha write returns early and skips
     * setAlpha. After a NoSuchMethodError the flag is cleared and the value goes through setAlpha
     * instead.
     */
    fun setViewAlpha(view: View, alpha: Float) {
        if (alphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (throwable: NoSuchMethodError) {

                alphaSupported = false
            }
        }
        view.setAlpha(alpha)
    }

    fun setViewFlags(view: View, flags: Int) {

        // The hidden mViewFlags field is looked up only once. sViewFlagsFetched is set even when
        // the lookup fails, so a missing field is never searched for again and the method then
        // does nothing.
        if (!sViewFlagsFetched) {
            try {
                sViewFlagsField =
                    View::class.java.getDeclaredField("mViewFlags")
                        .also { it.isAccessible = true }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            sViewFlagsFetched = true
        }
        if (Companion.sViewFlagsField != null) {
            try {
                // An IllegalAccessException from get or set is caught below, which leaves the
                // view's flags as they were.
                val previousFlags = sViewFlagsField!![view]!! as Int
                // This clears the bits in mask 0xC, then ORs in flags. For example, previous 0x1F
                // and flags 0x4 give 0x1F and not 0xC = 0x13, then 0x13 or 0x4 = 0x17. Bits of
                // flags outside 0xC are ORed in as well.
                val newFlags = previousFlags and 0x0000000C.inv() or flags
               sViewFlagsField!!.set(view, newFlags)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }
    companion object {
        @JvmField
        var alphaSupported = true

        @JvmField
        var sViewFlagsField: Field? = null

        @JvmField
        var sViewFlagsFetched = false

        /**
         * From Android S the pull goes through androidx b_2.c and its result is returned. Earlier
         * versions call onPull and return deltaDistance unchanged.
         */
        @JvmStatic
        fun pullEdge(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return androidx.core.widget.b_2.c(edgeEffect, deltaDistance, displacement)
            }
            edgeEffect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            // Below Android S the distance is always 0F. From S it comes from b_2.b.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                androidx.core.widget.b_2.b(edgeEffect)
            } else {
                0F
            }
        }

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // An int marker comes first. A nonzero marker means the creator builds a value from
            // the rest of the parcel. A zero marker means null, and nothing more is read, so the
            // writer must emit the same marker.
            return if (parcel.readInt() != 0) {
                creator.createFromParcel(parcel)
            } else {
                null
            }
        }

        // Appends the element, through the transform when one is given
        @JvmStatic
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                builder.append(transform.invoke(element))
                return
            }
            // A null element goes through the CharSequence append, which StringBuilder writes as
            // the text null.
            if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                builder.append(element)
                return
            }
            builder.append(element.toString())
        }

        /**
         * Each mode maps to the matching lazy factory. The when covers all three enum constants,
         * so it needs no else branch.
         */
        @JvmStatic
        fun createLazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<*> {
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
            }
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: u4.g_2,
            vararg typeParameters: rh.f_2,
        ): rh.g_2 {
            // require throws IllegalArgumentException with the shown message when fh.l.T accepts
            // the name, or when kind is rh.j_2.b.
            require(!fh.l.T(serialName)) { "Blank serial names are prohibited" }
            require(kind != rh.j_2.b) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
            // The descriptor takes its element count from the builder's b list, and its type
            // parameters as a list made by kg.i_2.I.
            val sdBuilder = rh.a_2(serialName)
            return rh.g_2(
                serialName,
                kind,
                sdBuilder.b.size,
                kg.i_2.I(typeParameters),
                sdBuilder
            )
        }

        @JvmStatic
        fun navigateWithDirections(navController: NavController?, direction: r1.x_2) {
            try {
                // A null navController throws NullPointerException, which is not caught. Only an
                // IllegalArgumentException from navigate is logged and swallowed.
                navController!!.navigate(direction.b(), direction.a(), null as NavOptions?)
            } catch (e: IllegalArgumentException) {
                xn.b_2.a.c("error: %s", e.message)
            }
        }



        @JvmStatic
        fun createWebBrowserFragment(
            args: WebBrowserFragmentArgs,
        ): WebBrowserFragment {
            // Each argument is copied into a Bundle under fixed keys, which the fragment must read
            // back by the same names.
            return WebBrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("url", args.url)
                    putBoolean("applyNewsToolbarPadding", args.applyNewsToolbarPadding)
                    putBoolean("setWeatherClient", args.setWeatherClient)
                    putBoolean("isSearchCity", args.isSearchCity)
                    val v = args.webViewType

                    // webViewType is stored as a Parcelable if WebViewType implements that
                    // interface, otherwise as a Serializable. If it implements neither, the key is
                    // left out.
                    if (Parcelable::class.java.isAssignableFrom(WebViewType::class.java)) {
                        putParcelable("webViewType", v as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(WebViewType::class.java)) {
                        putSerializable("webViewType", v as Serializable)
                    }

                }
            }


        }




        @JvmStatic
        fun navigateWithDefaultAnim(navController: NavController, id: Int, arg: Bundle?) {
            try {
                // Navigates with the default nav animations, no single-top and no state restore.
                // An IllegalArgumentException is logged through xn.b_2.a.c, and the navigation is
                // dropped.
                navController.navigate(
                    id, arg,
                    NavOptions.Builder().setLaunchSingleTop(false).setRestoreState(false)
                        .setPopUpTo(-1, false, false)
                        .setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim).setPopExitAnim(R.anim.nav_default_pop_exit_anim).build()
                )
            } catch (e: IllegalArgumentException) {
                xn.b_2.a.c("error: %s", e.message)
            }
        }

        @JvmStatic
        fun navigateWithFadeAnim(navController: NavController, id: Int, arg: Bundle?): Boolean {
            // descend through nested graphs down to the start destination
            var startDestination: NavDestination? = navController.graph
            // Each nested graph is replaced by its own start node until a plain destination or
            // null remains. For a root graph whose start is a nested graph starting at home,
            // popUpTo targets home.
            while (startDestination is NavGraph) {
                startDestination = startDestination.findNode(startDestination.startDestinationId)
            }
            // -1 is used when no start node is found, for example when findNode returns null.
            val startDestId: Int = if (startDestination != null) startDestination.id else -1
            try {
                // Single-top avoids stacking a second copy of the top destination. Popping up to
                // the start destination with inclusive false keeps that destination on the back
                // stack. The result reports only whether navigate threw IllegalArgumentException.
                navController.navigate(
                    id, arg,
                    NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(false)
                        .setPopUpTo(startDestId, false, false)
                        .setEnterAnim(R.anim.fade_in).setExitAnim(R.anim.fade_out)
                        .setPopEnterAnim(R.anim.fade_in).setPopExitAnim(R.anim.fade_out).build()
                )
            } catch (e: IllegalArgumentException) {
                return false
            }
            return true
        }

        @JvmStatic
        fun findMatchingViews(
            view: View?,
            matchers: List<x4.f_2>,
            depth: Int,
            index: Int,
            parentPath: String,
        ): ArrayList<w4.e_2> {
            // Each level appends its index to the parent's path. A root called with parentPath ""
            // and index 0 gets ".0", and that root's second visible child gets ".0.1".
            var viewPath = "$parentPath.$index"
            val matches = ArrayList<w4.e_2>()
            if (view == null) return matches

            // past the last matcher - the view and all of its visible descendants match
            if (depth >= matchers.size) {
                matches.add(w4.e_2(view, viewPath))
            } else {
                // if not yet at the end of matchers - we check if the view matches next matcher
                val matcher = matchers[depth]

                // check parent
                if (matcher.a == "..") {
                    // For "..", the current view itself is not matched. The next matcher is
                    // applied to each visible child of its parent, the view included, and the
                    // search does not descend into the view's own children. A parent that is not a
                    // ViewGroup yields no matches.
                    val parent = view.getParent()
                    if (parent is ViewGroup) {
                        val visibleChildren = parent.getVisibleChildren()
                        val count = visibleChildren.size
                        for (childIndex in 0 until count) {
                            val foundMatching = ViewUtils.findMatchingViews(
                                visibleChildren[childIndex],
                                matchers, depth + 1, childIndex, viewPath
                            )
                            matches.addAll(foundMatching)
                        }
                    }
                    return matches
                } else if (matcher.a == ".") {
                    // For ".", the view is added and the search stops here, ignoring any later
                    // matchers and the view's children.
                    matches.add(w4.e_2(view, viewPath))
                    return matches
                }

                // check if matches view index
                val matcherIndex = matcher.b
                val matcherFlags = matcher.h
                // -1 turns off the index check. Otherwise index is the view's position among its
                // parent's visible children, not among all children.
                if (matcherIndex != -1) {
                    if (index != matcherIndex) return matches
                }

                // check if matches view class
                if (view.javaClass.getCanonicalName() != matcher.a) {
                    // A class mismatch ends the match unless matcher.a passes the check built from
                    // the pattern .*android\..* . In that case only the part of matcher.a after
                    // the last dot is compared. For example, android.widget.TextView is compared
                    // as TextView.
                    val regex = fh.j_2(".*android\\..*")
                    if (!regex.g(matcher.a)) {
                        return matches
                    }

                    // an SDK view may be matched by its simple class name
                    val components: List<String> =
                        fh.l.c0(matcher.a, arrayOf("."), 0, 6)
                    if (components.isEmpty()) {
                        return matches
                    }
                    val sdkViewName = components[components.size - 1]
                    if (view.javaClass.getSimpleName() != sdkViewName) {
                        return matches
                    }
                }

                // Each bit set in matcherFlags adds one check. Any failing check returns at once,
                // so neither this view nor its children are searched further.
                if (matcherFlags and x4.e_2.ID.a() > 0) {
                    if (matcher.c != view.getId()) return matches
                }
                // Text, description, hint and tag each pass if the matcher value equals the view's
                // value either as it is or after l0_2.I then l0_2.d. A null content description or
                // tag is compared as an empty string.
                if (matcherFlags and x4.e_2.TEXT.a() > 0) {
                    val textStr = matcher.d
                    val viewText = x4.h_2.i(view)
                    val normalized = l0_2.d(l0_2.I(viewText))
                    if (textStr != viewText && textStr != normalized) return matches
                }
                if (matcherFlags and x4.e_2.DESCRIPTION.a() > 0) {
                    val textDesc = matcher.f
                    val viewTextDesc: String =
                        if (view.getContentDescription() == null) "" else view.getContentDescription()
                            .toString()
                    val normalized = l0_2.d(l0_2.I(viewTextDesc))
                    if (textDesc != viewTextDesc && textDesc != normalized) return matches
                }
                if (matcherFlags and x4.e_2.HINT.a() > 0) {
                    val textHint = matcher.g
                    val viewTextHint = x4.h_2.g(view)
                    val normalized = l0_2.d(l0_2.I(viewTextHint))
                    if (textHint != viewTextHint && textHint != normalized) return matches
                }
                if (matcherFlags and x4.e_2.TAG.a() > 0) {
                    val tagStr = matcher.e
                    val viewTag: String =
                        if (view.getTag() == null) "" else view.getTag().toString()
                    val normalized = l0_2.d(l0_2.I(viewTag))
                    if (tagStr != viewTag && tagStr != normalized) return matches
                }

                // if matches all conditions - add as a result, pick the current view as result
                if (depth == matchers.size - 1) {
                    matches.add(w4.e_2(view, viewPath))
                }
            }

            // search deeper through the visible children
            if (view is ViewGroup) {
                val visibleChildren = view.getVisibleChildren()
                val count = visibleChildren.size
                for (childIndex in 0 until count) {
                    val deeperMatching = ViewUtils.findMatchingViews(
                        visibleChildren[childIndex],
                        matchers, depth + 1, childIndex, viewPath
                    )
                    matches.addAll(deeperMatching)
                }
            }
            return matches
        }

        @JvmStatic
        fun ViewGroup.getVisibleChildren(): ArrayList<View?> {
            val children = ArrayList<View?>()
            for (i in 0 until this.getChildCount()) {
                val child = this.getChildAt(i)
                if (child.getVisibility() === View.VISIBLE) {
                    children.add(child)
                }
            }
            return children
        }
    }
}
