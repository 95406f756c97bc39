package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fondesa.recyclerviewdivider.drawable.GetDefaultDrawableKt;
import com.fondesa.recyclerviewdivider.log.RecyclerViewDividerLogKt;
import com.fondesa.recyclerviewdivider.size.GetDefaultSizeKt;

/**
 * recycler-view-divider's fallbacks for a divider built without a color or size: the theme's
 * divider drawable and size ("recyclerViewDividerDrawable" / "android:listDivider",
 * "recyclerViewDividerSize"), a transparent drawable, and the library's warning log.
 */
public final class DividerDefaults {

    private DividerDefaults() {
    }

    /** Null when the theme defines no divider drawable. */
    public static Drawable themeDrawable(Context context) {
        return GetDefaultDrawableKt.getThemeDrawable(context);
    }

    public static Drawable transparentDrawable() {
        return GetDefaultDrawableKt.transparentDrawable();
    }

    /** Null when the theme defines no divider size. */
    public static Integer themeSize(Context context) {
        return GetDefaultSizeKt.getThemeSize(context);
    }

    public static void logWarning(String message) {
        RecyclerViewDividerLogKt.logWarning(message);
    }
}
