package app.main;

import android.content.res.Resources;

import com.fondesa.recyclerviewdivider.PxFromSizeKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Static helpers merged into one class. sizeToPx: a divider size in the given TypedValue unit, in
 * whole pixels (recycler-view-divider's conversion).
 */
public final class InquirySectionFactory {

    private InquirySectionFactory() {
    }

    public static int sizeToPx(Resources resources, int size, int unit) {
        return PxFromSizeKt.pxFromSize(resources, size, unit);
    }

    /** listOf: a one-element immutable list (Kotlin's listOf(element)). */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
