package app.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * The app's enabled-state binding adapters, which the generated bindings call from
 * executeBindings.
 */
public final class EnabledBindingAdapter {
    private EnabledBindingAdapter() {
    }

    @BindingAdapter("isEnabled")
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    @BindingAdapter("isDisabled")
    public static void setDisabled(View view, boolean disabled) {
        view.setEnabled(!disabled);
    }

    /** A view that is not editable (a keytalk shown as a result, not picked) takes no input. */
    @BindingAdapter("editable")
    public static void setEditable(View view, boolean editable) {
        view.setEnabled(editable);
    }
}
