/*
 * Implements a no-argument function over a MainPageRepository whose kind picks which feed held by
 * the repository gets a fresh FeedRepository (imported as LiveSource) built from its sourceId,
 * type and target. Kind 1 covers every active channel, kinds 2 and 3 the channel loader and the
 * selected channel, and the default kind only checks the main page source and constructs a
 * PlayerManager. Kind 0 starts the main page fetch with MainPageCallback handlers. Every branch
 * except kind 0 runs its work inside the same nested try/catch layout, which reports ordinary
 * exceptions through the emitter and lets only NullPointerException escape.
 */
package app.feed

import app.callbacks.CallbackAdapter
import app.dispatch.FeedRepository as LiveSource
import app.callbacks.CallbackAdapter as RxFunctionAdapter
import app.feed.ChannelViewBinder as RefreshErrorLogger
import app.feed.ResultMapper as MainPageCallback
import io.reactivex.internal.functions.Functions
import io.reactivex.CompletableObserver
import sc.d_2 as PlayerManager

class MainPageTask(
    val state: MainPageRepository,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // The result of fetchMainPage is passed to its e method along with an h_2 built
                // from the success and error wrappers. Nothing is returned here, so the caller
                // gets Unit.
                val mainPage = this.state.fetchMainPage()
                val onSuccess = RxFunctionAdapter(MainPageCallback(3), 15)
                val onError = RxFunctionAdapter(MainPageCallback(4), 16)
                mainPage.e(
                    io.reactivex.internal.observers.h_2(
                        onSuccess,
                        onError,
                    )
                )
            }

            1 -> {
                // Each channel is handled separately: an Exception while building its source goes
                // to that channel's emitter, and the loop moves on to the next channel.
                val feedItems = state.activeChannels

                for (scheduler in feedItems) {
                    val onComplete = Functions.EMPTY_ACTION
                    // The error handler is a ChannelViewBinder, imported as RefreshErrorLogger and
                    // built for this channel, so each channel gets its own handler.
                    val onError = RxFunctionAdapter(RefreshErrorLogger(scheduler, 0), 13)
                    val observerAdapter: CompletableObserver =
                        io.reactivex.internal.observers.g_2(onError, onComplete)
                    try {
                        val emitter = io.reactivex.internal.operators.completable.b_2(observerAdapter)
                        observerAdapter.onSubscribe(emitter)
                        try {
                            try {
                                val source = LiveSource(scheduler.sourceId, scheduler.type, scheduler.target)
                                // The new source replaces any earlier repository on the channel
                                // before the emitter is signalled.
                                scheduler.repository = source
                                emitter.a()
                            } catch (e: Exception) {
                                emitter.b(e)
                            }
                        } catch (e: Throwable) {
                            // Only a Throwable that is not an Exception reaches here, since
                            // Exception is caught one level in. If emitter.b returns false, the
                            // throwable goes to com.bumptech.glide.f_2.p instead.
                            b.a_2.A(e)
                            if (!emitter.b(e)) {
                                com.bumptech.glide.f_2.p(e)
                            }
                        }
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        b.a_2.A(e)
                        com.bumptech.glide.f_2.p(e)
                        // A NullPointerException is rethrown unchanged, and any other throwable is
                        // wrapped as the cause of a new NullPointerException, so only
                        // NullPointerException escapes this block.
                        val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                        npe.initCause(e)
                        throw npe
                    }
                }

                return Unit
            }

            2 -> {
                // channelLoader is set by MainPageFunction kind 2 only when the menu has a clock
                // item; otherwise !! throws before any handler exists.
                val channelLoader = state.channelLoader!!
                val onComplete = Functions.EMPTY_ACTION
                // Kind 9 logs errors using state.channelLoader, the same field this branch reads.
                val onError = RxFunctionAdapter(MainPageFunction(state, 9), 17)
                val observerAdapter: CompletableObserver =
                    io.reactivex.internal.observers.g_2(onError, onComplete)
                try {
                    val emitter = io.reactivex.internal.operators.completable.b_2(observerAdapter)
                    observerAdapter.onSubscribe(emitter)
                    try {
                        try {
                            channelLoader.repository =
                                LiveSource(channelLoader.sourceId, channelLoader.type, channelLoader.target)
                            emitter.a()
                        } catch (e: Exception) {
                            emitter.b(e)
                        }
                    } catch (e: Throwable) {
                        b.a_2.A(e)
                        if (!emitter.b(e)) {
                            com.bumptech.glide.f_2.p(e)
                        }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    b.a_2.A(e)
                    com.bumptech.glide.f_2.p(e)
                    val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    npe.initCause(e)
                    throw npe
                }
            }

            3 -> {
                // Needs selectedChannel, which MainPageFunction kind 10 sets only when the book
                // response has a valid channel. Errors go to MainPageFunction kind 3, which reads
                // the same field.
                val selectedChannel = state.selectedChannel!!
                val onComplete = Functions.EMPTY_ACTION
                val onError = RxFunctionAdapter(MainPageFunction(state, 3), 7)
                val observerAdapter: CompletableObserver =
                    io.reactivex.internal.observers.g_2(onError, onComplete)
                try {
                    val emitter = io.reactivex.internal.operators.completable.b_2(observerAdapter)
                    observerAdapter.onSubscribe(emitter)
                    try {
                        try {
                            selectedChannel.repository =
                                LiveSource(selectedChannel.sourceId, selectedChannel.type, selectedChannel.target)
                            emitter.a()
                        } catch (e: Exception) {
                            emitter.b(e)
                        }
                    } catch (e: Throwable) {
                        b.a_2.A(e)
                        if (!emitter.b(e)) {
                            com.bumptech.glide.f_2.p(e)
                        }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    b.a_2.A(e)
                    com.bumptech.glide.f_2.p(e)
                    val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    npe.initCause(e)
                    throw npe
                }
            }

            else -> {
                // Only checks that mainPageSource is set and throws NullPointerException when it
                // is not; the value itself is not used.
                state.mainPageSource!!
                val onComplete = Functions.EMPTY_ACTION
                val onError = RxFunctionAdapter(MainPageCallback(2), 15)
                val observerAdapter: CompletableObserver =
                    io.reactivex.internal.observers.g_2(onError, onComplete)
                try {
                    val emitter = io.reactivex.internal.operators.completable.b_2(observerAdapter)
                    observerAdapter.onSubscribe(emitter)
                    try {
                        try {
                            // A PlayerManager is constructed with 3 and discarded. Only an
                            // exception from that construction changes the outcome, by sending it
                            // to emitter.b.
                            PlayerManager(3)
                            emitter.a()
                        } catch (e: Exception) {
                            emitter.b(e)
                        }
                    } catch (e: Throwable) {
                        b.a_2.A(e)
                        if (!emitter.b(e)) {
                            com.bumptech.glide.f_2.p(e)
                        }
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    b.a_2.A(e)
                    com.bumptech.glide.f_2.p(e)
                    val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    npe.initCause(e)
                    throw npe
                }
            }
        }

        // Kinds 0, 2, 3 and the default end here with Unit, the same value kind 1 returns
        // explicitly.
        return Unit
    }
}
