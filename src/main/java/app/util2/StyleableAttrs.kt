/*
 * A singleton that serves as a BiFunction for the logical AND of two Booleans, as a ValueSupplier
 * reading zzoj's zzq value, and as a j0_2 whose two callbacks do nothing. It also holds the Symbol
 * noDecision and two arrays of styleable attribute ids for RecyclerView-style and map views.
 */
package app.util2

import android.view.View
import app.R
import app.analytics.ValueSupplier
import app.analytics.ConfigLock
import app.analytics.Constants
import io.reactivex.rxjava3.functions.BiFunction
import kotlinx.coroutines.internal.Symbol
import n0.j0_2
import com.google.android.gms.internal.measurement.zzoj

object StyleableAttrs : BiFunction<Any, Any, Any>, ValueSupplier, j0_2{

    override fun apply(t1: Any, t2: Any): Any {
        // t2 is cast before t1, so a non-Boolean t2 throws even when t1 is false.
        val second = t2 as Boolean
        return (t1 as Boolean) && second
    }

    override fun resolveValue(): Any {
        @Suppress("UNUSED_VARIABLE")
        val flags: ConfigLock = Constants.lock
        return zzoj.zza.zza().zzq()
    }

    /**
     * Both j0_2 callbacks are empty, so calls through that interface have no effect.
     */
    override fun b(view: View) {}

    override fun c() {}

    /**
     * Each entry's position is its index into a TypedArray obtained with this array, so reordering
     * or inserting entries shifts the index of every later attribute.
     */
    val RecyclerViewAttrs = intArrayOf(
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager,
        R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd,
    )

    val noDecision = Symbol("NO_DECISION")

    /**
     * Same rule as above: each attribute's position here is its TypedArray index.
     */
    val MapAttrs = intArrayOf(
        R.attr.ambientEnabled,
        R.attr.backgroundColor,
        R.attr.cameraBearing,
        R.attr.cameraMaxZoomPreference,
        R.attr.cameraMinZoomPreference,
        R.attr.cameraTargetLat,
        R.attr.cameraTargetLng,
        R.attr.cameraTilt,
        R.attr.cameraZoom,
        R.attr.latLngBoundsNorthEastLatitude,
        R.attr.latLngBoundsNorthEastLongitude,
        R.attr.latLngBoundsSouthWestLatitude,
        R.attr.latLngBoundsSouthWestLongitude,
        R.attr.liteMode,
        R.attr.mapId,
        R.attr.mapType,
        R.attr.uiCompass,
        R.attr.uiMapToolbar,
        R.attr.uiRotateGestures,
        R.attr.uiScrollGestures,
        R.attr.uiScrollGesturesDuringRotateOrZoom,
        R.attr.uiTiltGestures,
        R.attr.uiZoomControls,
        R.attr.uiZoomGestures,
        R.attr.useViewLifecycle,
        R.attr.zOrderOnTop
    )

}
