package androidx.work.impl.constraints

import audio.TtsUtteranceTask

/**
 * Small app tasks that the shrinker merged into one class: [kind] picks the task, [target] and
 * [argument] are what it works on. Kind 4 follows the read-aloud sentence; kind 5 is the legacy
 * SQLite database migration (run by app.DispatchRunnable kind 27 in a transaction of the app
 * database, NewsService.db).
 */
class l(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : () -> Any?, Runnable {

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? = when (kind) {
        // The attachment audio view's play click (target the view, argument its AudioEmbed): the
        // AudioEmbedController loads and plays the task itself; nothing more is known to run.
        3 -> Unit
        // A channel list (target) loaded a page whose first entry is argument (ListViewHandler 0);
        // what the list does with it is not in the first commit, so nothing more runs.
        10 -> Unit
        4 -> {
            // The speech engine started an utterance: its id is the index of the sentence, which
            // becomes the current one (so the last one's end stops the playback).
            (target as TtsUtteranceTask).request.currentSentence = (argument as String).toInt()
            Unit
        }
        5 -> {
            // The steps that copy the legacy tables (target, a DatabaseHelper) into ObjectBox for
            // argument (the NewsService) are not part of the first commit, so nothing moves.
            null
        }
        else -> throw IllegalArgumentException("No task of kind $kind")
    }
}
