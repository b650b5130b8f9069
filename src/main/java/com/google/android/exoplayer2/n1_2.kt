/*
 * Packs one of six deferred tasks into a Runnable whose run() branches on c, casts r and s to the
 * types that branch expects, and passes e along as an int. The branches deliver a session event to
 * a listener, hand an activity result to its callback or store it as pending, report an
 * intent-sender failure through a result registry, notify each unreleased listener holder, forward
 * an action event, or send e and s to a delegate. The secondary constructor takes s before e and
 * reorders them, so both call orders fill the same fields. If r or s do not match the branch
 * chosen by c, run() throws ClassCastException.
 */
package com.google.android.exoplayer2

import actions.ActionHolder
import actions.ActionListener
import activity.HostResultRegistry
import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import bridge.ControllerWrapper
import audio.control.ControllerHolder
import dispatch.DispatchTarget
import events.ResultListener
import result.launcher.CallbackRecord
import result.launcher.ResultRegistry
import media.MediaItemInfo
import session.SessionHolder
import app.tagged.ResultWrapper
import util.EventInvoker
import util.ListenerHolder2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

// c selects which of the bundled tasks run() performs.
class n1_2(@JvmField val r: Any?, @JvmField val e: Int, @JvmField val s: Any?, @JvmField val c: Int) : Runnable {

    constructor(r: Any?, s: Any?, e: Int, c: Int) : this(r, e, s, c)

    override fun run() {
        when (c) {
            0 -> {
                val holder = r as SessionHolder
                val pair = s as Pair<Int, MediaItemInfo>
                ((holder.controller as ControllerHolder).listener as ResultListener).onEvent(pair.first, pair.second, e)
            }
            1 -> {
                val registry: ResultRegistry = r as HostResultRegistry
                val result = (s as ResultWrapper).value as Serializable?
                val key = registry.requestKeys[e] as String?
                if (key == null) return
                // With no callback registered for the key, the result is kept as a parsed pending
                // result and any raw pending result is dropped.
                val callback = (registry.callbacks[key] as CallbackRecord?)?.callback
                if (callback == null) {
                    registry.pendingResults.remove(key)
                    registry.parsedResults[key] = result
                    return
                }
                // The callback fires only while the key is still in launchedKeys. Removing it
                // means a repeat delivery for the same key does nothing until the key is added
                // again.
                if (registry.launchedKeys.remove(key)) {
                    callback.onResult(result)
                }
            }
            2 -> {
                val registry: ResultRegistry = r as HostResultRegistry
                // The result is delivered with result code 0 and an intent whose extra carries the
                // exception, possibly null, so the receiver for request e can tell the send
                // failed.
                val exception = s as IntentSender.SendIntentException?
                registry.deliverResult(e, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception))
            }
            3 -> {
                val listeners = r as CopyOnWriteArraySet<ListenerHolder2>
                val invoker = s as EventInvoker
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during invoke do not disturb this loop.
                for (holder2 in listeners) {
                    if (!holder2.released) {
                        val event = e
                        // -1 means no flag is recorded, but the holder is still marked pending and
                        // invoked.
                        if (event != -1) holder2.eventFlags.add(event)
                        holder2.hasPendingEvents = true
                        invoker.invoke(holder2.listener)
                    }
                }
            }
            4 -> {
                val holder = r as ActionHolder
                (s as ActionListener).onEvent(holder.itemIndex, holder.item, e)
            }
            else -> {
                ((r as ControllerWrapper).delegate as DispatchTarget).send(e, s)
            }
        }
    }
}
