/*
 * Gathers unrelated helpers: CommonUtils itself supplies a config value and resolves host names,
 * while its companion holds lenient formatting, query-map building, coroutine creation and
 * interception, Parcel field writers, a chained hash table over compact arrays, a segment search
 * and a few conversions. The Parcel writers share one layout: a header int carries the field id in
 * its low 16 bits and, for fixed-size values, the byte count in its high 16 bits. Variable-size
 * fields instead get a separate length int that finishHeader patches in after the payload is
 * written. For the hash table, newPowerOfTwoArray makes the bucket table, get/setUnsignedElement
 * access it at any element width, and findHashIndex walks and unlinks its chains.
 */
package app.util

import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import app.analytics.ConfigLock
import app.analytics.Constants
import app.analytics.ValueSupplier

import app.config.ConfigHolder
import app.config.ConfigValue

import app.coroutines.CoroutineState
import kotlinx.coroutines.CoroutineExceptionHandler as ExceptionHandler
import app.coroutines.ExceptionReporter
import app.coroutines.Failure
import app.coroutines.JobStates

import app.coroutines.impl.CachedContinuation
import app.coroutines.impl.CoroutineImpl

import app.grid.ConditionState
import app.grid.Edge
import app.grid.Grid
import app.grid.Orientation

import app.hash.HashSmearing

import app.io.SegmentList

import com.google.gson.JsonArray as JsonList

import com.google.android.exoplayer2.util.Util as MediaUtil

import app.model.Area
import app.model.Hotel
import app.model.Garsator
import app.model.WishHotel2

import okhttp3.Dns as HostResolver

import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable as DisposableResource

import app.searchresult.coroutine.SuspendLambda1
import app.searchresult.coroutine.SuspendLambda1WithContext
import app.searchresult.coroutine.SuspendLambda2WithValue
import app.searchresult.coroutine.SuspendLambda2WithValueAndContext

import com.google.android.gms.internal.gtm.zzfa

import java.time.LocalDate
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.EnumMap
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Acts both as a ValueSupplier backed by the shared ConfigHolder and as a host-name resolver.
 * Neither role keeps per-instance state.
 */
class CommonUtils : ValueSupplier, HostResolver {
    override fun resolveValue(): Any? {
        val lock: ConfigLock = Constants.lock
        // The supplier's result must be a ConfigValue, or the cast throws ClassCastException.
        return (ConfigHolder.instance.supplier.getValue() as ConfigValue).getValue()
    }

    override fun lookup(hostname: String): List<InetAddress> {
        // A NullPointerException from getAllByName is rethrown as UnknownHostException with the
        // original as its cause, so callers only need to handle the usual unresolved-host
        // exception.
        try {
            val addresses = InetAddress.getAllByName(hostname)
            return addresses.toList()
        } catch (e: NullPointerException) {
            val exception = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            exception.initCause(e)
            throw exception
        }
    }

    companion object {
        /**
         * Both instances behave identically, since resolveValue and lookup read no instance
         * fields.
         */
        val defaultInstance = CommonUtils()
        val alternateInstance = CommonUtils()
        var enabled: Boolean = false

        /**
         * Formats like a lenient printf that only knows %s. Each argument is first turned to a
         * string: null becomes "null", and a toString that throws is replaced by a marker naming
         * the class, identity hash and exception, after a warning is logged. Strings are then
         * substituted for successive %s markers. Surplus arguments are appended in brackets, and
         * surplus markers stay as they are. Examples: ("%s-%s", 1, 2, 3) gives "1-2 [3]", and ("%s
         * and %s", x) gives "x and %s".
         */
        @Suppress("UNCHECKED_CAST")
        fun formatWithArgs(format: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            val values = args as Array<Any?>
            for (i in values.indices) {
                val value = values[i]
                values[i] = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (exception: Exception) {
                        val identityHashCode = System.identityHashCode(value)
                        val objectToString = "${value.javaClass.name}@${Integer.toHexString(identityHashCode)}"
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            exception
                        )
                        "<" + objectToString + " threw " + exception.javaClass.name + ">"
                    }
                }
            }
            // The capacity guesses 16 characters per argument plus the template; the builder grows
            // if that is too little.
            val args2 = StringBuilder(values.size * 16 + format.length)
            var i = 0
            var start = 0
            while (i < values.size) {
                // Each pass copies the literal text up to the next %s and then one argument. The
                // loop stops when either arguments or markers run out, and the rest of the
                // template is copied afterwards.
                val placeholderStart = format.indexOf("%s", start)
                if (placeholderStart == -1) {
                    break
                }
                args2.append(format, start, placeholderStart)
                args2.append(values[i++])
                start = placeholderStart + 2
            }
            args2.append(format, start, format.length)

