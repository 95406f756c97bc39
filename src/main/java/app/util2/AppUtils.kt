/*
 * Bundles stateless helpers used from many places: level-gated logging under one fixed tag, view
 * visibility toggles, and a Glide lookup that walks a view's parents to find the fragment or
 * activity hosting it. It also scores which of six text modes is cheapest: findBreakPosition
 * accumulates per-character weights, computeLeastCostIndex rounds them, and the Char predicates
 * classify each character. Smaller helpers cover RxJava terminal events, a two-attempt call around
 * the Binder identity, dispatch of named object functions, duration and date formatting, and
 * mapping a WishHotel2 to a Hotel. The only shared mutable state touched is the Glide retriever's
 * temporary view-to-fragment maps, which are cleared before and after each walk.
 */
package app.util2

import app.analytics.ConfigLock
import app.analytics.Constants
import app.analytics.ValueSupplier
import com.google.gson.internal.ObjectConstructor
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzal
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzat
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzhj
import com.google.android.gms.internal.measurement.zzim
import com.google.android.gms.internal.measurement.zzin
import com.google.android.gms.internal.measurement.zzip
import com.google.android.gms.internal.measurement.zzoj
import android.app.Activity
import android.os.Binder
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.RequestManager as GlideRequests
import app.model.CurrencyCode
import app.model.Hotel
import app.model.WishHotel2
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.util.Util
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.util.AtomicThrowable
import io.reactivex.rxjava3.internal.util.ExceptionHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.internal.concurrent.Task
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.ceil

/**
 * Each instance plays three roles: apply tests two Strings for equality, construct returns a new
 * empty ArrayList, and resolveValue returns zzoj's zzg value; AppUtils declares no fields, so any
 * two instances behave alike.
 */
class AppUtils : BiFunction<Any, Any, Any>, ValueSupplier, ObjectConstructor<Any> {

