/*
 * Supplies a mutable property reference for currentNewsId on NewsPagerFragment. Its get and set
 * cast the receiver to that fragment and read or write the property directly; the signature string
 * is the JVM descriptor of its String getter.
 */
package app.navigation2

import kotlin.jvm.internal.MutablePropertyReference1Impl
import pl.obsalix.news.news.NewsPagerFragment

class CurrentNewsIdProperty(owner: Class<*>, name: String, signature: String) : MutablePropertyReference1Impl(owner, name, signature, 0) {
    companion object {
        val currentNewsId = CurrentNewsIdProperty(
                owner = NewsPagerFragment::class.java,
                name = "currentNewsId",
                signature = "getCurrentNewsId()Ljava/lang/String;")
    }

    /**
     * A receiver that is not a NewsPagerFragment fails the cast with ClassCastException, and set
     * does the same for a value that is not a String or null.
     */
    override fun get(p1: Any?) = (p1 as NewsPagerFragment).currentNewsId

    override fun set(p1: Any?, p2: Any?) {
        (p1 as NewsPagerFragment).currentNewsId = p2 as String?
    }
}