            // Append any extra arguments in square brackets.
            if (i < values.size) {
                args2.append(" [").append(values[i++])
                while (i < values.size) {
                    args2.append(", ").append(values[i++])
                }
                args2.append(']')
            }

            return args2.toString()
        }
        /**
         * start and row pass through unchanged. garsator becomes one JsonArray that concatenates,
         * in order, the "garsator" arrays of every element of chunk; elements without that key add
         * nothing, and an empty chunk gives an empty array. area_code is the list of each area's
         * code.
         */
        fun buildQueryParams(
            state: Int,
            count: Int,
            chunk: List<Garsator>,
            state2: List<Area>
        ): Map<String, Any?> = mapOf(
            "start" to state as Any,
            "row" to count as Any,
            "garsator" to chunk.fold(JsonList()) { merged, garsator ->
                val garsatorList = if (garsator.value.has("garsator")) {
                    garsator.value.get("garsator").asJsonArray
                } else {
                    JsonList()
                }
                merged.addAll(garsatorList)
                merged
            } as Any,
            "area_code" to (state2.map { it.code } as Any)
        )
        /**
         * Returns prefix followed by the decimal index, e.g. ("slot", 3) gives "slot3". The 11
         * extra characters of capacity fit any Int, including its sign. An index of zero or below
         * is passed with the prefix to zzfa.zzb and yields an empty string.
         */
        fun appendIndex(prefix: String, index: Int): String = when {
            index <= 0 -> {
                zzfa.zzb("index out of range for prefix", prefix)
                ""
            }

            else -> StringBuilder(prefix.length + 11).append(prefix).append(index)
                .toString()
        }

        /**
         * Lets a DisposableGroup be written as group += disposable, which adds the resource to the
         * group.
         */
        inline operator fun DisposableGroup.plusAssign(t: DisposableResource) {
            t.let { add(it) }
        }
        /**
         * Hands the exception to the CoroutineExceptionHandler in context, if there is one. If
         * there is none, or the handler itself throws, ExceptionReporter receives it instead. A
         * handler failure is wrapped in a RuntimeException with the original added as suppressed.
         * If the handler rethrew the very same exception object, that object is reported
         * unwrapped.
         */
        fun handleCoroutineException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
            try {
                val handler = context[ExceptionHandler.Key]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (throwable: Throwable) {
                ExceptionReporter.report(context, if (exception === throwable) exception else RuntimeException("Exception while trying to handle coroutine exception", throwable).apply {
                    addSuppressed(exception)
                })
                return
            }
            ExceptionReporter.report(context, exception)
        }
        /**
         * Lambdas that are CoroutineImpl build their own continuation via create; any other
         * function is wrapped. The wrapper without a stored context is chosen only when
         * completion's context is the EmptyCoroutineContext object itself, since this is an
         * identity check.
         */
        fun ((Continuation<Any?>) -> Any?).createCoroutine(completion: Continuation<Any?>): Continuation<Any?> {
            return if (this is CoroutineImpl) {
                this.create(completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    SuspendLambda1(completion, this)
                } else {
                    SuspendLambda1WithContext(completion, context, this)
                }
            }
        }
        /**
         * Makes the same choice as createCoroutine, for a lambda that takes a receiver; the
         * receiver goes to createWithValue or is stored in the wrapper beside the lambda.
         */
        fun ((Any?, Continuation<Any?>) -> Any?).createCoroutineWithReceiver(receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
            return if (this is CoroutineImpl) {
                this.createWithValue(receiver, completion)
            } else {
                val context = completion.context
                if (context === EmptyCoroutineContext) {
                    SuspendLambda2WithValue(completion, this, receiver)
                } else {
                    SuspendLambda2WithValueAndContext(completion, context, this, receiver)
                }
            }
        }
        /**
         * On the first call, the context's ContinuationInterceptor wraps the continuation. When
         * the context has no interceptor, the continuation itself is cached, so later calls skip
         * the lookup in both cases.
         */
        fun Continuation<Any?>.interceptedContinuation(): Continuation<Any?> {
            val continuation = this as? CachedContinuation ?: return this
            // The intercepted continuation is looked up once and cached.
            var result = continuation.intercepted
            if (result == null) {
                result = continuation.context[ContinuationInterceptor]?.interceptContinuation(continuation) ?: continuation
                continuation.intercepted = result
            }
            return result
        }
        /**
         * 0x40000 is 4 shifted into the high 16 bits, matching the 4 bytes of the int that
         * follows. The field id is expected to fit in the low 16 bits, since any higher bits are
         * ORed together with the size.
         */
        fun writeIntField(parcel: Parcel, i: Int, i2: Int) {
            parcel.writeInt(i or 0x40000)
            parcel.writeInt(i2)
        }
        /**
         * Stored like an int field, with true written as 1 and false as 0.
         */
        fun writeBooleanField(parcel: Parcel, i: Int, z: Boolean) {
            parcel.writeInt(i or 0x40000)
            parcel.writeInt(if (z) 1 else 0)
        }
        /**
         * A null bundle writes nothing, so the field is simply absent. Otherwise the bundle sits
         * inside a writeHeader/finishHeader pair that records its byte length.
         */
        fun writeBundleField(parcel: Parcel, i: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val beginHeader2 = parcel.writeHeader(i)
            parcel.writeBundle(bundle)
            parcel.finishHeader(beginHeader2)
        }
        /**
         * The byte is widened with its sign, so -1 is written as -1 rather than 255.
         */
        fun writeByteField(parcel: Parcel, i: Int, b: Byte) {
            parcel.writeInt(i or 0x40000)
            parcel.writeInt(b.toInt())
        }
        /**
         * A float also takes 4 bytes, so it uses the same size bits as an int field.
         */
        fun writeFloatField(parcel: Parcel, i: Int, f: Float) {
            parcel.writeInt(i or 0x40000)
            parcel.writeFloat(f)
        }
        /**
         * Behaves like writeFloatField, except that null writes nothing and the field is left out.
         */
        fun writeNullableFloatField(parcel: Parcel, i: Int, f: Float?) {
            if (f == null) {
                return
            }
            parcel.writeInt(i or 0x40000)
            parcel.writeFloat(f.toFloat())
        }
        /**
         * A null binder leaves the field out; a non-null one is written as a strong binder inside
         * a length-prefixed section.
         */
        fun writeBinderField(parcel: Parcel, i: Int, iBinder: IBinder?) {
            if (iBinder == null) {
                return
            }
            val beginHeader2 = parcel.writeHeader(i)
            parcel.writeStrongBinder(iBinder)
            parcel.finishHeader(beginHeader2)
        }
        /**
         * 0x80000 puts 8 into the high 16 bits, matching the 8 bytes of the long.
         */
        fun writeLongField(parcel: Parcel, i: Int, j: Long) {
            parcel.writeInt(i or 0x80000)
            parcel.writeLong(j)
        }
        /**
         * A null array leaves the field out; otherwise the array goes inside a length-prefixed
         * section.
         */
        fun Parcel.writeIntArrayField(i: Int, iArr: IntArray?) {
            if (iArr == null) {
                return
            }
            val beginHeader2 = writeHeader(i)
            writeIntArray(iArr)
            finishHeader(beginHeader2)
        }
        /**
         * i2 is forwarded as flags to the parcelable's own writeToParcel, and the header pair
         * measures how many bytes it wrote.
         */
        fun writeParcelableField(parcel: Parcel, i: Int, parcelable: Parcelable?, i2: Int) {
            if (parcelable == null) {
                return
            }
            val beginHeader2 = parcel.writeHeader(i)
            parcelable.writeToParcel(parcel, i2)
            parcel.finishHeader(beginHeader2)
        }
        fun writeStringField(parcel: Parcel, i: Int, str: String?) {
            if (str == null) {
                return
            }
            val beginHeader2 = parcel.writeHeader(i)
            parcel.writeString(str)
            parcel.finishHeader(beginHeader2)
        }
        fun writeStringListField(parcel: Parcel, i: Int, list: List<String>?) {
            if (list == null) {
                return
            }
            val beginHeader2 = parcel.writeHeader(i)
            parcel.writeStringList(list)
            parcel.finishHeader(beginHeader2)
        }
        /**
         * Inside one length-prefixed section, writes the element count. Each element then follows
         * as either a single 0 int for null or a length-prefixed nested parcelable written with
         * flags i2.
         */
        fun writeParcelableArrayField(parcel: Parcel, i: Int, objArr: Array<out Parcelable?>?, i2: Int) {
            if (objArr == null) {
                return
            }
            val beginHeader2 = parcel.writeHeader(i)
            parcel.writeInt(objArr.size)
            for (parcelable in objArr) {
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeNestedParcelable(parcel, parcelable, i2)
                }
            }
            parcel.finishHeader(beginHeader2)
        }
        /**
         * Uses the same layout as writeParcelableArrayField, but every element is written with
         * flags 0.
         */
        fun writeParcelableListField(parcel: Parcel, i: Int, list: List<Parcelable?>?) {
            if (list == null) {
                return
            }
            val beginHeader2 = parcel.writeHeader(i)
            val size = list.size
            parcel.writeInt(size)
            for (i3 in 0 until size) {
                val parcelable = list[i3]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    writeNestedParcelable(parcel, parcelable, 0)
                }
            }
            parcel.finishHeader(beginHeader2)
        }
        // Writes the field id with a placeholder length and returns the position after it.
        fun Parcel.writeHeader(i: Int): Int {
            // Setting all high 16 bits marks that the length follows as its own int instead of
            // being packed into the header.
            writeInt(i or 0xffff0000.toInt())
            writeInt(
                0 // For the length field
            )
            // The returned position is where the payload begins; pass it to finishHeader once the
            // payload has been written.
            return dataPosition()
        }
        // Fills in the length placeholder written by writeHeader.
        fun Parcel.finishHeader(start: Int) {
            // Example: start 100 puts the length slot at 96. If the payload ends at 112, 12 is
            // written at 96 and the position returns to 112, so later writes append after the
            // payload.
            val end = dataPosition()
            setDataPosition(start - 4)
            writeInt(end - start)
            setDataPosition(end)
        }
        /**
         * Writes a parcelable preceded by its byte length. The 1 written first only reserves the
         * slot. After the payload is written, the position moves back, overwrites that slot with
         * end minus start, and then returns to the end. Null elements elsewhere are written as 0
         * in this same slot.
         */
        fun writeNestedParcelable(parcel: Parcel, parcelable: Parcelable, i: Int) {
            val initialPos = parcel.dataPosition()
            parcel.writeInt(1)
            val start = parcel.dataPosition()
            parcelable.writeToParcel(parcel, i)
            val end = parcel.dataPosition()
            parcel.setDataPosition(initialPos)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }
        /**
         * A shared reference, including two nulls, counts as equal. A null o against a non-null
         * other does not. In every other case, o.equals(other) decides.
         */
        fun objectsEqual(o: Any?, other: Any?): Boolean {
            if (o !== other) {
                if (o == null) {
                    return false
                }
                if (o != other) {
                    return false
                }
            }
            return true
        }
        fun checkArgument(z: Boolean, msg: String) {
            if (!z) {
                throw IllegalArgumentException(msg)
            }
        }
        /**
         * Returns the argument unchanged, typed as non-null, or throws NullPointerException if it
         * is null.
         */
        fun checkNotNull(o: Any?): Any {
            return o ?: throw NullPointerException("Argument must not be null")
        }
        /**
         * Builds a CSS selector that matches elements with the class and all their descendants,
         * e.g. "note" gives ".note,.note *".
         */
        fun descendantSelector(className: String): String {
            return ".$className,.$className *"
        }
        /**
         * Uses the narrowest element type: sizes up to 256 get a ByteArray, up to 65536 a
         * ShortArray, and larger ones an IntArray. Non-powers such as 12 are rejected because
         * Integer.highestOneBit(12) is 8; 1 and sizes above 2^30 are rejected too. Access the
         * result only through getUnsignedElement and setUnsignedElement.
         */
        fun newPowerOfTwoArray(size: Int): Any {
            return when {
                size < 2 || size > (1 shl 30) || Integer.highestOneBit(size) != size -> {
                    throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
                }
                size <= (1 shl 8) -> ByteArray(size)
                size <= (1 shl 16) -> ShortArray(size)
                else -> IntArray(size)
            }
        }
        fun Grid.mapGridBorders(item: Int): EnumMap<Edge, ConditionState> {
            // Find the line which contains the item
            var count = 0
            lines.forEachIndexed { line, gridLine ->
                val i = item - count
                count += gridLine.cells.size
                if (count > item) {
                    val borders = EnumMap<Edge, ConditionState>(Edge::class.java)
                    // Vertical grids use the offset as the first coordinate and the line as the
                    // second; horizontal grids swap them. END and BOTTOM take the coordinate one
                    // step further, which is the same coordinate the next cell's START and TOP
                    // use.
                    if (orientation.isVertical) {
                        borders[Edge.START] = ConditionState(this, i, line, Orientation.VERTICAL)
                        borders[Edge.TOP] = ConditionState(this, i, line, Orientation.HORIZONTAL)
                        borders[Edge.END] =
                            ConditionState(this, i + 1, line, Orientation.VERTICAL)
                        borders[Edge.BOTTOM] =
                            ConditionState(this, i, line + 1, Orientation.HORIZONTAL)
                    } else {
                        borders[Edge.START] = ConditionState(this, line, i, Orientation.VERTICAL)
                        borders[Edge.TOP] = ConditionState(this, line, i, Orientation.HORIZONTAL)
                        borders[Edge.END] =
                            ConditionState(this, line + 1, i, Orientation.VERTICAL)
                        borders[Edge.BOTTOM] =
                            ConditionState(this, line, i + 1, Orientation.HORIZONTAL)
                    }
                    return borders
                }
            }
            throw IndexOutOfBoundsException("The grid doesn't contain the item at position $item.")
        }
        /**
         * Alternates characters, starting with one, e.g. ("ace", "bd") gives "abcde". one must be
         * as long as two or exactly one character longer; any other difference throws
         * IllegalArgumentException.
         */
        fun interleave(one: String, two: String): String {
            if (one.length - two.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val result = StringBuilder(one.length + two.length)
            for (i in one.indices) {
                result.append(one[i])
                if (two.length > i) {
                    result.append(two[i])
                }
            }
            return result.toString()
        }
        /**
         * Reads a table from newPowerOfTwoArray as unsigned, so a byte stored as -56 reads back as
         * 200. Any map that is not a ByteArray or ShortArray is cast to IntArray.
         */
        fun getUnsignedElement(map: Any, index: Int): Int {
            return when (map) {
                is ByteArray -> map[index].toInt() and 0xff
                is ShortArray -> map[index].toInt() and 0xffff
                else -> (map as IntArray)[index]
            }
        }
        /**
         * Narrows value to the table's element type, so values above 255 or 65535 lose their high
         * bits in byte or short tables.
         */
        fun setUnsignedElement(map: Any, index: Int, value: Int) {
            when (map) {
                is ByteArray -> map[index] = value.toByte()
                is ShortArray -> map[index] = value.toShort()
                else -> (map as IntArray)[index] = value
            }
        }
        // Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent.
        fun findHashIndex(key: Any?, value: Any?, mask: Int, table: Any, entries: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            // The bucket comes from the low bits of the smeared hash. Table slots hold entry index
            // plus 1, so a 0 marks an empty bucket.
            val hash = HashSmearing.smear(key)
            val tableIndex = hash and mask
            var next = getUnsignedElement(table, tableIndex)
            if (next == 0) {
                return -1
            }
            // Each entries element packs two things: the hash bits outside mask, and, inside mask,
            // the next chain entry plus 1, where 0 ends the chain. Example: mask 0xF and hash
            // 0x123 give bucket 3 and hash prefix 0x120.
            val hashMask = mask.inv()
            val hashPrefix = hash and hashMask
            var last = -1 // previous index
            while (true) {
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                // A candidate matches only when its stored hash bits, its key and, if a values
                // array is given, its value are all equal. Keys and values are compared with
                // equals, so a null matches a null.
                if ((entry and hashMask) == hashPrefix && key == keys[entryIndex] && (values == null || value == values[entryIndex])) {
                    val newNext = entry and mask
                    // Removing the head points the table slot at its successor. Removing an inner
                    // entry rewrites the predecessor's next bits and keeps its hash bits.
                    if (last == -1) {
                        setUnsignedElement(table, tableIndex, newNext)
                    } else {
                        entries[last] = (newNext and mask) or (entries[last] and hashMask)
                    }
                    return entryIndex
                }
                next = entry and mask
                if (next == 0) return -1
                last = entryIndex
            }
        }
        // Returns the index of the segment that holds the byte at the given position.
        fun findKeyIndex(segments: SegmentList, character: Int): Int {
            // Binary-searches the first segments.size offsets for character + 1. An exact match
            // returns its index; otherwise the insertion point is returned, so the offsets behave
            // as exclusive end positions. Example with offsets 3, 7, 10: character 2 gives 0,
            // characters 3 to 6 give 1, and 10 or more gives 3, one past the last segment.
            val offsets = segments.offsets
            val codepointIndex = character + 1
            var low = 0
            var high = segments.segments.size - 1
            var candidate: Int
            while (true) {
                if (low > high) {
                    candidate = -low - 1
                    break
                }
                // ushr keeps the midpoint non-negative even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = offsets[mid]
                if (midValue < codepointIndex) {
                    low = mid + 1
                } else if (midValue > codepointIndex) {
                    high = mid - 1
                } else {
                    candidate = mid
                    break
                }
            }
            return if (candidate < 0) candidate.inv() else candidate
        }
        /**
         * Runs f directly on the current thread, and a throw from f becomes a Failure value. If f
         * returns COROUTINE_SUSPENDED, that marker is returned. Otherwise the value completes the
         * coroutine through resumeWith: a PENDING state returns COROUTINE_SUSPENDED, a Failure has
         * its cause thrown, and any other state is unwrapped and returned.
         */
        fun runUndispatched(coroutine: CoroutineState, constructorParams: Any?, f: (Any?, CoroutineState) -> Any?): Any? {
            val value: Any? = try {
                f(constructorParams, coroutine)
            } catch (e: Throwable) {
                Failure(e)
            }
            var result: Any? = COROUTINE_SUSPENDED
            if (value !== COROUTINE_SUSPENDED) {
                val state: Any? = coroutine.resumeWith(value)
                if (state !== JobStates.PENDING) {
                    if (state is Failure) throw state.cause
                    result = JobStates.unwrap(state)
                }
            }
            return result
        }
        /**
         * Alpha is scaled to 0..1 with three decimals, e.g. 0x80FF0000 gives
         * "rgba(255,0,0,0.502)". formatInvariant keeps the decimal point independent of the device
         * locale.
         */
        fun colorToRgba(color: Int): String {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            val alpha = Color.alpha(color) / 255.0
            return MediaUtil.formatInvariant("rgba(%d,%d,%d,%.3f)", red, green, blue, alpha)
        }
        @JvmStatic fun toSearchRequest(hotel: Hotel, checkin: LocalDate, checkout: LocalDate, rooms: String) =
            WishHotel2(checkin, checkout, rooms, hotel.starRating, hotel.id, hotel.place, hotel.images, hotel.reviewQuotes,
                hotel.guestRating, hotel.longitude, hotel.latitude, hotel.name, hotel.key, null, null,
                hotel.profileUrl, hotel.isWishHotel)
    }
}
