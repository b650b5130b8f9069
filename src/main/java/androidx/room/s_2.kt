/*
 * Serves as a multi-purpose holder whose int kind c decides how the payload r and the int e are
 * read. Depending on kind, e is a position offset for forwarded list callbacks, the element count
 * of a growable long or char buffer, a bitmask of filled slots in an int array, a bitmap
 * compression quality, a byte counter for variable-length integer reads, or an id that picks HMAC
 * and curve parameters for key derivation. Each constructor or factory fixes r's type, and every
 * method casts r to the type it expects. A method called on a holder built for another kind
 * therefore fails with ClassCastException.
 */
package androidx.room

import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.JsonWriter
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.o0
import byteresources.ByteArrayResource
import com.google.android.gms.ads.internal.util.client.zzl
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.aq
import com.google.android.gms.internal.ads.m00
import com.google.android.gms.internal.ads.wz
import com.google.android.gms.internal.ads.zzaew
import com.google.android.gms.internal.ads.zzafg
import com.google.android.gms.internal.ads.zzak
import com.google.android.gms.internal.ads.zzawc
import com.google.android.gms.internal.ads.zzawg
import com.google.android.gms.internal.ads.zzaz
import com.google.android.gms.internal.ads.zzdz
import com.google.android.gms.internal.ads.zzes
import com.google.android.gms.internal.ads.zzfkq
import com.google.android.gms.internal.ads.zzfyc
import com.google.android.gms.internal.ads.zzfyd
import com.google.android.gms.internal.ads.zzhas
import com.google.android.gms.internal.ads.zzicx
import com.google.android.gms.internal.ads.zzng
import com.google.android.gms.internal.ads.zzni
import com.google.android.gms.internal.measurement.zzvm
import com.google.android.gms.internal.pal.f3_2
import com.google.android.gms.internal.pal.x_2
import com.google.android.gms.internal.pal.zzol
import com.google.android.gms.internal.pal.zzxo
import com.google.android.gms.internal.pal.zzxx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import extraction.ExtractorSource
import fieldencoding.NumberEncoding
import fieldencoding.TaggedField
import heldresources.HeldResource
import joining.JoinUtils
import jsonwriting.JsonWritable
import loadoptions.LoadOptions
import queues.ArrayQueue
import scratchbuffers.ScratchBuffer
import sqlitedb.SupportDatabase
import statevalues.StateValue
import transcoding.Transcoder
import viewcommands.ViewCommand
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.KeyPair
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.util.Arrays
import javax.crypto.Mac

