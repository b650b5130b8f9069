package listeners

/**
 * A holder of an audio task (the player's controller while the task is loaded, the view that made
 * it): the task keeps its holders in k.e and is released when the last one lets go (k.D).
 */
interface AudioTaskListener
