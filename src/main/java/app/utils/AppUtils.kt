/*
 * Bundles unrelated helpers: the class answers four single-method callback interfaces, and its
 * companion holds view attribute id arrays, IPv6 parsing and host canonicalization,
 * purchase-tracking start-up, a coroutine context swap and date binding for text views. Host
 * canonicalization is the main data path: any input containing a colon goes through
 * parseIpv6Address into 16 bytes and is then printed back in compressed form. The purchase helpers
 * share the BindingAdapters companion state and wrap their work in CrashGuard, skipping it when
 * the target is already tracked and reporting any throwable instead of letting it escape.
 */
package app.utils

import android.content.Context
import android.widget.TextView
import app.analytics.ValueSupplier
import app.auth.SignInResultConsumer
import app.billing.PurchaseHistoryCallback
import app.callback.CallbackDispatcher
import app.components.ComponentCreator
import app.components.ComponentSource
import app.coroutines.DispatcherRegistry
import app.crash.CrashGuard
import app.util2.AppUtils as DateFormatter
import app.flags.MeasurementFlags
import app.flow.DataStream
import app.frames.ContextFrame
import app.http.HttpUtil
import app.io.TextBuffer
import app.reactive.FlowPublisher
import app.rx.AuthCompletionEmitter
import app.rx.AuthVoidOperation
import app.rx.StreamSource
import app.streams.PublisherStream
import app.tasks.PendingTask
import app.tracking.TaskCallback
import app.threads.ThreadContextState
import com.amplifyframework.core.Amplify
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import dispatch.DispatchRunnable
import java.net.IDN
import java.net.InetAddress
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Arrays
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Declares no fields, so DEFAULT, UTILS_B and UTILS_C behave alike and differ only by identity.
 */
class AppUtils : ComponentCreator, ValueSupplier, TaskCallback, AuthVoidOperation {

    /**
     * Logs the pending purchase details with the details cache, then empties the map; logging must
     * come first or the logger would see an empty map.
     */
    fun clearCache() {
        if (!CrashGuard.isTracked(this)) {
            try {
                val map = BindingAdapters.Companion.purchaseDetails()
                // Has its own guard so a failure reading the cache only passes null to the logger
                // instead of aborting the whole log-and-clear step.
                val detailsCache = if (!CrashGuard.isTracked(BindingAdapters::class.java)) {
                    try {
                        BindingAdapters.detailsCache
                    } catch (th: Throwable) {
                        CrashGuard.report(th, BindingAdapters::class.java)
                        null
                    }
                } else null
                PurchaseLogger.logPurchases(map, detailsCache)
                BindingAdapters.Companion.purchaseDetails().clear()
            } catch (th: Throwable) {
                CrashGuard.report(th, this)
            }
        }
    }

    override fun resolveValue(): Any? {
        return MeasurementFlags.INSTANCE.get().currentValue()
    }

    override fun signOut(emitter: AuthCompletionEmitter) {
        Amplify.Auth.signOut(CallbackDispatcher(emitter, 10), SignInResultConsumer(emitter, 0))
    }

    override fun getComponents(container: ComponentSource): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Returns null for every task.
     */
    override fun getDefaultValue(task: PendingTask): Any? {
        return null
    }

    companion object {
        /**
         * Starts as null.
         */
        @JvmField var cachedInstance: AppUtils? = null
        @JvmField val DEFAULT: AppUtils = AppUtils()

        /**
         * Attribute id arrays for styled-attribute lookups, whose results come back indexed by
         * position in the array, so reordering an array shifts every index read from it.
         */
        @JvmField
        val ACTION_ATTRS: IntArray = intArrayOf(
            android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage
        )

        @JvmField
        val NAV_GRAPH_ATTRS: IntArray = intArrayOf(
            R.attr.navGraph
        )

        @JvmField
        val GRAPH_ATTRS: IntArray = intArrayOf(
            R.attr.graph
        )

        @JvmField
        val UTILS_B: AppUtils = AppUtils()
        @JvmField
        val UTILS_C: AppUtils = AppUtils()

        @JvmField
        val FRAGMENT_ATTRS: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.id, android.R.attr.tag
        )

