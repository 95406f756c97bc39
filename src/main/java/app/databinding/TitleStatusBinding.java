/*
 * Abstract binding holding a title text view together with a nullable title string and selected
 * flag. Both are public fields, and their abstract setters are left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleStatusBinding extends ViewDataBinding {
    public static final int NONE;
    @Nullable
    public String title;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @Nullable
    public Boolean selected;

    static {
        NONE = 0;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * This constructor will be called by child classes.
     */
    public TitleStatusBinding(Object _bindingComponent, View _root,
            androidx.appcompat.widget.AppCompatTextView titleView) {
        // Passes 0 observed-field slots, so this base registers nothing to watch.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
