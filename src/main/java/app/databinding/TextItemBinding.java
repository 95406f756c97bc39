/*
 * Base for a binding that shows one text value in a single text view; it observes no fields and
 * leaves setText to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    public String text;

    public final AppCompatTextView textView;

    public TextItemBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.textView = appCompatTextView;
    }

    public abstract void setText(String str);
}
