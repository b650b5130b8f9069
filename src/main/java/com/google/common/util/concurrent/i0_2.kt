/*
 * Collects static helpers in one object. Most are argument, state, null and index checks that
 * throw with a built message. The rest cover byte-to-hex conversion, array widening,
 * parent-directory creation, view child lookup, cause-chain inspection, navigator name lookup,
 * main-looper detection, level-gated logging and an undispatched coroutine start. The index checks
 * k and l use a to build their messages, passing the failing value and a label. Apart from the log
 * tag, the only shared state is the navigator name cache in NavigatorNames.
 */
package com.google.common.util.concurrent

import android.util.Log
import android.view.View
import android.view.ViewGroup
import coroutines.SuspendLambda
import starter.CoroutineStarter
import completion.CompletionState
import completion.CompletionUtils
import scope.Continuation2
import suspension.CoroutineSingletons
import androidx.navigation.Navigator.Name as NavigatorName
import navigation.NavigatorNames
import functions.Accessible
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.c
import retrofit2.HttpException

object i0_2 {

    /**
     * Tag shared by w, x and y; w and x log only when Android reports this tag as loggable at
     * their level.
     */
    private const val HEADLESS_LOG_TAG = "FIAM.Headless"

    // Builds the message for an index outside its allowed range
    @JvmStatic
    fun a(index: Int, size: Int, desc: String?): String {
        // A negative index is reported first, even when size is also negative; for example a(-2,
        // 5, "index") takes this branch.
        if (index < 0) {
            return j0.o("%s (%s) must not be negative", desc, index)
        }
        // A negative size with a non-negative index is a caller error, so it throws instead of
        // returning a message.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        return j0.o("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    // Byte to hex conversion
    @JvmStatic
    fun b(bytes: ByteArray): String {
        // Each byte yields exactly two characters, so the final length is twice the array size.
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Formatting a Byte with %x treats it as unsigned, so -1 becomes "ff" and 10 becomes
            // "0a".
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }

    /**
     * Throws IllegalArgumentException when condition is false, handing the template and index to
     * j0.o for the message; d and e do the same with a Long or any object.
     */
    @JvmStatic
    fun c(index: Int, message: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(j0.o(message, index))
        }
    }

    @JvmStatic
    fun d(index: Long, condition: Boolean, message: String?) {
        if (!condition) {
            throw IllegalArgumentException(j0.o(message, index))
        }
    }

