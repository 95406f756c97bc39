/*
 * Static forwards to recycler-view-divider's Kotlin view extensions, so Java code can call them as
 * plain methods; the class holds no state.
 */
package util;

import android.view.View;

import com.fondesa.recyclerviewdivider.ViewBoundsWithMarginsKt;

/**
 * An item view's bounds including its margins, as recycler-view-divider measures them.
 */
public final class BundleUtils {
    /**
     * Private constructor: only the static members are used.
     */
    private BundleUtils() {
    }

    public static int leftOf(View view) {
        return ViewBoundsWithMarginsKt.getLeftWithMargin(view);
    }

    public static int rightOf(View view) {
        return ViewBoundsWithMarginsKt.getRightWithMargin(view);
    }

    public static int topOf(View view) {
        return ViewBoundsWithMarginsKt.getTopWithMargin(view);
    }

    public static int bottomOf(View view) {
        return ViewBoundsWithMarginsKt.getBottomWithMargin(view);
    }
}
