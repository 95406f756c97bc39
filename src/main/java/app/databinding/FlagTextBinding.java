/*
 * Abstract binding holding one text view and a Boolean flag variable that may be null; a subclass
 * implements setFlag, and no local observable slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FlagTextBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public Boolean flag;

    public FlagTextBinding(final Object bindingComponent, final View view, final AppCompatTextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }

    public abstract void setFlag(final Boolean p0);
}
