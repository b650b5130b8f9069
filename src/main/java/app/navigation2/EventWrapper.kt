/*
 * Base for events that carry an untyped payload; kind is not stored.
 */
package app.navigation2

abstract class EventWrapper(val value: Any?, kind: Int)