        @JvmField
        val NAME_TAG_ATTRS: IntArray = intArrayOf(
            android.R.attr.name, android.R.attr.tag
        )

        @JvmStatic
        fun buildFlow(flow: DataStream): StreamSource {
            val context: CoroutineContext = DispatcherRegistry.direct + EmptyCoroutineContext
            val publisher = FlowPublisher(flow, context)
            return (publisher as Any) as? StreamSource ?: PublisherStream(publisher)
        }

        @JvmStatic
        fun parseIpv6Address(input: String, pos: Int, limit: Int): InetAddress? {
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1
            var i = pos
            while (i < limit) {
                // A further group would write past byte 15.
                if (b == address.size) {
                    return null
                }
                if (i + 2 <= limit && input.startsWith("::", i, false)) {
                    // Only one "::" is allowed per address.
                    if (compress != -1) {
                        return null
                    }
                    b += 2
                    compress = b
                    // A trailing "::" ends the input, so nothing follows to parse.
                    if (i + 2 == limit) {
                        break
                    }
                    groupOffset = i + 2
                } else {
                    // After the first group a separator must come: a colon is skipped, a dot
                    // starts an IPv4 tail, anything else fails.
                    if (b != 0) {
                        if (!input.startsWith(":", i, false)) {
                            if (!input.startsWith(".", i, false)) {
                                return null
                            }
                            // A dotted IPv4 tail replaces the last group and fills four bytes.
                            val addressOffset = b - 2
                            // The digits before the dot were already read as a hex group in bytes
                            // b-2 and b-1, so the octets overwrite that group by rereading from
                            // its start.
                            var index = addressOffset
                            var start = groupOffset
                            while (start < limit) {
                                if (index == 16) {
                                    return null
                                }
                                if (index != addressOffset) {
                                    if (input[start] != '.') {
                                        return null
                                    }
                                    start++
                                }
                                var value = 0
                                var end = start
                                while (end < limit) {
                                    val charAt = input[end]
                                    if (charAt.code < 48 || charAt.code > 57) break
                                    // A zero value after at least one digit means a leading zero,
                                    // so "01" fails while "0" passes.
                                    if (value == 0 && start != end) {
                                        return null
                                    }
                                    value = (value * 10) + charAt.code - 48
                                    if (value > 255) {
                                        return null
                                    }
                                    end++
                                }
                                if (end - start == 0) {
                                    return null
                                }
                                address[index] = value.toByte()
                                index++
                                start = end
                            }
                            // The tail must hold exactly four octets.
                            if (index != addressOffset + 4) {
                                return null
                            }
                            // Only two bytes are added because the overwritten group had already
                            // been counted in b.
                            b += 2
                            break
                        }
                        i++
                    }
                    groupOffset = i
                }
                i = groupOffset
                var group = 0
                while (i < limit) {
                    val digit = HttpUtil.hexDigitValue(input[i])
                    // A non-hex character ends the group.
                    if (digit == -1) break
                    group = (group shl 4) + digit
                    i++
                }
                val groupLength = i - groupOffset
                // A group needs one to four hex digits.
                if (groupLength == 0 || groupLength > 4) {
                    return null
                }
                address[b++] = (group ushr 8 and 0xff).toByte()
                address[b++] = (group and 0xff).toByte()
            }
            // A short result is valid only with "::": the bytes parsed after it move to the end
            // and the gap is zero-filled.
            if (b != 16) {
                if (compress == -1) {
                    return null
                }
                val count = b - compress
                System.arraycopy(address, compress, address, 16 - count, count)
                Arrays.fill(address, compress, (16 - b) + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun initPurchaseTracking(ctx: Context) {
            if (!CrashGuard.isTracked(AppUtils::class.java)) {
                try {
                    if (BillingProvider.detectOptional("com.android.billingclient.api.Purchase") == null) return
                    val companion = BindingAdapters.Companion
                    val manager = companion.getInstance(ctx) ?: return
                    if (companion.isInitialized().get()) {
                        if (PurchaseLogger.isEnabled()) {
                            val callback = PurchaseHistoryCallback.INSTANCE
                            if (!CrashGuard.isTracked(manager)) {
                                try {
                                    manager.runWhenConnected(DispatchRunnable(manager, callback, 6))
                                } catch (th: Throwable) {
                                    CrashGuard.report(th, manager)
                                }
                            }
                        } else {
                            manager.queryPurchases()
                        }
                    }
                } catch (th: Throwable) {
                    CrashGuard.report(th, AppUtils::class.java)
                }
            }
        }

        @JvmStatic
        fun String.toCanonicalHost(): String? {
            if (!contains(":")) {
                try {
                    val ascii = IDN.toASCII(this).lowercase(Locale.US)
                    if (ascii.isEmpty()) return null
                    val length = ascii.length
                    var valid = true
                    for (i in 0 until length) {
                        val c = ascii[i]
                        if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                            valid = false
                            break
                        }
                    }
                    if (!valid) return null
                    return ascii
                } catch (e: IllegalArgumentException) {
                    return null
                }
            } else {
                // Brackets around a literal are excluded from the parsed range.
                val address = (if (startsWith("[") && endsWith("]")) {
                    parseIpv6Address(this, 1, length - 1)
                } else {
                    parseIpv6Address(this, 0, length)
                }) ?: return null
                val address2 = address.address
                if (address2.size == 16) {
                    // Find the longest run of zero groups, which is written as "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address2.size) {
                        var curr = i
                        while (curr < 16 && address2[curr] == 0.toByte() && address2[curr + 1] == 0.toByte()) {
                            curr += 2
                        }
                        val runLength = curr - i
                        // Only runs of at least two zero groups are compressed, and the strict
                        // comparison keeps the first of equal runs. Example 1:0:0:2:0:0:0:3
                        // compresses bytes 8-13, giving 1:0:0:2::3.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = i
                            longestRunLength = runLength
                        }
                        // Skips the nonzero group that ended the run.
                        i = curr + 2
                    }
                    val buffer = TextBuffer()
                    var pos = 0
                    while (pos < address2.size) {
                        if (pos == longestRunOffset) {
                            // Each group writes its separator before itself, so this one separator
                            // plus the next group's forms the double colon; a run reaching the end
                            // needs a second one here.
                            buffer.writeByte(58)
                            pos += longestRunLength
                            if (pos == 16) {
                                buffer.writeByte(58)
                            }
                        } else {
                            if (pos > 0) {
                                buffer.writeByte(58)
                            }
                            // Masks each byte so sign extension does not corrupt the 16-bit group.
                            val group = (((address2[pos].toInt() and 255).toLong() shl 8) or (address2[pos + 1].toInt() and 255).toLong()).toInt()
                            buffer.writeHex(group)
                            pos += 2
                        }
                    }
                    return buffer.readText()
                }
                // InetAddress.getByAddress returns a 4-byte address for IPv4-mapped input, which
                // prints in dotted form.
                if (address2.size == 4) {
                    return address.hostAddress
                }
                throw AssertionError("Invalid IPv6 address: '$this'")
            }
        }

        @JvmStatic
        fun runInContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            val oldValue = ThreadContextState.update(context, countOrElement)
            val result = try {
                val frame = ContextFrame(continuation, context)
                block.invoke(value, frame)
            } finally {
                ThreadContextState.restore(context, oldValue)
            }
            return result
        }

        @JvmStatic
        fun setFormattedDate(view: TextView, date: LocalDate?, pattern: String) {
            view.text = if (date != null) DateFormatter.formatDate(date, pattern, StaypiaApp.locale) else null
        }

        @JvmStatic
        fun setFormattedDateTime(view: TextView, time: LocalDateTime?, pattern: String) {
            // Same as setFormattedDate but for a date with time.
            view.text = if (time != null) DateFormatter.formatDateTime(time, pattern, StaypiaApp.locale) else null
        }
    }
}
