package androidx.lifecycle

/** The app's name for [ViewModel] (a name the shrinker gave it): its view models extend it. */
abstract class x0_2 : ViewModel()
