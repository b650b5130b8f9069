package app.insets

/** Called with a view, its window insets, and the view's padding and margin from before any insets. */
typealias InsetsAction<V, I, P, M, R> = (V, I, P, M) -> R
