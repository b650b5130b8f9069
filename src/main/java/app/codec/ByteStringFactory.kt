/*
 * Gathers many unrelated callback and factory interfaces in one class whose only state is type;
 * within the class only zza_4 reads it, to pick one of three binder conversions, and the companion
 * keeps shared instances for types 13, 18, 19 and 20. Most overrides are empty, return fixed
 * values, or pass straight through to SystemClock and Bitmap. The real work is in encodeFrame,
 * which writes a length-prefixed run of message characters as position-randomized codewords;
 * setRadiusAndPadding, which syncs a card drawable and its shadow padding; getInstance2, a lazily
 * built shared TokenStore; and companion builders of xh.l from bytes, hex, base64 and text.
 */
package app.codec

import android.graphics.Bitmap
import android.net.Uri
import android.os.IBinder
import android.os.SystemClock
import androidx.cardview.widget.CardView
import app.media.TaggedHolder
import arrays.ArrayUtils
import auth.AppContextProvider
import auth.TokenKeyProvider
import auth.TokenStore
import bitmap.BitmapAllocator
import broadcast.LocalStore
import bytes.ByteStringChecks
import card.CardHolder
import clock.ElapsedClock
import com.google.android.gms.ads.internal.util.client.zzq
import com.google.android.gms.common.signatureverification.SignatureVerificationLogger
import com.google.android.gms.internal.ads.zzblp
import com.google.android.gms.internal.ads.zzbqa
import com.google.android.gms.internal.ads.zzbyi
import com.google.common.util.concurrent.j0
import app.delegate.MultiDelegate
import digest.DigestUpdater
import diskcache.CacheCallback
import diskcache.CacheKey
import dispatch.DispatchTarget
import encoder.StreamingEncoder
import factory.InstanceFactory
import parsing.JsonParser
import progress.ProgressListener
import release.Releasable
import roundrect.RoundRectMath
import upstream.InputStreamSource
import upstream.ResourceTypeHandler
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.security.MessageDigest
import kotlin.math.ceil

