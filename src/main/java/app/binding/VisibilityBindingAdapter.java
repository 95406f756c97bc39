package app.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * The app's visibility binding adapters, which the generated bindings call from executeBindings.
 */
public final class VisibilityBindingAdapter {
    private VisibilityBindingAdapter() {
    }

    /** Shows the view when {@code visible} is true, otherwise takes it out of the layout. */
    @BindingAdapter("isVisible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Takes the view out of the layout when {@code gone} is true, otherwise shows it. */
    @BindingAdapter("isGone")
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Shows the view when {@code visible} is true, otherwise hides it and keeps its space. */
    @BindingAdapter("isVisibleOrInvisible")
    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
