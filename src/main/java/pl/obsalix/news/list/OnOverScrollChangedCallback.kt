package pl.obsalix.news.list

/**
 * Told when a HorizontalObservableWebView is scrolled past its horizontal edge.
 */
fun interface OnOverScrollChangedCallback {
    fun onOverScrollChanged()
}