class ByteStringFactory(val type: Int) : LocationEventType, ElapsedClock, SignatureVerificationLogger,
    CacheCallback, TokenKeyProvider, BitmapAllocator, InstanceFactory, Releasable, ProgressListener,
    DispatchTarget, DigestUpdater, zzq, ResourceTypeHandler {

    /**
     * Reads just the first line with the platform default charset and hands it to
     * JsonParser.parse; later lines are ignored, an empty stream passes null, and an IOException
     * from reading reaches the caller.
     */
    @Throws(IOException::class)
    override fun readFirstLine(uri: Uri?, inputStream: InputStreamSource): Any {
        return JsonParser.parse(BufferedReader(InputStreamReader(inputStream)).readLine())
    }

    override fun onProgress(value: Int) {

    }

    /**
     * Always returns null, so a cache lookup routed through this callback gets no file, whatever
     * the key.
     */
    override fun getFile(key: CacheKey?): File? {
        return null
    }

    override fun clearState() {

    }

    override fun notifyChange(index: Int, value: Any?) {

    }

    /**
     * Identity: the time comes back unchanged, with no offset or scaling.
     */
    override fun adjustTime(time: Long): Long {
        return time
    }

    /**
     * Uses the monotonic since-boot clock, which keeps counting during deep sleep and ignores
     * wall-clock changes, so the difference between two calls is a reliable duration.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Allocates a new bitmap on every call; a width or height of zero or less makes
     * Bitmap.createBitmap throw IllegalArgumentException. createBitmap below behaves the same way.
     */
    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onCacheWrite(key: CacheKey?, writer: TaggedHolder?) {

    }

    override fun onRelease() {

    }

    override fun getAccessTokenKey(): String {
        return "refresh_access_token"
    }

    override fun getRefreshTokenKey(): String {
        return "ig_refresh_token"
    }

    /**
     * Builds the shared TokenStore on the first call and returns that same instance afterwards.
     * The lock is the ByteStringFactory class, so calls on every ByteStringFactory are serialised.
     */
    fun getInstance2(): TokenStore = synchronized(ByteStringFactory::class.java) {
        // The null check and the assignment both sit inside the lock, so concurrent first calls
        // through this method build at most one TokenStore.
        if (TokenStore.instance == null) {
            val broadcastManager = LocalStore.getInstance(AppContextProvider.getApplicationContext())
            TokenStore.instance = TokenStore(
                broadcastManager,
                MultiDelegate(28)
            )
        }
        return TokenStore.instance!!
    }

    /**
     * Copies the elevation and the CardView's two padding flags into the background drawable, then
     * derives shadow padding from the drawable's stored values. Either cast throws
     * ClassCastException if the holder returns another type.
     */
    fun setRadiusAndPadding(holder: CardHolder, elevation: Float) {
        val drawable: v.a_2 = holder.cardBackground as v.a_2
        val cardView = holder.cardView as CardView
        val useCompatPadding: Boolean = cardView.useCompatPadding
        val preventCornerOverlap: Boolean = cardView.preventCornerOverlap
        // The writes, b(null) and invalidateSelf run only when at least one of the three values
        // differs, so repeating a call with the same inputs causes no redraw.
        if (elevation != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = elevation
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.b(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the shadow gets no inset: all four sides are zeroed and the size
        // math is skipped.
        if (!cardView.useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        // Reads e and a back after the possible update above, so the padding uses the elevation
        // just written.
        val current: v.a_2 = holder.cardBackground as v.a_2
        val currentElevation = current.e
        val radius: Float = current.a
        // Rounded up so the inset is never smaller than the computed value: 3.2 becomes 4, while
        // an exact 3.0 stays 3.
        val horizontal = ceil(
            RoundRectMath.horizontalPadding(
                currentElevation,
                radius,
                cardView.preventCornerOverlap
            ).toDouble()
        ).toInt()
        val vertical = ceil(
            RoundRectMath.verticalPadding(
                currentElevation,
                radius,
                cardView.preventCornerOverlap
            ).toDouble()
        ).toInt()
        holder.setShadowPadding(horizontal, vertical, horizontal, vertical)
    }

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * After recycle the pixel memory is released and drawing the bitmap throws, so callers must
     * not use it again.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun updateDigest(
        bytes: ByteArray?,
        value: Any?,
        digest: MessageDigest?
    ) {

    }

    /**
     * Type 18 and type 19 each pick their own conversion; INSTANCE_13, INSTANCE_20 and any other
     * type fall to zzblp. A non-IBinder argument throws ClassCastException at the cast, and null
     * throws NullPointerException.
     */
    override fun zza_4(binder: Any?): Any? {
        return when (type) {
            18 -> {
                zzbyi.zzb(binder as IBinder)
            }
            19 -> {
                zzbqa.zzb(binder as IBinder)
            }
            else -> {
                zzblp.zzb(binder as IBinder)
            }
        }
    }

    /**
     * Returns a fresh StreamingEncoder per call; nothing is cached or shared between callers.
     */
    override fun createInstance(): Any {
        return StreamingEncoder()
    }

    /**
     * Collects message characters from context.pos onward into builder behind one reserved slot,
     * then fills that slot with the run length when needed and writes every builder char as a
     * randomized codeword. The loop ends at the end of the message, or right after a character
     * when j0.q for the new position returns anything other than 5, which also sets newEncoding to
     * 0.
     */
    override fun encodeFrame(context: FrameState) {
        val builder = StringBuilder()
        // Placeholder for the length field, filled in once the data is known
        builder.append('\u0000')
        var codewords: StringBuilder
        while (true) {
            val hasMore = context.hasMoreCharacters()
            // Assigned before the break, so codewords is set even when no character remains on
            // entry.
            codewords = context.codewords
            if (!hasMore) {
                break
            }
            builder.append(context.currentChar())
            val pos = ++context.pos
            if (j0.q(context.message, pos, 5) != 5) {
                context.newEncoding = 0
                break
            }
        }
        // The reserved slot is excluded. Example: with 3 codewords already written and 10
        // characters taken, dataCount is 10 and requiredLength is 14, counting one codeword for
        // the length.
        val dataCount = builder.length - 1
        val requiredLength = codewords.length + dataCount + 1
        context.updateSymbolInfo(requiredLength)
        // True when the chosen symbol still has room after these codewords; in that case, or when
        // characters remain, the length is written explicitly, and otherwise slot 0 keeps the
        // value 0.
        val mustPad = context.symbolInfo.dataCapacity - requiredLength > 0
        if (context.hasMoreCharacters() || mustPad) {
            // Lengths up to 249 fit in the one slot. From 250 to 1555 two slots are used: 300
            // gives 300 / 250 + 249 = 250, then 300 % 250 = 50, and 1555 gives 255 then 55;
            // anything larger throws IllegalStateException.
            if (dataCount <= 249) {
                builder.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: " + dataCount)
                }
                builder.setCharAt(0, (dataCount / 250 + 249).toChar())
                builder.insert(1, (dataCount % 250).toChar())
            }
        }
        // Every builder char is written, including the one or two length slots, and each offset
        // comes from codewords.length at the moment of that write.
        for (i in 0 until builder.length) {
            val ch: Char = builder[i]
            // Randomize each value by the position of the codeword it is written to
            var randomized: Int = (codewords.length + 1) * 149 % 255 + 1 + ch.code
            // Values past 255 wrap by 256. With no earlier codewords the offset is (0 + 1) * 149 %
            // 255 + 1 = 150, so a char of 16 becomes 166, and 200 gives 350, stored as 94.
            if (randomized > 255) {
                randomized -= 256
            }
            context.writeCodeword(randomized.toChar())
        }
    }

    companion object {
        /**
         * Shared instances; each one's type decides which branch zza_4 takes.
         */
        @JvmField
        val INSTANCE_13 = ByteStringFactory(13)
        @JvmField
        val INSTANCE_18 = ByteStringFactory(18)
        @JvmField
        val INSTANCE_19 = ByteStringFactory(19)
        @JvmField
        val INSTANCE_20 = ByteStringFactory(20)

        /**
         * copyOf makes the result independent of an array a Java caller passed as the vararg; zero
         * arguments give an empty xh.l.
         */
        @JvmStatic
        fun copyOf2(vararg data: Byte): xh.l {
            val size: Int = data.size
            val copy = data.copyOf(size)
            return xh.l(copy)
        }

        /**
         * The range 0 until bytes.size is checked with ByteStringChecks.checkBounds and then
         * passed unchanged to ArrayUtils.copyRange; an empty array gives an empty range.
         */
        @JvmStatic
        fun wrap(bytes: ByteArray): xh.l {
            val empty = xh.l.r
            val size: Int = bytes.size
            ByteStringChecks.checkBounds(bytes.size, 0, size)
            return xh.l(ArrayUtils.copyRange(0, size, bytes))
        }

        /**
         * Odd lengths throw IllegalArgumentException with the input in the message. Each pair of
         * chars forms one byte: lookups of 1 and 15 give (1 shl 4) + 15 = 31, and 15 and 15 give
         * 255, stored as byte -1. An empty string gives an empty result.
         */
        @JvmStatic
        fun decodeHex(s: String): xh.l {
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: ".plus(s))
            }
            val result = ByteArray(s.length / 2)
            for (i in 0 until result.size) {
                val high = okio.internal.b_2.a(s[i * 2]) shl 4
                val low = okio.internal.b_2.a(s[i * 2 + 1])
                result[i] = (high + low).toByte()
            }
            return xh.l(result)
        }

        @JvmStatic
        fun decodeBase64(s: String): xh.l? {
            // Trims padding and whitespace from the end only; input made only of these gives limit
            // 0 and an empty result.
            var limit = s.length
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // An upper bound, since whitespace inside the text counts in limit but adds no bytes.
            // Example: "TWE=" trims to limit 3, giving 3 * 6 / 8 = 2 bytes of room, which the
            // three-char tail case fills exactly.
            val out = ByteArray(((limit * 6L) / 8L).toInt())
            var outCount = 0
            var inCount = 0
            // word is never reset; older bits are shifted above bit 23, and the shr and toByte
            // steps below drop them, so each output byte comes only from the latest group of
            // chars.
            var word = 0
            for (pos in 0 until limit) {
                val c = s[pos]
                val bits: Int
                bits = if (c in 'A'..'Z') {
                    c - 'A'
                } else if (c in 'a'..'z') {
                    c - 'a' + 26
                } else if (c in '0'..'9') {
                    c - '0' + 52
                } else if (c == '+' || c == '-') {
                    62
                } else if (c == '/' || c == '_') {
                    63
                } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    continue
                } else {
                    return null
                }
                // Append this char to the word.
                word = word shl 6 or bits
                inCount++
                // If we've accumulated 4 chars, write 3 bytes.
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            when (inCount % 4) {
                1 -> {
                    // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                    return null
                }
                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return xh.l(out)

            // Copy the decoded bytes to a new, right-sized array.
            return xh.l(out.copyOf(outCount))
        }

        @JvmStatic
        fun encodeUtf8(text: String): xh.l {
            // Encodes with the charset fh.a_2.a and assigns text to e of the result before
            // returning it.
            val bytes = text.toByteArray(fh.a_2.a)
            val byteString = xh.l(bytes)
            byteString.e = text
            return byteString
        }

    }
}
