// Stand-in for a library's entry callback; built only in app.callbacks.CallbackDispatcher kind 24,
// which no app code creates.
package util

import config.ConfigEntry
import entries.EntryOwner

class EntryCallback(val mode: Int, val owner: EntryOwner, val entry: ConfigEntry)
