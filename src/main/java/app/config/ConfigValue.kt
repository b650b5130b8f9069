/*
 * Bundles several unrelated callbacks behind one class whose only state is the integer type, which
 * selects the flag value that zza reads. The companion holds twenty preset instances and static
 * helpers: a registry of content-item creators keyed by embed class, which filterEmbeds uses to
 * turn embeds into content items, an instrumented HTTP GET opener, and logging shims. Among the
 * instance methods, b creates a thread pool and e shuts down the instance passed to it, so the two
 * are meant to be used as a pair. c folds window insets into view padding, and d encodes text as
 * an Aztec symbol and scales it into a bitmap-style matrix.
 */
package app.config

import android.view.View
import androidx.core.view.l2_2
import app.embed2.AlbumVideoEmbed
import app.embed2.Embed
import app.events.ContentItem
import app.events.ContentItemRegistry
import app.events.EmbedFactory
import app.social.SocialEmbed
import app.tagged.HttpConnection
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagv
import com.google.android.gms.internal.measurement.zzahn
import com.google.android.gms.internal.measurement.zzaic
import com.google.android.gms.internal.measurement.zzaif
import com.google.android.gms.internal.measurement.zzaio
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.material.internal.o_2
import com.google.android.material.internal.p_2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.config.l
import gf.c1_2
import gf.d5_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.EnumMap
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import pl.obsalix.news.backend.pojo.news.embed.social.SocialType

/**
 * Shared implementation of several small callbacks; [type] selects the
 * measurement flag value returned by [zza].
 */
