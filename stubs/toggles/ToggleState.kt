// Stand-in for a library's on/off state holder (library insides reached only from TaskRunnable).
package toggles

class ToggleState {
    @JvmField
    var active = false

    @JvmField
    var suppressed = false
}
