package ej

/**
 * A location event under the name the shrinker gave it: [a] is the location data the main screen
 * keeps (null when there is none); TaggedCallback's mappers hand such events on.
 */
class d_2(@JvmField val a: android.location.Location?)