class ConfigValue(
    @JvmField val type: Int,
) : l, d5_2, i4.f_2, RewardItem, je.d_2, o_2 {

    /**
     * Preset instances whose type equals their suffix; in zza, types 0 to 18 each pick one flag
     * reader, while VALUE_19 falls through to the default branch.
     */
    companion object {
        @JvmField val VALUE_0 = ConfigValue(0)
        @JvmField val VALUE_1 = ConfigValue(1)
        @JvmField val VALUE_2 = ConfigValue(2)
        @JvmField val VALUE_3 = ConfigValue(3)
        @JvmField val VALUE_4 = ConfigValue(4)
        @JvmField val VALUE_5 = ConfigValue(5)
        @JvmField val VALUE_6 = ConfigValue(6)
        @JvmField val VALUE_7 = ConfigValue(7)
        @JvmField val VALUE_8 = ConfigValue(8)
        @JvmField val VALUE_9 = ConfigValue(9)
        @JvmField val VALUE_10 = ConfigValue(10)
        @JvmField val VALUE_11 = ConfigValue(11)
        @JvmField val VALUE_12 = ConfigValue(12)
        @JvmField val VALUE_13 = ConfigValue(13)
        @JvmField val VALUE_14 = ConfigValue(14)
        @JvmField val VALUE_15 = ConfigValue(15)
        @JvmField val VALUE_16 = ConfigValue(16)
        @JvmField val VALUE_17 = ConfigValue(17)
        @JvmField val VALUE_18 = ConfigValue(18)
        @JvmField val VALUE_19 = ConfigValue(19)

        /**
         * Later registrations replace earlier ones for the same classifier; filterEmbeds matches
         * on the embed's exact runtime class, so a factory registered for a supertype is never
         * found for a subclass.
         */
        @JvmStatic
        fun registerEmbedFactory(value: ConfigValue, classifier: KClass<*>, creator: (Embed) -> ContentItem) { ContentItemRegistry.embedFactories[classifier] = EmbedFactory(creator) }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urls: String?): HttpConnection {
            // The cast holds only for http or https URLs; any other scheme fails with
            // ClassCastException, and a failed connect throws the declared IOException to the
            // caller.
            val connection = FirebasePerfUrlConnection.instrument(URL(urls).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return HttpConnection(connection)
        }

        @JvmStatic
        fun logMessage(logBehavior: t4.t_2, tag: String, msg: String) = logInternal(logBehavior, tag, msg)

        @JvmStatic
        fun logFormatted(logBehavior: t4.t_2, tag: String, format: String?, vararg args: Any?) { t4.k.h(logBehavior) }

        @JvmStatic
        fun logInternal(logBehavior: t4.t_2, tag: String, msg: String) { t4.k.h(logBehavior) }

        /**
         * Works in two passes: first expand and screen, then keep only registered classes and
         * build items in order. For example, [album with two videos, SocialEmbed of type UNKNOWN,
         * unregistered embed] yields the two videos from the first pass, and only those videos
         * whose class has a factory in the second.
         */
        @JvmStatic
        fun filterEmbeds(embeds: List<Embed>): ArrayList<ContentItem> {
            val embedsWithAlbumArticles = ArrayList<Embed>()
            for (embed in embeds) {
                val klass = embed.javaClass.kotlin
                // The class check is exact, so a subclass of AlbumVideoEmbed goes to the last
                // branch and is kept whole instead of being expanded.
                if (klass == AlbumVideoEmbed::class) {
                    val videoEmbedConfigs = (embed as AlbumVideoEmbed).videos
                    embedsWithAlbumArticles.addAll(videoEmbedConfigs)
                } else if (klass == SocialEmbed::class) {
                    val socialType = (embed as SocialEmbed).type
                    // An unknown social type is reported through b_2.h with code 14 and the
                    // exception rather than thrown, and the embed is dropped from the result.
                    if (socialType == SocialType.UNKNOWN) {
                        val exceptionMessage = "Unknown social type $socialType"
                        val unknownSocialTypeThrowable = IllegalArgumentException(exceptionMessage)
                        com.google.android.play.core.appupdate.b_2.h(14, null, unknownSocialTypeThrowable)
                    } else {
                        embedsWithAlbumArticles.add(embed)
                    }
                } else {
                    embedsWithAlbumArticles.add(embed)
                }
            }
            val filteredEmbeds = ArrayList<Embed>()
            for (embed in embedsWithAlbumArticles) {
                // Embeds whose class has no registered factory are removed silently here.
                if (ContentItemRegistry.embedFactories.containsKey(embed.javaClass.kotlin)) {
                    filteredEmbeds.add(embed)
                }
            }
            return filteredEmbeds.map {
                val klass = it.javaClass.kotlin
                // getValue does not miss here because the previous pass kept only classes present
                // in the registry, as long as the registry is not changed while the call runs.
                ContentItemRegistry.embedFactories.getValue(klass).creator.invoke(it)
            }
                .let { ArrayList(it) }
        }
    }

    override fun a(host: androidx.fragment.app.o0) {
        // Nothing to do.
    }

    /**
     * Each call builds a new cached pool, so e must receive this same returned instance to stop
     * its threads.
     */
    override fun b(): Any = Executors.newCachedThreadPool(c1_2.e("grpc-okhttp-%d"))

    /**
     * The padding object is changed in place and keeps what it holds, so calling this twice with
     * the same padding adds the insets twice; insets are returned unchanged.
     */
    override fun c(view: View, insets: l2_2, padding: p_2): l2_2 {
        padding.d = insets.a() + padding.d
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val leftInset = insets.b()
        val rightInset = insets.c()
        // Start and end padding take the side insets in swapped order under RTL. For example, with
        // b()=10 and c()=20, LTR adds 10 to a and 20 to c, and RTL adds 20 to a and 10 to c.
        padding.a += if (isRtl) rightInset else leftInset
        padding.c += if (isRtl) leftInset else rightInset
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d)
        return insets
    }

    /**
     * Encodes [contents] as an Aztec symbol and renders it into a matrix of at least 200 by 200.
     */
    override fun d(contents: String, format: je.a_2?, hints: EnumMap<*, *>): me.b_2 {
        // An unsupported CHARACTER_SET name makes Charset.forName throw.
        var charset: Charset = StandardCharsets.ISO_8859_1
        val characterSetHint = je.b_2.CHARACTER_SET
        if (hints.containsKey(characterSetHint)) {
            charset = Charset.forName(hints[characterSetHint]!!.toString())
        }
        val errorCorrectionHint = je.b_2.ERROR_CORRECTION
        // Hints are parsed before the format check, so a non-numeric ERROR_CORRECTION or
        // AZTEC_LAYERS value throws NumberFormatException even for a wrong format. A layer value
        // of 0 means automatic size, a negative value means compact, and a positive value means
        // full size.
        val eccPercent = if (hints.containsKey(errorCorrectionHint)) Integer.parseInt(hints[errorCorrectionHint]!!.toString()) else 33
        val layersHint = je.b_2.AZTEC_LAYERS
        val userLayers = if (hints.containsKey(layersHint)) Integer.parseInt(hints[layersHint]!!.toString()) else 0
        if (format != je.a_2.AZTEC) {
            throw IllegalArgumentException("Can only encode AZTEC, but got $format")
        }
        val bytes = contents.toByteArray(charset)
        le.c_2.a
        var states: List<le.e_2> = Collections.singletonList(le.e_2.e)
        var index = 0
        // Each step expands every candidate state into all ways of encoding the current byte, then
        // le.c_2.a prunes the list, so the states stay a bounded set of best partial encodings.
        while (index < bytes.size) {
            val nextIndex = index + 1
            val nextByte = if (nextIndex < bytes.size) bytes[nextIndex].toInt() else 0
            // Two-byte sequences (CR LF, ". ", ", ", ": ") have their own punctuation codes.
            var pairCode = 5
            when (bytes[index].toInt()) {
                13 -> pairCode = if (nextByte == 10) 2 else 0
                44 -> pairCode = if (nextByte == 32) 4 else 0
                46 -> pairCode = if (nextByte == 32) 3 else 0
                // A colon keeps the preset 5 only when a space follows; for example ": " gives 5,
                // while ":x" gives 0.
                58 -> if (nextByte != 32) pairCode = 0
                else -> pairCode = 0
            }
            // For a pair, each state can latch or shift into table 4, with no shift when it is
            // already in table 4. For ". " and ", " it can also take two table-2 codes, 13 or 12
            // followed by 1. When state.c is positive, it can also append both bytes through
            // state.a. Setting index to nextIndex, together with the index++ below, consumes two
            // bytes.
            if (pairCode > 0) {
                val nextStates = LinkedList<le.e_2>()
                for (state in states) {
                    val flushed = state.b(index)
                    nextStates.add(flushed.d(4, pairCode))
                    if (state.a != 4) {
                        nextStates.add(flushed.e(4, pairCode))
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        nextStates.add(flushed.d(2, 16 - pairCode).d(2, 1))
                    }
                    if (state.c > 0) {
                        nextStates.add(state.a(index).a(nextIndex))
                    }
                }
                states = le.c_2.a(nextStates)
                index = nextIndex
            } else {
                val nextStates = LinkedList<le.e_2>()
                for (state in states) {
                    // The byte is masked to 0..255 so it can index the character tables.
                    val ch = bytes[index].toInt() and 0xff
                    val charMap = le.c_2.c
                    val mode = state.a
                    val charInCurrentTable = charMap[mode][ch] > 0
                    var flushed: le.e_2? = null
                    for (table in 0..4) {
                        val charCode = charMap[table][ch]
                        if (charCode > 0) {
                            if (flushed == null) {
                                flushed = state.b(index)
                            }
                            // A latch is added when the byte is missing from the current table, or
                            // when the target is the current table or table 2. A shift is added
                            // only when the byte is missing and le.c_2.d allows a shift from mode
                            // to table.
                            if (!charInCurrentTable || table == mode || table == 2) {
                                nextStates.add(flushed.d(table, charCode))
                            }
                            if (!charInCurrentTable && le.c_2.d[mode][table] >= 0) {
                                nextStates.add(flushed.e(table, charCode))
                            }
                        }
                    }
                    // The raw-byte path through state.a is skipped only when the byte is directly
                    // encodable in the current table and state.c is not positive.
                    if (state.c <= 0 && charMap[mode][ch] != 0) {
                        continue
                    }
                    nextStates.add(state.a(index))
                }
                states = le.c_2.a(nextStates)
            }
            index++
        }
        // Flushing at bytes.size closes the cheapest state; tokens link backwards through a, so
        // addFirst restores forward order before the bits are written.
        val minState = Collections.min(states, ag.f_2(14))
        val tokens = LinkedList<le.f_2>()
        var token: le.f_2? = minState.b(bytes.size).b
        while (token != null) {
            tokens.addFirst(token)
            token = token.a
        }
        val bits = me.a_2()
        for (item in tokens) {
            item.a(bits, bytes)
        }
        val dataBits = bits.e
        // For example, 100 data bits at the default 33 percent give 100*33/100+11 = 44 check bits,
        // so 144 bits in total.
        val eccBits = dataBits * eccPercent / 100 + 11
        val totalBits = dataBits + eccBits
        val wordSizes = le.b_2.a
        var compact = false
        var layers = 0
        var totalBitsInLayer = 0
        var wordSize = 0
        var stuffedBits: me.a_2? = null
        if (userLayers == 0) {
            var found = false
            // Tries sizes from smallest up: i 0..3 gives compact symbols with 1 to 4 layers, and i
            // from 4 gives full symbols with i layers. Capacity is (88+16L)*L for compact and
            // (112+16L)*L for full, so 144 bits skips compact 1 (104) and first fits compact 2
            // (240), provided the stuffed size also fits.
            for (i in 0..32) {
                compact = i <= 3
                layers = if (compact) i + 1 else i
                totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
                if (totalBits <= totalBitsInLayer) {
                    // Bit stuffing depends only on the word size, so it is redone only when the
                    // word size changes between candidate sizes.
                    if (stuffedBits == null || wordSize != wordSizes[layers]) {
                        wordSize = wordSizes[layers]
                        stuffedBits = le.b_2.c(bits, wordSize)
                    }
                    // Capacity is rounded down to whole words; for example, 104 bits with a 6-bit
                    // word would leave 102 usable bits. A compact symbol additionally needs a
                    // stuffed size of at most 64 words.
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    val stuffedSize = stuffedBits!!.e
                    if ((!compact || stuffedSize <= wordSize shl 6) && stuffedSize + eccBits <= usableBitsInLayers) {
                        found = true
                        break
                    }
                }
            }
            if (!found) {
                throw IllegalArgumentException("Data too large for an Aztec code")
            }
        } else {
            // For example, -3 requests a compact symbol with 3 layers and 20 requests a full one
            // with 20; more than 4 compact or 32 full layers is rejected, as is data that does not
            // fit the chosen size.
            compact = userLayers < 0
            layers = Math.abs(userLayers)
            if (layers > (if (compact) 4 else 32)) {
                throw IllegalArgumentException("Illegal value $userLayers for layers")
            }
            totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
            wordSize = wordSizes[layers]
            val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
            stuffedBits = le.b_2.c(bits, wordSize)
            val stuffedSize = stuffedBits.e
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
            if (compact && stuffedSize > wordSize shl 6) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
        }
        val messageBits = le.b_2.b(stuffedBits, totalBitsInLayer, wordSize)
        var messageSizeInWords = stuffedBits!!.e / wordSize
        val modeMessage = me.a_2()
        val modeMessageBits: me.a_2
        // Stores layers minus one and words minus one. For example, a compact 2-layer symbol with
        // 20 words writes 1 in 2 bits and 19 in 6 bits, then le.b_2.b expands these to 28 bits; a
        // full symbol uses 5 and 11 bits, expanded to 40.
        if (compact) {
            modeMessage.b(layers - 1, 2)
            messageSizeInWords--
            modeMessage.b(messageSizeInWords, 6)
            modeMessageBits = le.b_2.b(modeMessage, 28, 4)
        } else {
            modeMessage.b(layers - 1, 5)
            messageSizeInWords--
            modeMessage.b(messageSizeInWords, 11)
            modeMessageBits = le.b_2.b(modeMessage, 40, 4)
        }
        // A full symbol gets extra grid rows: matrixSize = (origCenter-1)/15*2 + base+1. With 4
        // layers, base 30 gives 31. With 32 layers, base 142 gives 8+143 = 151, and alignmentMap
        // shifts coordinates outward to skip the centre line and every fifteenth row.
        val baseMatrixSize = (if (compact) 11 else 14) + (layers shl 2)
        val alignmentMap = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (compact) {
            for (i in 0 until baseMatrixSize) {
                alignmentMap[i] = i
            }
            matrixSize = baseMatrixSize
        } else {
            val origCenter = baseMatrixSize / 2
            matrixSize = (origCenter - 1) / 15 * 2 + (baseMatrixSize + 1)
            val newCenter = matrixSize / 2
            for (i in 0 until origCenter) {
                val newOffset = i / 15 + i
                alignmentMap[origCenter - i - 1] = newCenter - newOffset - 1
                alignmentMap[origCenter + i] = newOffset + newCenter + 1
            }
        }
        val matrix = me.b_2(matrixSize, matrixSize)
        var rowOffset = 0
        // Each layer takes 8*rowSize bits, 2*rowSize for each of the four sides, laid two modules
        // deep through k. A compact single layer has rowSize 13, using 104 bits, which matches its
        // capacity.
        for (i in 0 until layers) {
            val rowSize = ((layers - i) shl 2) + (if (compact) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j shl 1
                for (k in 0 until 2) {
                    if (messageBits.d(rowOffset + columnOffset + k)) {
                        val low = i shl 1
                        matrix.b(alignmentMap[low + k], alignmentMap[low + j])
                    }
                    if (messageBits.d((rowSize shl 1) + rowOffset + columnOffset + k)) {
                        val low = i shl 1
                        matrix.b(alignmentMap[low + j], alignmentMap[baseMatrixSize - 1 - low - k])
                    }
                    if (messageBits.d((rowSize shl 2) + rowOffset + columnOffset + k)) {
                        val high = baseMatrixSize - 1 - (i shl 1)
                        matrix.b(alignmentMap[high - k], alignmentMap[high - j])
                    }
                    if (messageBits.d(rowSize * 6 + rowOffset + columnOffset + k)) {
                        val low = i shl 1
                        matrix.b(alignmentMap[baseMatrixSize - 1 - low - j], alignmentMap[low + k])
                    }
                }
            }
            rowOffset += rowSize shl 3
        }
        // Mode bits go on a ring at distance 5 (compact) or 7 (full) from the centre, 7 or 10 per
        // side. In full symbols, i/5 skips the centre column, so i=5 lands at center+1.
        val center = matrixSize / 2
        if (compact) {
            for (i in 0 until 7) {
                val offset = center - 3 + i
                if (modeMessageBits.d(i)) {
                    matrix.b(offset, center - 5)
                }
                if (modeMessageBits.d(i + 7)) {
                    matrix.b(center + 5, offset)
                }
                if (modeMessageBits.d(20 - i)) {
                    matrix.b(offset, center + 5)
                }
                if (modeMessageBits.d(27 - i)) {
                    matrix.b(center - 5, offset)
                }
            }
        } else {
            for (i in 0 until 10) {
                val offset = i / 5 + (center - 5 + i)
                if (modeMessageBits.d(i)) {
                    matrix.b(offset, center - 7)
                }
                if (modeMessageBits.d(i + 10)) {
                    matrix.b(center + 7, offset)
                }
                if (modeMessageBits.d(29 - i)) {
                    matrix.b(offset, center + 7)
                }
                if (modeMessageBits.d(39 - i)) {
                    matrix.b(center - 7, offset)
                }
            }
        }
        if (compact) {
            // le.b_2.a gets the same distance as the mode ring.
            le.b_2.a(matrix, center, 5)
        } else {
            le.b_2.a(matrix, center, 7)
            // Reference grid lines of the full-size symbol.
            var i = 0
            var j = 0
            // Dotted lines, every other module from the centre's parity, are drawn at offsets 0,
            // 16, 32 and so on from the centre on both axes. For example, 4 layers give only the
            // centre lines, and 32 layers give offsets 0 to 64.
            while (i < baseMatrixSize / 2 - 1) {
                var k = center and 1
                while (k < matrixSize) {
                    val low = center - j
                    matrix.b(low, k)
                    val high = center + j
                    matrix.b(high, k)
                    matrix.b(k, low)
                    matrix.b(k, high)
                    k += 2
                }
                i += 15
                j += 16
            }
        }
        val inputWidth = matrix.c
        // The output is at least 200 by 200, with each module scaled by a whole-number factor and
        // centred. For example, 31 modules give a multiple of 6, a drawn size of 186, and 7 pixels
        // of padding each side; above 200, the multiple is 1 with no padding.
        val outputWidth = Math.max(200, inputWidth)
        val inputHeight = matrix.e
        val outputHeight = Math.max(200, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        var outputY = (outputHeight - inputHeight * multiple) / 2
        val output = me.b_2(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                if (matrix.a(inputX, inputY)) {
                    output.c(outputX, outputY, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            outputY += multiple
        }
        return output
    }

    /**
     * A non-ExecutorService argument fails the cast with ClassCastException.
     */
    override fun e(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }

    override fun getAmount() = 1

    override fun getType() = ""

    /**
     * Maps the token to a fixed marker in o5.c0_2.e while holding this instance's monitor; the
     * inner synchronized on the same object simply re-enters the lock.
     */
    fun clearAccessToken(accessToken: String) {
        synchronized(this) {
            t4.k.h(t4.t_2.INCLUDE_ACCESS_TOKENS)
            synchronized(this) { o5.c0_2.e.put(accessToken, "ACCESS_TOKEN_REMOVED") }
        }
    }

    // Each flag read first touches zzfy.a so that zzfy is initialized.
    override fun zza(): Any = when (type) {
        0 -> { zzfy.a; zzags.zzB() }
        1 -> { zzfy.a; zzags.zzai() }
        2 -> { zzfy.a; zzags.zzar() }
        3 -> { zzfy.a; zzags.zzI() }
        4 -> { zzfy.a; zzags.zzg() }
        5 -> { zzfy.a; zzaic.zzc() }
        // These readers are converted with toInt(), so the boxed result is an Int rather than the
        // reader's own numeric type.
        6 -> { zzfy.a; zzags.zzd().toInt() }
        7 -> { zzfy.a; zzags.zzz().toInt() }
        8 -> { zzfy.a; zzags.zzac() }
        9 -> { zzfy.a; zzags.zzm() }
        10 -> { zzfy.a; zzags.zzY().toInt() }
        11 -> { zzfy.a; zzags.zzc() }
        12 -> { zzfy.a; zzags.zzk() }
        13 -> { zzfy.a; zzahn.zzd() }
        14 -> { zzfy.a; zzagv.zza().toInt() }
        15 -> { zzfy.a; zzags.zzao().toInt() }
        16 -> { zzfy.a; zzaif.zzg() }
        17 -> { zzfy.a; zzaif.zzc() }
        // Type 19 and any value outside 0..18 reach the default branch, which reads zzaio.zza()
        // without first touching zzfy.a.
        18 -> { zzfy.a; zzags.zza() }
        else -> zzaio.zza()
    }
}
