package app.binding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Error and helper texts of the form fields. The view models hand either an error flag (true
 * shows the message) or a validity flag (false shows the message); a cleared error also turns
 * the error line off.
 */
public final class TextInputBindingAdapter {
    private TextInputBindingAdapter() {
    }

    /** The same rule as CoroutineDefaults.setErrorText: only error == true shows the message. */
    public static void setErrorText(TextInputLayout layout, String errorText, Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            layout.setError(errorText);
        } else {
            layout.setErrorEnabled(false);
            layout.setError(null);
        }
    }

    /** With error == true but no resource id, the current error stays as it is. */
    public static void setErrorResource(TextInputLayout layout, Integer errorText, Boolean error) {
        if (Boolean.TRUE.equals(error)) {
            if (errorText != null) {
                layout.setError(layout.getContext().getString(errorText));
            }
        } else {
            layout.setErrorEnabled(false);
            layout.setError(null);
        }
    }

    /** An unset validity (nothing typed yet) shows no error. */
    public static void setErrorState(TextInputLayout layout, String errorText, Boolean valid) {
        setErrorText(layout, errorText, Boolean.FALSE.equals(valid));
    }

    /** The helper line is shown while show holds true. */
    public static void showHelperText(TextInputLayout layout, String helperText, Boolean show) {
        if (Boolean.TRUE.equals(show)) {
            layout.setHelperText(helperText);
        } else {
            layout.setHelperTextEnabled(false);
        }
    }
}