class s_2 : ViewCommand, zzhas, Continuation<Any?, Any?>, zzdz, com.google.common.util.concurrent.a0_2, f3_2,
    Transcoder, JsonWritable, o0 {

    /**
     * Kind selector; after construction only toString (14) and zza_3 (5 and 6) branch on it.
     */
    @JvmField
    var c: Int = 0

    /**
     * Payload whose runtime type depends on the constructor or factory used; methods cast it
     * without checking.
     */
    @JvmField
    var r: Any? = null

    /**
     * Int companion to r: offset, element count, bitmask, quality, byte counter or hash id,
     * depending on kind.
     */
    @JvmField
    var e: Int = 0

    /**
     * Sets only the kind, leaving r null and e zero until a caller assigns them, as f() does for
     * kind 12.
     */
    constructor(kind: Int, marker: Char) {
        this.c = kind
    }

    /**
     * Both three-argument constructors store the same three values and differ only in parameter
     * order.
     */
    constructor(count: Int, value: Any?, kind: Int) {
        c = kind
        e = count
        r = value
    }

    constructor(value: Any?, count: Int, kind: Int) {
        c = kind
        e = count
        r = value
    }

    /**
     * Allocates the payload for the kind: 10 gets an 8-byte ScratchBuffer for q, 11 gets JPEG at
     * quality 100 for transcode, 13 gets a 10-slot IntArray for s and o, 15 sets e to 255 with no
     * payload, 17 gets a 32-slot LongArray for c and m, and any other kind gets a zzes of 8.
     */
    constructor(marker: Byte, kind: Int) {
        c = kind
        when (kind) {
            10 -> r = ScratchBuffer(8)
            11 -> {
                val format = Bitmap.CompressFormat.JPEG
                r = format
                e = 100
            }
            13 -> r = IntArray(10)
            15 -> {
                e = 255
                r = null
            }
            17 -> r = LongArray(32)
            else -> r = zzes(8)
        }
    }

    /**
     * Kind 0 with a u_2 payload, as p expects; e holds the given count.
     */
    constructor(callback: u_2, count: Int) {
        c = 0
        r = callback
        this.e = count
    }

    companion object {

        @JvmStatic
        fun f(): s_2 {
            // Kind 12 with e left at 0, so e() builds its TaggedField from 0 and the default
            // encoding.
            val holder = s_2(12, '\u0000')
            holder.r = NumberEncoding.DEFAULT
            return holder
        }

        @JvmStatic
        fun k(database: String) {
            // In-memory and blank names are returned from without logging or deleting anything.
            if (database.equals(":memory:", ignoreCase = true)) {
                return
            }
            if (database.trim { it <= ' ' }.length == 0) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $database")
            // A failed delete is logged, not rethrown, so the caller carries on either way.
            try {
                SQLiteDatabase.deleteDatabase(File(database))
            } catch (t: Exception) {
                Log.w("SupportSQLite", "delete failed: ", t)
            }
        }

        @JvmStatic
        fun v(variant: Int): s_2 {
            // Maps variant 1 to HmacSha256 with id 1, variant 2 to HmacSha384 with id 2, and every
            // other value to HmacSha512 with id 3. The id is stored in e, where zzb() and zza use
            // it to pick the matching bytes and curve.
            val index = variant - 1
            if (index != 0) {
                if (index != 1) {
                    return s_2(x_2("HmacSha512", 2), 3, 9)
                }
                return s_2(x_2("HmacSha384", 2), 2, 9)
            }
            return s_2(x_2("HmacSha256", 2), 1, 9)
        }
    }

    /**
     * Moves the bottom sheet held in r to state e and always reports the command as handled.
     */
    override fun perform(view: View): Boolean {
        (r as BottomSheetBehavior<*>).setState(e)
        return true
    }

    /**
     * Forwards to the wrapped callback with the start shifted by e. For e = 3, b(2, 5) becomes
     * b(5, 5); the item count passes through unchanged.
     */
    override fun b(positionStart: Int, itemCount: Int) {
        val callback = r as o0
        val offset = e
        callback.b(positionStart + offset, itemCount)
    }

    /**
     * Appends to the long buffer used with kind 17 and doubles its length when full. With 32
     * values stored, the next call copies into a 64-slot array before writing at index 32.
     */
    fun c(uintOrNegativeOffset: Long) {
        val size = e
        val values = r as LongArray
        if (size == values.size) {
            r = Arrays.copyOf(values, size * 2)
        }
        (r as LongArray)[e++] = uintOrNegativeOffset
    }

    /**
     * Delegates to the zzvm in r, passing e.
     */
    override fun call(): ListenableFuture<*> {
        return (r as zzvm).a(e)
    }

    override fun d(positionStart: Int, itemCount: Int) {
        (r as o0).d(positionStart + e, itemCount)
    }

    /**
     * Wraps e and the encoding in r; meant for holders made by f().
     */
    fun e(): TaggedField {
        return TaggedField(e, r as NumberEncoding)
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        val statusCode = e
        val headers = r as Map<*, *>
        val ignored = zzl.b
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("code").value(statusCode.toLong())
        writer.endObject()
        zzl.a(writer, headers)
        writer.endObject()
    }

    /**
     * Only fromPosition is shifted by e; toPosition is passed through as given.
     */
    override fun h(fromPosition: Int, toPosition: Int) {
        (r as o0).h(fromPosition + e, toPosition)
    }

    /**
     * Compresses with the format and quality stored by kind 11 (JPEG, 100). The source resource is
     * recycled only after compress has finished reading the bitmap, and the result wraps a new
     * byte array.
     */
    override fun transcode(resource: HeldResource, options: LoadOptions): HeldResource {
        val outputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(r as Bitmap.CompressFormat, e, outputStream)
        resource.recycle()
        return ByteArrayResource(outputStream.toByteArray())
    }

    /**
     * As in h, only the first argument is shifted.
     */
    override fun j(fromPosition: Int, toPosition: Int) {
        (r as o0).j(fromPosition + e, toPosition)
    }

    /**
     * Makes room for capacity more chars after the first size ones. It grows when the array length
     * is at most size + capacity, to the larger of size * 2 and that sum. With length 16, size 10
     * and capacity 8, the new length is 20; with size 2 and capacity 20, it is 22.
     */
    fun l(size: Int, capacity: Int) {
        val minimumCapacity: Int = capacity + size
        val chars = r as CharArray
        if (chars.size <= minimumCapacity) {
            val doubled: Int = size * 2
            val newItems = Arrays.copyOf(chars, if (minimumCapacity < doubled) doubled else minimumCapacity)
            r = newItems
        }
    }

    /**
     * Bounds are checked against the count e, not the array length, so slots past the last
     * appended value are rejected.
     */
    fun m(intOrNegativeOffset: Int): Long {
        if (intOrNegativeOffset < 0 || intOrNegativeOffset >= e) {
            throw IndexOutOfBoundsException(
                JoinUtils.join(intOrNegativeOffset, "Invalid index ", ", size is ").append(e).toString()
            )
        }
        return (r as LongArray)[intOrNegativeOffset]
    }

    /**
     * True when r is non-null; the cast throws if r holds something other than a StateValue.
     */
    fun n() = (r as StateValue?) != null

    /**
     * Reads the bit that s sets for slot valueId, so o(3) is true once s(3, x) has stored a value.
     */
    fun o(valueId: Int): Boolean = ((1 shl valueId) and e) != 0

    /**
     * Wraps the database in a_2 before handing it and both counts to the u_2 callback in r.
     */
    fun p(database: SupportDatabase, existingCount: Int, newCount: Int) {
        (r as u_2).e(androidx.room.driver.a_2(database), existingCount, newCount)
    }

    /**
     * Reads a variable-length integer in which the first byte's leading zero bits give the number
     * of extra bytes. A zero first byte returns Long.MIN_VALUE after consuming that byte, and e is
     * left unchanged. For bytes 0x41 0x23 the mask stops at 0x40, giving one extra byte; 0x41
     * without its marker is 0x01, and 0x01 shl 8 plus 0x23 gives 0x123, with e advanced by 2.
     */
    fun q(input: ExtractorSource): Long {
        val ebmlByte = r as ScratchBuffer
        val data = ebmlByte.data
        var read = 0
        input.readFully(data, 0, 1, false)
        val markerByte: Int = ebmlByte.data[0].toInt() and 0xFF
        if (markerByte == 0) {
            return Long.MIN_VALUE
        }
        // The count of zero bits before the marker bit is the number of extra bytes.
        var mask = 0x80
        var vintByteLength = 0
        while ((markerByte and mask) == 0) {
            mask = mask shr 1
            vintByteLength++
        }
        // Mask the marker bit out and append the remaining bytes.
        var value = markerByte and mask.inv()
        // The extra bytes are read in after the marker byte, at indices 1 through vintByteLength
        // of the 8-byte buffer.
        input.readFully(ebmlByte.data, 1, vintByteLength, false)
        while (read < vintByteLength) {
            val bytes = ebmlByte.data
            read++
            value = (bytes[read].toInt() and 0xFF) + (value shl 8)
        }
        // The marker byte itself counts toward the bytes read.
        e = vintByteLength + 1 + e
        return value.toLong()
    }

    /**
     * Offers the char buffer back to the shared pool. It is queued only if the pool's running
     * total plus this buffer's length stays below a_2.a; otherwise it is dropped. The check and
     * the update both happen under the pool's lock, so two concurrent returns cannot both pass the
     * same limit.
     */
    fun r() {
        val cache = kotlinx.serialization.json.internal.b_2.c
        val charsBuffer = r as CharArray
        synchronized(cache) {
            val total = cache.a
            if (charsBuffer.size + total < kotlinx.serialization.json.internal.a_2.a) {
                cache.a = total + charsBuffer.size
                (cache.b as ArrayQueue).addLast(charsBuffer)
            }
        }
    }

    /**
     * Indices past the array are ignored and set no bit. s(3, 7) stores 7 at slot 3 and ORs 8 into
     * e.
     */
    fun s(index: Int, value: Int) {
        val integers = r as IntArray
        if (index >= integers.size) {
            return
        }
        e = (1 shl index) or e
        integers[index] = value
    }

    /**
     * Appends text at the end of the char buffer, growing it through l first; an empty string
     * changes nothing.
     */
    fun t(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        l(e, length)
        val buffer = r as CharArray
        val start = e
        text.toCharArray(buffer, start, 0, text.length)
        e += length
    }

    /**
     * Acts only on a successful task. Its result builds a zzfyc from the message in r; that zzfyc
     * gets e through zzc before zza runs, and true is returned. A failed task returns false.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            val id = e
            val message: zzicx = r as zzawc
            val zzfycVar: zzfyc = (task.result as zzfyd).zza((message.zzbm() as zzawg).zzaN())
            zzfycVar.zzc(id)
            zzfycVar.zza()
            return true
        }
        return false
    }

    /**
     * Kind 14 renders the first e chars of the buffer filled through t; other kinds use the
     * default Object text.
     */
    override fun toString(): String {
        return when (c) {
            14 -> String(r as CharArray, 0, e)
            else -> super.toString()
        }
    }

    /**
     * Performs the same variable-length read as q, over a zzes buffer. Here totalLength counts the
     * marker byte plus the extra bytes, so e grows by the full encoded length. A zero first byte
     * returns Long.MIN_VALUE and leaves e unchanged.
     */
    @Throws(IOException::class)
    fun u(input: zzafg): Long {
        val scratch = r as zzes
        val bytes = scratch.zzi()
        val reader = input as zzaew
        var read = 0
        reader.zzh(bytes, 0, 1, false)
        val markerByte: Int = scratch.zzi()[0].toInt() and 0xFF
        if (markerByte != 0) {
            // The count of zero bits before the marker bit is the number of extra bytes.
            var mask = 0x80
            var vintByteLength = 0
            var totalLength: Int
            // On exit, totalLength is one more than the number of zero bits skipped.
            while (true) {
                totalLength = vintByteLength + 1
                if ((markerByte and mask) != 0) {
                    break
                }
                mask = mask shr 1
                vintByteLength = totalLength
            }
            // Mask the marker bit out and append the remaining bytes.
            var value = markerByte and mask.inv()
            reader.zzh(scratch.zzi(), 1, vintByteLength, false)
            while (read < vintByteLength) {
                val data = scratch.zzi()
                read++
                value = (data[read].toInt() and 0xFF) + (value shl 8)
            }
            e += totalLength
            return value.toLong()
        }
        return Long.MIN_VALUE
    }

    @Throws(GeneralSecurityException::class)
    override fun zza(bArr: ByteArray): aq {
        val secretParts = arrayOfNulls<ByteArray>(5)
        val extractParts = arrayOfNulls<ByteArray>(4)
        val contextParts = arrayOfNulls<ByteArray>(2)
        val hashID = e
        val keyPair: KeyPair = zzxx.zzc(zzxx.zzk(hashID))
        val ecPublicKey: ECPublicKey = zzxx.zzj(zzxx.zzk(hashID), 1, bArr)
        val sharedSecret = zzxx.zzg(keyPair.private as ECPrivateKey, ecPublicKey)
        val w: ECPoint = (keyPair.public as ECPublicKey).w
        val encapsulatedKey = zzxx.zzl(zzxx.zzk(hashID).curve, 1, w)
        contextParts[0] = encapsulatedKey
        contextParts[1] = bArr
        val kemContext = zzxo.zzc(*contextParts)
        val suiteParts = arrayOfNulls<ByteArray>(2)
        val salt = zzb()
        suiteParts[0] = zzol.a
        suiteParts[1] = salt
        val suiteId = zzxo.zzc(*suiteParts)
        val hkdf = r as x_2
        // Sized by the MAC algorithm whose name r holds in its e.
        val macLength: Int = Mac.getInstance(hkdf.e as String).macLength
        val version = zzol.c
        extractParts[0] = version
        extractParts[1] = suiteId
        val charset: Charset = StandardCharsets.UTF_8
        extractParts[2] = "eae_prk".toByteArray(charset)
        extractParts[3] = sharedSecret
        val prk = hkdf.c(zzxo.zzc(*extractParts), null)
        secretParts[0] = zzol.zzc(2, macLength)
        secretParts[1] = version
        secretParts[2] = suiteId
        secretParts[3] = "shared_secret".toByteArray(charset)
        secretParts[4] = kemContext
        val derived = hkdf.b(macLength, prk, zzxo.zzc(*secretParts))
        return aq(27, derived, encapsulatedKey)
    }

    /**
     * Passes the string, e and a null third argument to the zzfkq in r.
     */
    override fun zzb(o: Any?) {
        (r as zzfkq).zzc(o as String, e, null)
    }

    /**
     * Picks the byte constant that matches the id set by v: 1, 2, or any other value for the 512
     * variant.
     */
    override fun zzb(): ByteArray {
        return when (e) {
            1 -> zzol.zzc
            2 -> zzol.zzd
            else -> zzol.zze
        }
    }

    /**
     * Dispatches on kind: 5 and 6 notify a zzaz listener with a field of r, or r itself, plus e;
     * any other kind hands r and e to a zzni.
     */
    override fun zza_3(o: Any?) {
        when (c) {
            5 -> {
                val listener = o as zzaz
                val unused = wz.Z
                listener.zzb((r as m00).a, e)
            }
            6 -> {
                val listener = o as zzaz
                val unused = wz.Z
                listener.zzc(r as zzak, e)
            }
            else -> {
                (o as zzni).zze(r as zzng, e)
            }
        }
    }

    /**
     * Reports the failure under a fixed label and does not rethrow.
     */
    override fun zza(e: Throwable) {
        zzt.zzh().zzg(e, "BufferingUrlPinger.attributionReportingManager")
    }
}