    @JvmStatic
    fun e(arg: Any?, message: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(j0.o(message, arg))
        }
    }

    /**
     * The message is used as given, with no template arguments.
     */
    @JvmStatic
    fun f(message: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun g(condition: Boolean) {
        if (!condition) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Element check where valid indexes run from 0 until size, so h(5, 5) fails with "must be less
     * than size". When the index is non-negative but the size is negative, as in h(0, -1), it
     * throws IllegalArgumentException instead.
     */
    @JvmStatic
    fun h(index: Int, size: Int) {
        if (index < 0 || index >= size) {
            val msg = if (index < 0) {
                j0.o("%s (%s) must not be negative", "index", index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                j0.o("%s (%s) must be less than size (%s)", "index", index, size)
            }
            throw IndexOutOfBoundsException(msg)
        }
    }

    /**
     * A null message gives the text "null", since toString is called on it.
     */
    @JvmStatic
    fun i(nonNull: Any?, message: String?) {
        if (nonNull == null) {
            throw NullPointerException(message.toString())
        }
    }

    @JvmStatic
    fun j(check: Any?, message: String?, formatPlaceholder: Any?) {
        if (check == null) {
            throw NullPointerException(j0.o(message, formatPlaceholder))
        }
    }

    /**
     * Position check: unlike h, index == size is allowed, so k(5, 5) passes while k(6, 5) fails
     * with a's message.
     */
    @JvmStatic
    fun k(index: Int, size: Int) {
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException(a(index, size, "index"))
        }
    }

    @JvmStatic
    fun l(startIndex: Int, endIndex: Int, size: Int) {
        // Valid ranges satisfy 0 <= start <= end <= size; an empty range where start equals end
        // passes.
        if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
            // When start lies in 0..size the end index is blamed: l(2, 7, 5) reports end index 7
            // greater than size 5, while l(-1, 3, 5) reports start index -1 as negative.
            val errorMsg = a(
                if (startIndex in 0..size) endIndex else startIndex,
                size,
                if (startIndex in 0..size) "end index" else "start index"
            )
            throw IndexOutOfBoundsException(
                if (startIndex in 0..size && endIndex in 0..size) {
                    j0.o(
                        "end index (%s) must not be less than start index (%s)",
                        endIndex,
                        startIndex
                    )
                } else {
                    errorMsg
                }
            )
        }
    }

    /**
     * State counterpart of e: same message building, but throws IllegalStateException.
     */
    @JvmStatic
    fun m(target: Any?, message: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalStateException(j0.o(message, target))
        }
    }

    @JvmStatic
    fun n(message: String?, condition: Boolean) {
        if (!condition) {
            throw IllegalStateException(message.toString())
        }
    }

    @JvmStatic
    fun o(condition: Boolean) {
        if (!condition) {
            throw IllegalStateException()
        }
    }

    @JvmStatic
    fun p(value: Serializable): LongArray? {
        // IntArray values are widened into a new array; a LongArray is returned as the same
        // instance, and any other Serializable gives null.
        return when (value) {
            is IntArray -> {
                LongArray(value.size).also { longs ->
                    for (i in value.indices) {
                        longs[i] = value[i].toLong()
                    }
                }
            }
            is LongArray -> value
            else -> null
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun q(targetFile: File) {
        // The canonical form resolves relative paths and links, so a relative name still finds its
        // real parent.
        val canonical = targetFile.canonicalFile
        // A file with no parent, such as a filesystem root, needs nothing created.
        val parent = canonical.parentFile ?: return
        parent.mkdirs()
        // The result of mkdirs is not checked; testing isDirectory lets an existing parent pass
        // while a failed creation throws.
        if (!parent.isDirectory()) {
            throw IOException("Unable to create parent directories of $targetFile")
        }
    }

    /**
     * getChildAt gives null outside 0 until childCount, and that null becomes an
     * IndexOutOfBoundsException naming both numbers.
     */
    @JvmStatic
    fun r(viewGroup: ViewGroup, index: Int): View =
        viewGroup.getChildAt(index)
            ?: throw IndexOutOfBoundsException(
                StringBuilder()
                    .append(
                        "Index: $index, Size: ${viewGroup.childCount}"
                    ).toString()
            )

    /**
     * Walks the cause chain and returns the code of the first HttpException, or null when the
     * chain ends without one.
     */
    @JvmStatic
    fun s(error: Throwable): Int? = when (error) {
        is HttpException -> error.code()
        else -> error.cause?.let { s(it) }
    }

    // Navigator names are cached per class after the first annotation lookup
    @JvmStatic
    fun t(navigatorClass: Class<*>): String {
        // A cached name skips reflection on later calls for the same class.
        NavigatorNames.cache[navigatorClass]?.let { return it }

        // Only a non-empty annotation value is cached and returned; a missing or empty one falls
        // through to the exception.
        navigatorClass.getAnnotation(NavigatorName::class.java)?.value?.let { name ->
            if (name.isNotEmpty()) {
                NavigatorNames.cache[navigatorClass] = name
                return name
            }
        }
        throw IllegalArgumentException(
            StringBuilder()
                .append("No @Navigator.Name annotation found for ")
                .append(navigatorClass.simpleName).toString()
        )
    }

    @JvmStatic
    fun u(): Boolean {
        // Looks up Looper by reflection, so a missing class or method gives false; true requires
        // getMainLooper to return a non-null looper.
        return try {
            val looperClass = Class.forName("android.os.Looper")
            val getMainLooper = looperClass.getDeclaredMethod("getMainLooper")
            getMainLooper.invoke(null) != null
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: IllegalAccessException) {
            false
        } catch (e: InvocationTargetException) {
            false
        }
    }

    @JvmStatic
    fun v(error: Throwable): Boolean {
        // True if the error or any cause in its chain is an IOException.
        return when {
            error is IOException -> true
            else -> error.cause?.let { v(it) } ?: false
        }
    }

    @JvmStatic
    fun w(message: String) {
        if (!Log.isLoggable(HEADLESS_LOG_TAG, Log.DEBUG)) return
        Log.d(HEADLESS_LOG_TAG, message)
    }

    @JvmStatic
    fun x(message: String) {
        if (!Log.isLoggable(HEADLESS_LOG_TAG, Log.INFO)) return
        Log.i(HEADLESS_LOG_TAG, message)
    }

    @JvmStatic
    fun y(message: String) {
        // Warnings skip the isLoggable check that w and x apply.
        Log.w(HEADLESS_LOG_TAG, message)
    }

    // Starts the block without dispatching; unless isCompleted is set, a timeout raised by this
    // coroutine itself yields the block's own result instead of being rethrown
    @JvmStatic
    fun z(
        coroutine: Continuation2,
        isCompleted: Boolean,
        delegate: Continuation2,
        block: Accessible
    ): Any? {
        val startResult = try {
            // A SuspendLambda is invoked directly with delegate and coroutine; any other block
            // goes through CoroutineStarter.startUndispatched.
            if (block !is SuspendLambda) {
                CoroutineStarter.startUndispatched(block, delegate, coroutine)
            } else {
                block.invoke(delegate, coroutine)
            }
        } catch (e: DispatchException) {
            // A dispatch failure completes the coroutine with the underlying cause before that
            // cause is rethrown to the caller.
            coroutine.resumeWith(CompletionState(false, e.cause))
            throw e.cause!!
        } catch (t: Throwable) {
            // Other failures become a failed CompletionState, so they pass through tryResume like
            // a normal result.
            CompletionState(false, t)
        }

        // If the block itself suspends, the marker is returned and completion arrives later
        // through the coroutine.
        if (startResult === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        val result = coroutine.tryResume(startResult)
        // WAITING_STATE means the coroutine is still waiting, so the caller also sees a
        // suspension.
        if (result === CompletionUtils.WAITING_STATE) return CoroutineSingletons.COROUTINE_SUSPENDED
        coroutine.cleanUp()
        if (result is CompletionState) {
            if (!isCompleted) {
                val error = result.cause
                // The timeout counts only when its c field is this coroutine; a timeout raised
                // elsewhere is rethrown below.
                if (error is TimeoutCancellationException && error.c === coroutine) {
                    // A block that failed rethrows its own exception; one that returned a value
                    // gives that value.
                    if (startResult is CompletionState) {
                        throw startResult.cause
                    }
                    return startResult
                }
            }
            throw result.cause
        }
        // A successful result is unboxed from its completion wrapper.
        return CompletionUtils.unbox(result)
    }
}
