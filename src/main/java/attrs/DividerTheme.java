package attrs;

import android.content.Context;

import com.fondesa.recyclerviewdivider.space.GetDefaultAsSpaceKt;

/**
 * The theme's divider setting of recycler-view-divider: whether dividers are drawn as empty space
 * ("recyclerViewDividerAsSpace", false when the theme does not set it).
 */
public final class DividerTheme {

    private DividerTheme() {
    }

    public static boolean isAsSpace(Context context) {
        return GetDefaultAsSpaceKt.getThemeAsSpaceOrDefault(context);
    }
}
