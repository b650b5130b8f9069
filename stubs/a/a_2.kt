// The Facebook access token's statics as the shrinker named them (reached only from DispatchTask
// kind 17): g hands on to AccessToken.getCurrentAccessToken.
package a

import com.facebook.AccessToken

object a_2 {
    @JvmStatic
    fun g(): AccessToken? = AccessToken.getCurrentAccessToken()
}
