package app.adapters;

import androidx.databinding.BindingAdapter;

import app.model.Garsator;
import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Binding adapters that hand a bound keytalk ("garsator"), its selection and its layout type to a
 * GarsatorView.
 */
public final class GarsatorBindingAdapters {
    private GarsatorBindingAdapters() {
    }

    /** A null keytalk leaves the view's current one in place. */
    @BindingAdapter("garsator")
    public static void setGarsator(GarsatorView view, Garsator garsator) {
        if (garsator != null) {
            view.setGarsator(garsator);
        }
    }

    @BindingAdapter("selected")
    public static void setSelected(GarsatorView view, boolean selected) {
        view.setSelect(selected);
    }

    @BindingAdapter("layoutType")
    public static void setLayoutType(GarsatorView view, GarsatorView.LayoutType type) {
        view.setType(type);
    }
}
