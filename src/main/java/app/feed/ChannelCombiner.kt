/*
 * Implements one two-argument function whose behaviour is chosen by kind, with target cast to a
 * different type in each branch. Kind 0 turns a section list and a channel list into feed sources
 * and pushes both into a MainPageRepository. Kinds 1 and 2 find the next delimiter in a character
 * sequence and return its position and length. Any other kind is a fold step that counts coroutine
 * context elements against a SafeCollector's context and throws when the emitting job does not
 * descend from the collecting job. Callers must pair each kind with the matching target and
 * argument types, because a mismatch fails with ClassCastException at call time.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import pl.obsalix.news.backend.api.pojo.channel.AChannelsList

/**
 * target holds the context each branch needs (repository, delimiter chars, delimiter strings or
 * collector), and kind selects the branch; both are fixed at construction.
 */
class ChannelCombiner(
    val target: Any,
    val kind: Int
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = this.target as MainPageRepository
                val sections = p1 as List<layout.Area>
                val channelList = p2 as AChannelsList
                // Only validChannels are converted, each built with REGULAR order and kept in list
                // order, so three valid channels give three sources in the same sequence.
                val validChannels = channelList.validChannels
                val channels: MutableList<FeedSource> =
                    ArrayList(
                        validChannels.size
                    )
                val iterator = validChannels.iterator()
                while (iterator.hasNext()) {
                    channels.add(
                        iterator.next().build(
                            ChannelSortOrder.REGULAR
                        )
                    )
                }

                // Sections and channels go over in one call, and the Unit result means this kind
                // is used only for that effect.
                state.updateMainPage(
                    sections,
                    channels
                )
                return Unit
            }

            1 -> {
                // Next delimiter position, paired with the delimiter length.
                var pair: Pair<Int, Int>? = null
                val input = p1 as CharSequence
                val start = p2 as Int
                val delimiters = this.target as CharArray
                // Searches case-sensitively from start: for "a,b" with delimiters [','] and start
                // 0 this gives (1, 1), and from start 2 it gives null. The length is 1 because
                // every delimiter here is a single character.
                val idx = input.indexOfAny(
                    delimiters,
                    start,
                    false
                )
                if (idx >= 0) {
                    pair = Pair(idx, 1)
                }

                return pair
            }

            2 -> {
                // Next match of any delimiter string, paired with its length.
                var pair: Pair<Int, String>? = null
                val rs = p1 as CharSequence
                val p = p2 as Int
                val ranges = this.target as List<String>
                val maxRange = ranges.size
                // With exactly one delimiter the search is a plain indexOf from p, and the pair
                // carries that delimiter.
                if (maxRange == 1) {
                    if (ranges.isEmpty())
                        throw NoSuchElementException("List is empty.")

                    if (ranges.size != 1)
                        throw IllegalArgumentException("List has more than one element.")

                    val range = ranges[0]
                    val index = rs.indexOf(
                        range,
                        p
                    )
                    if (index >= 0) {
                        pair = Pair(index, range)
                    }
                } else {
                    // A negative start is clamped to 0, and the range runs through rs.length
                    // inclusive with step 1, so a start past the end skips the scan and the result
                    // is null.
                    var startIndex = if (p < 0) 0 else p
                    val intRange = startIndex..rs.length
                    val isString = rs is String
                    val step = intRange.step
                    val last = intRange.last
                    // Both branches scan the same way; a String input uses the String overload of
                    // regionMatches and other sequences use the CharSequence one.
                    if (isString) {
                        if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            while (true) {
                                // At each position the first delimiter in list order that matches
                                // wins, not the longest: with [";", ";;"] and input "a;;b" the
                                // scan stops at 1 with ";", giving (1, 1), while [";;", ";"] gives
                                // (1, 2).
                                val str = ranges.firstOrNull { range1 ->
                                    range1.regionMatches(
                                        0,
                                        rs as String,
                                        startIndex,
                                        range1.length,
                                        false
                                    )
                                }
                                if (str != null) {
                                    pair = Pair(startIndex, str)
                                    break
                                }
                                // Stopping at last keeps the loop from stepping past rs.length.
                                if (startIndex == last) {
                                    break
                                }
                                startIndex += step
                            }
                        }
                    } else {
                        if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            while (true) {
                                val str = ranges.firstOrNull { range2 ->
                                    range2.regionMatches(
                                        0,
                                        rs,
                                        startIndex,
                                        range2.length,
                                        false
                                    )
                                }
                                if (str != null) {
                                    pair = Pair(startIndex, str)
                                    break
                                }
                                if (startIndex == last) {
                                    break
                                }
                                startIndex += step
                            }
                        }
                    }
                }

                // The matched string is reduced to its length, so kinds 1 and 2 both return a
                // Pair<Int, Int> or null.
                pair ?: return null
                val component2 = pair.component2()
                return Pair(pair.component1(), component2.length)
            }

            else -> {
                // Counts matching context elements; the job must descend from the collecting job.
                val collector = this.target as SafeCollector<*>
                var count = p1 as Int
                val contextElement = p2 as CoroutineContext.Element

                val key = contextElement.key
                // collectContext and parentHandle are internal to kotlinx.coroutines and can be
                // referenced here only because of the file-level suppressions. The lookup uses the
                // emitted element's key, so each element is compared with the collector's element
                // of the same kind.
                val expectedCtxElement = collector.collectContext[key]
                if (key === Job) {
                    val collectJob = expectedCtxElement as Job?
                    var job = contextElement as Job?
                    while (true) {
                        if (job == null) {
                            break
                        }
                        // The walk climbs through ScopeCoroutine parents only. It stops at the
                        // collecting job, at the first job of another type, or at null when a
                        // ScopeCoroutine has no parent handle.
                        if (job === collectJob || job !is ScopeCoroutine<*>) break
                        val parentHandle = job.parentHandle
                        if (parentHandle != null) {
                            job = parentHandle.parent
                            continue
                        }
                        job = null
                    }

                    // Any stop other than the collecting job throws. When the collector context
                    // has no Job, the check passes only if the walk ends at null, and then nothing
                    // is counted.
                    if (job !== collectJob) {
                        throw IllegalStateException(
                            ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $job, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString()
                        )
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (contextElement !== expectedCtxElement) {
                    // A non-Job element that is not the same instance as the collector's sets the
                    // count to Int.MIN_VALUE, and later increments by one keep it far below zero
                    // for the rest of the fold.
                    count = Int.MIN_VALUE
                } else {
                    // Example: a collector context with job J and dispatcher D, and an emission
                    // context holding the same J and D, folds from 0 to 2.
                    count++
                }
                return count
            }
        }
    }
}