    // INFO and above are always logged.
    fun isLoggable(
        level: Int
    ): Boolean {
        // Below INFO, Log.isLoggable for the tag decides, so the VERBOSE and DEBUG paths in
        // logVerbose and logDebug may print nothing.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    companion object {

        /**
         * DEFAULT and SECONDARY are distinct objects, but with no fields of their own they differ
         * only in identity.
         */
        val DEFAULT: AppUtils = AppUtils()
        val SECONDARY: AppUtils = AppUtils()

        fun formatDateTime(
            dateTime: LocalDateTime,
            pattern: String,
            locale: Locale? = Locale.getDefault(),
        ): String {
            // The locale affects localized text such as month and day names; an invalid pattern
            // makes ofPattern throw IllegalArgumentException before anything is formatted.
            val formatter = DateTimeFormatter.ofPattern(pattern, locale)
            return dateTime.format(formatter)
        }

        @JvmStatic
        fun makeVisible(anchor: View) {
            // Writing only when the value differs skips a redundant visibility update when the
            // view is already shown.
            if (anchor.visibility != View.VISIBLE) {
                anchor.visibility = View.VISIBLE
            }
        }

        @Suppress("DEPRECATION")
        fun retrieveRequestManager(anchor: View): GlideRequests {
            var view = anchor
            val context = view.context

            // Fails fast with a NullPointerException carrying this message when the view has no
            // context.
            Objects.requireNonNull(
                context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() "
                        + "returns null (which usually occurs when getActivity() is called before the Fragment "
                        + "is attached or after the Fragment is destroyed)."
            )

            val retriever: RequestManagerRetriever = Glide.get(context).requestManagerRetriever
            val result: RequestManager

            when {
                // Off the main thread no fragment or activity lifecycle is looked up; the
                // application context yields a manager that lives as long as the app.
                Util.isOnBackgroundThread() -> {
                    result = retriever.get(view.context.applicationContext)
                }

                else -> {
                    Objects.requireNonNull(
                        view.context,
                        "Unable to obtain a request manager for a view without a Context"
                    )
                    // If findActivity returns null, the else branch at the end falls back to the
                    // application-level manager.
                    val activity: Activity? = findActivity(view.context)
                    if (activity != null) {
                        if (activity is FragmentActivity) {
                            // Walk up from the view to find the support fragment that hosts it.
                            retriever.tempViewToSupportFragment.clear()
                            // Fills the retriever's shared map from the root view of each support
                            // fragment to that fragment, so the loop below can find a view's host
                            // with one lookup per ancestor.
                            findAllSupportFragmentsWithViews(
                                activity.supportFragmentManager.fragments,
                                retriever.tempViewToSupportFragment
                            )
                            val content: View? = activity.findViewById(android.R.id.content)
                            var fragment: Fragment? = null
                            // Stops at the activity's content view, at the first view that is a
                            // fragment root, or at a view whose parent is not a View, so the walk
                            // always ends; if the starting view is the content view, no fragment
                            // is found.
                            while (view != content) {
                                fragment = retriever.tempViewToSupportFragment.getOrDefault(view, null)
                                if (fragment != null || view.parent !is View) {
                                    break
                                }
                                view = view.parent as View
                            }
                            // Clearing the shared map again after the walk keeps it from holding
                            // views and fragments between calls.
                            retriever.tempViewToSupportFragment.clear()
                            if (fragment != null) {
                                Objects.requireNonNull(
                                    fragment.context,
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed"
                                )
                                if (Util.isOnBackgroundThread()) {
                                    // Only reached if the thread check at the top saw the main
                                    // thread and a later check does not, so that first branch
                                    // should normally be taken.
                                    result = retriever.get(fragment.context!!.applicationContext)
                                } else {
                                    // The fragment's own child manager and visibility are passed
                                    // so the returned manager follows that fragment's lifecycle
                                    // rather than the activity's.
                                    fragment.activity?.let { retriever.frameWaiter.registerSelf(it) }
                                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                                    result = retriever.supportFragmentGet(
                                        fragment.context!!,
                                        childFragmentManager,
                                        fragment,
                                        fragment.isVisible
                                    )
                                }
                            } else {
                                // No hosting fragment was found between the view and the content
                                // view, so the manager is tied to the whole activity.
                                result = retriever.get(activity)
                            }
                        } else {
                            // Walk up from the view to find the framework fragment that hosts it.
                            retriever.tempViewToFragment.clear()
                            // Same walk as the support branch above, using the framework fragment
                            // manager and its own temporary map.
                            retriever.findAllFragmentsWithViews(activity.fragmentManager, retriever.tempViewToFragment)
                            val content: View? = activity.findViewById(android.R.id.content)
                            var frameworkFragment: android.app.Fragment? = null
                            while (view != content) {
                                frameworkFragment = retriever.tempViewToFragment.getOrDefault(view, null)
                                if (frameworkFragment != null || view.parent !is View) {
                                    break
                                }
                                view = view.parent as View
                            }
                            retriever.tempViewToFragment.clear()
                            // A null result means no framework fragment hosts the view, so the
                            // activity itself is used.
                            if (frameworkFragment == null) {
                                result = retriever.get(activity)
                            } else {
                                if (frameworkFragment.activity == null) {
                                    // A fragment that is found but detached has no activity, and
                                    // loading into it is refused here with an exception.
                                    throw IllegalArgumentException(
                                        "You cannot start a load on a fragment before it is attached"
                                    )
                                }
                                if (!Util.isOnBackgroundThread()) {
                                    if (frameworkFragment.activity != null) {
                                        retriever.frameWaiter.registerSelf(frameworkFragment.activity)
                                    }
                                    val childFragmentManager: android.app.FragmentManager =
                                        frameworkFragment.childFragmentManager
                                    result = retriever.fragmentGet(
                                        frameworkFragment.activity,
                                        childFragmentManager,
                                        frameworkFragment,
                                        frameworkFragment.isVisible
                                    )
                                } else {
                                    // Off the main thread the fragment's lifecycle is not used;
                                    // its activity's application context is used instead.
                                    result = retriever.get(frameworkFragment.activity.applicationContext)
                                }
                            }
                        }
                    } else {
                        // The view's context is not inside an activity, so only the
                        // application-level manager applies.
                        result = retriever.get(view.context.applicationContext)
                    }
                }
            }
            return result as GlideRequests
        }

        // Retries with the caller's identity cleared when the first call is refused.
        fun getWithClearedIdentity(supplier: zzhj): Any? {
            return try {
                supplier.zza()
            } catch (e: SecurityException) {
                // Runs only when the first call threw SecurityException; a second
                // SecurityException from the retry is thrown to the caller.
                val identity = Binder.clearCallingIdentity()
                try {
                    supplier.zza()
                } finally {
                    // The finally block restores the saved identity even if the retry throws, so
                    // the thread never keeps the cleared identity.
                    Binder.restoreCallingIdentity(identity)
                }
            }
        }

        fun invokeObjectMethod(
            target: zzal,
            name: zzap,
            state: zzg,
            args: List<zzap>
        ): zzap {
            // name must be a zzat, otherwise the cast throws.
            val objectVal = name as zzat

            // Order matters: a property named hasOwnProperty on the target shadows the built-in
            // branch below, and any other name with no property throws.
            when {
                // A property the target holds under the name takes precedence over the built-in
                // hasOwnProperty. If that property is not a zzai, the call throws.
                target.zzt(objectVal.zzi()) -> {
                    val func = target.zzf(objectVal.zzi())
                    if (func is zzai) {
                        return func.zza(state, args)
                    } else {
                        throw IllegalArgumentException(
                            String.format(
                                "%s is not a function",
                                objectVal.zzi()
                            )
                        )
                    }
                }

                "hasOwnProperty" == objectVal.zzi() -> {
                    // With the name "hasOwnProperty" and 1, zzh.zzh runs against args before
                    // args[0] is read.
                    zzh.zzh("hasOwnProperty", 1, args)
                    return when {
                        // args[0] is first evaluated through state, and its zzi() string is the
                        // key tested on target; zzap.zzk is returned when target has it, zzap.zzl
                        // otherwise.
                        target.zzt(state.zzb(args[0]).zzi()) -> zzap.zzk
                        else -> zzap.zzl
                    }
                }

                else -> {
                    throw IllegalArgumentException(
                        String.format(
                            "Object has no function %s",
                            objectVal.zzi()
                        )
                    )
                }
            }
        }

        fun wrapForSerialization(value: zzim): zzim {
            // Values already wrapped as zzip or zzin are returned as they are, so wrapping twice
            // never nests wrappers.
            if (value is zzip || value is zzin) {
                return value
            }
            // Serializable values go into zzin and all others into zzip.
            return when (value) {
                is Serializable -> {
                    zzin(
                        value
                    )
                }

                else -> {
                    zzip(
                        value
                    )
                }
            }
        }

        fun logFormatted(result: Task, localEvent: TaskQueue, stepName: String) {
            // The step name is left-justified in a 22-character column so entries line up, and the
            // text is built even when the logger drops fine-level output.
            TaskRunner.logger.fine(
                "${localEvent} ${String.format("%-22s", stepName)}: ${result.name}"
            )
        }

        fun checkRadix(radix: Int): Int {
            // Covers radixes from 2 (binary) up to 36 (digits plus 26 letters); for example 16 is
            // returned unchanged, and 1 or 37 throws IllegalArgumentException.
            require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
            return radix
        }

        fun regionMatchesChar(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            // Identical chars match whatever ignoreCase says; otherwise without ignoreCase they
            // never match. For example, 'a' and 'A' with ignoreCase fail this check and match on
            // their uppercase forms below.
            if (char1 == char2) return true
            if (!ignoreCase) return false
            // uppercase both chars and compare, then compare their lowercase forms
            return Character.toUpperCase(char1) == Character.toUpperCase(char2) ||
                    Character.toLowerCase(Character.toUpperCase(char1)) == Character.toLowerCase(
                    Character.toUpperCase(char2)
                )
        }

        // Rounds every weight up into expectedLineLength and returns the smallest of them.
        // eqCost marks every option that reaches that smallest cost.
        fun computeLeastCostIndex(
            weights: FloatArray,
            expectedLineLength: IntArray,
            eqCost: ByteArray,
        ): Int {
            // eqCost is cleared on entry, so counts from an earlier call never carry over; the
            // loop handles exactly six entries, so each array needs at least six slots.
            Arrays.fill(eqCost, 0.toByte())
            var leastCost = Int.MAX_VALUE
            for (i in 0..5) {
                // Rounding up makes fractional weights comparable as whole costs: for weights 2.5,
                // 1.2, 1.9, 3, 3, 4 the array becomes 3, 2, 2, 3, 3, 4.
                expectedLineLength[i] = ceil(weights[i].toDouble()).toInt()
                // A new, smaller minimum drops every earlier mark. In the example, index 0 marks
                // 3, then index 1 lowers the minimum to 2 and clears that mark.
                if (leastCost > expectedLineLength[i]) {
                    leastCost = expectedLineLength[i]
                    Arrays.fill(eqCost, 0.toByte())
                }
                // Ties with the current minimum are marked too, so index 2 also marks at 2, and
                // eqCost ends as 0, 1, 1, 0, 0, 0.
                if (leastCost == expectedLineLength[i]) {
                    eqCost[i]++
                }
            }
            // The value returned is the smallest rounded cost, 2 in the example, not a position;
            // callers find which modes reached it through eqCost.
            return leastCost
        }

        fun formatDuration(duration: Long): String {
            return when {
                // The input is in nanoseconds, and each branch rounds half away from zero by
                // adding or subtracting half a unit before integer division; for example
                // -2,500,000 becomes (-3,000,000) / 1,000,000 = -3 ms.
                duration <= -999500000 -> {
                    "${(duration - 500000000) / 1000000000} s "
                }
                duration <= -999500 -> {
                    "${(duration - 500000) / 1000000} ms"
                }
                // Zero falls in this branch: (0 - 500) / 1000 truncates to 0, giving "0 µs".
                duration <= 0 -> {
                    "${(duration - 500) / 1000} \u00B5s"
                }
                // The bounds sit at the rounding points: 999,499 gives (999,999) / 1000 = 999 µs,
                // while 999,500 falls to the next branch and gives (1,499,500) / 1,000,000 = 1 ms.
                duration < 999500 -> {
                    "${(duration + 500) / 1000} \u00B5s"
                }
                duration < 999500000 -> {
                    "${(duration + 500000) / 1000000} ms"
                }
                else -> {
                    "${(duration + 500000000) / 1000000000} s "
                }
            }.let {
                // Right-aligns to six characters, for example 1,500,000 gives "  2 ms"; the second
                // units keep a trailing space so they line up with "ms" and "µs".
                String.format("%6s", it)
            }
        }

        fun resolveComponent(uiComponent: Any, type: Class<*>): Any? {
            // Holders are unwrapped recursively until a GeneratedComponent is reached, which is
            // then cast to type; a component that is not of that type throws ClassCastException.
            return if (uiComponent is GeneratedComponent) {
                type.cast(
                    uiComponent
                )
            } else if (uiComponent is GeneratedComponentManager<*>) {
                // A manager that returns null from generatedComponent() fails here with a
                // NullPointerException.
                resolveComponent(
                    uiComponent.generatedComponent()!!,
                    type
                )
            } else {
                throw IllegalStateException(
                    String.format(
                        "Given component holder %s does not implement %s or %s",
                        uiComponent.javaClass,
                        GeneratedComponent::class.java,
                        GeneratedComponentManager::class.java
                    )
                )
            }
        }

        @JvmStatic
        fun makeGone(anchor: View) {
            // Unlike makeVisible, the value is written without checking; GONE also removes the
            // view's space from layout.
            anchor.visibility = View.GONE
        }

        fun throwIllegalCharacter(char: Char): Nothing {
            val hex = Integer.toHexString(char.code)
            // Pads the hex code to four digits, for example 'é' (code 0xE9) gives "e9" and then
            // "00e9"; a Char code never needs more than four hex digits.
            val value = "0000".substring(0, 4 - hex.length) + hex
            throw IllegalArgumentException("Illegal character: $char (0x${value})")
        }

        fun makeInvisible(anchor: View) {
            // INVISIBLE hides the view but keeps its space in layout, unlike makeGone.
            anchor.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun isEllipsized(view: TextView): Boolean {
            val layout = view.layout
            if (layout != null) {
                val lines = view.lineCount
                // Only the last line is checked, so text cut off earlier but not on the last line
                // is not reported; with no layout yet the result is false.
                val ellipsisCount = layout.getEllipsisCount(lines - 1)
                if (ellipsisCount > 0) {
                    return true
                }
            }
            return false
        }

        fun Char.isLatin1Supplement(): Boolean {
            // Covers the 128 chars of the Latin-1 Supplement block, U+0080 through U+00FF, which
            // the scoring loop charges extra in every mode but 5.
            return this in '\u0080'..'\u00ff'
        }

        /**
         * Only the ten ASCII digits count; other Unicode digits return false.
         */
        fun Char.isAsciiDigit(): Boolean =
            this >= '0' && this <= '9'

        /**
         * Returns `true` for CR, '*', '>', space, ASCII digits and ASCII uppercase letters.
         */
        fun Char.isAsciiWordChar(): Boolean =
            ((this == '\r'
                    || this == '*'
                    || this == '>')
                    || this == ' '
                    || isAsciiDigit()
                    || this in 'A'..'Z')

        fun isWhitespace(char: Char): Boolean {
            // Also counts space separators such as the no-break space U+00A0, which
            // Character.isWhitespace alone rejects.
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        /**
         * Estimates which of six modes (0..5) is cheapest for the text from [start] on,
         * starting from the mode [language].
         */
        fun findBreakPosition(
            text: CharSequence,
            start: Int,
            language: Int,
        ): Int {
            // With nothing left to scan, the current mode is kept.
            if (start >= text.length) {
                return language
            }

            // Each slot is a running cost for one mode. Starting in mode 0 gives 0, 1, 1, 1, 1,
            // 1.25; otherwise every mode starts at 2 (2.25 for mode 5), mode 0 at 1, and the
            // current mode at 0.
            val weights = FloatArray(6)
            if (language == 0) {
                Arrays.fill(weights, 1.0f)
                weights[5] = 1.25f
                weights[0] = 0.0f
            } else {
                Arrays.fill(weights, 2.0f)
                weights[5] = 2.25f
                weights[0] = 1.0f
                // language is used as an index, so it must be in 0..5.
                weights[language] = 0.0f
            }
            var offset = 0
            while (true) {
                // If the text ends before a decision, ties favour mode 0, then whichever of 5, 4,
                // 2 or 3 is the only cheapest mode, and mode 1 is the default.
                if (start + offset == text.length) {
                    // End of the text: pick the cheapest mode.
                    val eqCost = ByteArray(6)
                    val expectedLineLength = IntArray(6)
                    val leastCost = computeLeastCostIndex(weights, expectedLineLength, eqCost)
                    var minCount = 0
                    for (j in 0..5) {
                        minCount += eqCost[j].toInt()
                    }
                    if (expectedLineLength[0] == leastCost) {
                        return 0
                    } else if (minCount == 1 && eqCost[5] > 0) {
                        return 5
                    } else if (minCount == 1 && eqCost[4] > 0) {
                        return 4
                    } else if (minCount == 1 && eqCost[2] > 0) {
                        return 2
                    } else if (minCount == 1 && eqCost[3] > 0) {
                        return 3
                    } else {
                        return 1
                    }
                }
                val current = text[start + offset]
                // offset counts characters consumed so far, so the checks below can look past the
                // current character at start + offset.
                offset++

                if (current.isAsciiDigit()) {
                    // Mode 0 charges half a unit per digit but rounds up before any other
                    // character, so a run of digits costs about half a unit each.
                    weights[0] += 0.5f
                } else if (current.isLatin1Supplement()) {
                    weights[0] = ceil(weights[0].toDouble()).toFloat()
                    weights[0] = weights[0] + 2.0f
                } else {
                    weights[0] = ceil(weights[0].toDouble()).toFloat()
                    weights[0] = weights[0] + 1.0f
                }
                // Modes 1 and 2 charge two thirds for space, digits and one letter case (upper for
                // mode 1, lower for mode 2), with extra cost for Latin-1 Supplement chars.
                if ( current == ' ' ||
                    (current in '0'..'9') ||
                    (current in 'A'..'Z')) {
                    weights[1] += 2.0f / 3.0f
                } else if (current.isLatin1Supplement()) {
                    weights[1] += 2.0f + (2.0f / 3.0f)
                } else {
                    weights[1] += 1.0f + (1.0f / 3.0f)
                }
                if ( current == ' '
                    || (current in '0'..'9')
                    || (current in 'a'..'z')
                ) {
                    weights[2] += 2.0f / 3.0f
                } else if (current.isLatin1Supplement()) {
                    weights[2] += 2.0f + (2.0f / 3.0f)
                } else {
                    weights[2] += 1.0f + (1.0f / 3.0f)
                }
                // Mode 3 favours CR, '*', '>', space, digits and capitals; mode 4 favours every
                // char from space through '^'; mode 5 charges a flat unit for every char.
                if (current.isAsciiWordChar()) {
                    weights[3] += 2.0f / 3.0f
                } else if (current.isLatin1Supplement()) {
                    weights[3] += 4.0f + (1.0f / 3.0f)
                } else {
                    weights[3] += 3.0f + (1.0f / 3.0f)
                }
                if (current >= ' ' && current <= '^') {
                    weights[4] += 0.75f
                } else if (current.isLatin1Supplement()) {
                    weights[4] += 4.0f + 0.25f
                } else {
                    weights[4] += 3.0f + 0.25f
                }
                weights[5] += 1.0f

                // Decisions begin only after four characters. For example, with "1234" from mode 0
                // the weights reach 2, 3.67, 3.67, 3.67, 4, 5.25, which round to 2, 4, 4, 4, 4, 6,
                // so mode 0 is strictly cheapest and 0 is returned.
                if (offset >= 4) {
                    val eqCost = ByteArray(6)
                    val expectedLineLength = IntArray(6)

                    computeLeastCostIndex(weights, expectedLineLength, eqCost)
                    var minCount = 0
                    for (j in 0..5) {
                        minCount += eqCost[j].toInt()
                    }

                    // Mode 0 is strictly cheaper than every other mode.
                    if (expectedLineLength[0] < expectedLineLength[5] &&
                        expectedLineLength[0] < expectedLineLength[1] &&
                        expectedLineLength[0] < expectedLineLength[2] &&
                        expectedLineLength[0] < expectedLineLength[3] &&
                        expectedLineLength[0] < expectedLineLength[4]) {
                        return 0
                    }

                    // Mode 5 wins if it beats mode 0 outright or if none of modes 1 to 4 reached
                    // the smallest cost.
                    if (expectedLineLength[5] < expectedLineLength[0] ||
                        eqCost[1] + eqCost[2] + eqCost[3] + eqCost[4] == 0) {
                        return 5
                    } else if (minCount == 1 && eqCost[4] > 0) {
                        return 4
                    } else if (minCount == 1 && eqCost[2] > 0) {
                        return 2
                    } else if (minCount == 1 && eqCost[3] > 0) {
                        return 3
                    } else if (expectedLineLength[1] + 1 < expectedLineLength[0] &&
                        expectedLineLength[1] + 1 < expectedLineLength[5] &&
                        expectedLineLength[1] + 1 < expectedLineLength[4] &&
                        expectedLineLength[1] + 1 < expectedLineLength[2]) {
                        // Mode 1 must first beat modes 0, 5, 4 and 2 by more than one unit, then
                        // beat mode 3 outright; when no rule here returns, scanning continues with
                        // the next character.
                        if (expectedLineLength[1] < expectedLineLength[3]) {
                            return 1
                        } else if (expectedLineLength[1] == expectedLineLength[3]) {
                            // On a tie, look ahead for CR, '*' or '>' among the following characters.
                            var lookAhead = 1
                            // The lookahead starts one past start + offset and stops at the text
                            // end or at the first char outside isAsciiWordChar.
                            while (start + offset + lookAhead < text.length) {
                                val ch = text[start + offset + lookAhead]
                                if (ch == '\r' || ch == '*' || ch == '>') {
                                    return 3
                                } else if (ch.isAsciiWordChar()) {
                                    lookAhead++
                                } else {
                                    break
                                }
                            }
                            // No CR, '*' or '>' before the run of mode-3 chars ends, so the tie
                            // goes to mode 1.
                            return 1
                        }
                    }
                }
            }
        }

        /**
         * Wraps the initializer in Kotlin's default lazy, which is synchronized, so the value is
         * computed once even when first read from several threads.
         */
        fun <T> createLazy(initializer: Function0<T>): Lazy<T> = lazy(initializer)

        fun drainTerminal(observer: Observer<*>, wip: AtomicInteger, logger: AtomicThrowable) {
            // Only the first caller to raise wip from 0 emits a terminal event;
            // ExceptionHelper.terminate swaps in the terminal marker, so an error gathered earlier
            // is sent with onError instead of completion.
            if (wip.getAndIncrement() == 0) {
                val ex: Throwable? = ExceptionHelper.terminate(logger)
                if (ex != null) observer.onError(ex)
                else observer.onComplete()
            }
        }

        fun handleError(observer: Observer<*>, ex: Throwable, wip: AtomicInteger,
                        logger: AtomicThrowable
        ) {
            // addThrowable refuses once the container has been terminated; that error is then
            // given to RxJavaPlugins.onError because the observer has already received its
            // terminal event.
            if (ExceptionHelper.addThrowable(logger, ex)) {
                if (wip.getAndIncrement() == 0) {
                    observer.onError(ExceptionHelper.terminate(logger))
                }
            } else {
                RxJavaPlugins.onError(ex)
            }
        }

        /**
         * The mapped Hotel has no address or rates and its currency is always USD; placeFullName
         * has three parts when wellKnownPlace is set, for example "Paris, Île-de-France, France",
         * and two parts otherwise.
         */
        fun WishHotel2.toViewModel() = Hotel(
            id = id,
            key = key,
            address = null, rates = emptyList(),
            name = name,
            place = place,
            images = images,
            reviewQuotes = reviewQuotes,
            starRating = starRating,
            guestRating = guestRating,
            latitude = latitude,
            longitude = longitude,
            profileUrl = profileUrl,
            placeFullName = wellKnownPlace?.let { "${place.name}, ${it.name}, $countryName" }
                ?: "${place.name}, $countryName",
            currency = CurrencyCode.USD,
            isWishHotel = isWishHotel
        )

        fun formatDate(
            date: LocalDate,
            pattern: String,
            locale: Locale? = Locale.getDefault(),
        ): String {
            val formatter = DateTimeFormatter.ofPattern(pattern, locale)
            // Builds the formatter from pattern and locale, then defers to formatDateWith, which
            // callers holding a reusable formatter can call directly.
            return formatDateWith(date, formatter)
        }

        fun formatDateWith(
            date: LocalDate,
            formatter: DateTimeFormatter,
        ): String {
            return date.format(formatter)
        }

        // UTF-8 continuation bytes are 0x80..0xBF, that is -128..-65 as signed bytes.
        fun isNotTrailingByte(value: Byte): Boolean {
            // Returns true for ASCII bytes (0..127) and for lead bytes 0xC0..0xFF (-64..-1).
            return value > -65
        }
    }

    /**
     * Each call returns a new list, so callers never share one instance.
     */
    override fun construct() = ArrayList<Any>()

    /**
     * Both arguments must be Strings or the cast throws ClassCastException; the Boolean result is
     * returned as Any.
     */
    override fun apply(t1: Any, t2: Any): Any = t1 as String == t2 as String

    fun logVerbose(message: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logDebug(message: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(message: String, throwable: Throwable?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, throwable)
        }
    }

    fun logError(message: String, throwable: Throwable?) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", message, throwable)
        }
    }

    override fun resolveValue(): Any {
        @Suppress("UNUSED_VARIABLE")
        val flags: ConfigLock = Constants.lock
        // The value comes from zzoj.zza.zza().zzg(); Constants.lock is read into flags first and
        // not used afterwards.
        return zzoj.zza.zza().zzg()
    }
}
