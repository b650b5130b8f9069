// Stand-in for a library's four-field holder (data transport insides, reached only from
// CallbackAdapter's store branches).
package holders

class FieldHolder(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null
}
