// Stand-in for ExoPlayer's loader error thrower as the shrinker left it (one method);
// implemented by app.dispatch3.CallbackHolder for its DASH branch, which no app code runs.
package loading

interface ErrorThrower {
    fun maybeThrowError()
}
