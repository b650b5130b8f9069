// Stand-in for Firebase In-App Messaging display's shrunk renewable timer callback (library
// insides).
package kb

interface c_2 {
    fun onFinish()
}
