/*
 * Abstract binding with no view references or variables; it only wraps the root view, with zero
 * observable-field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding2 extends ViewDataBinding {

    public PlainViewBinding2(@Nullable Object _bindingComponent, @NonNull View _root
        ) {
        super(_bindingComponent, _root, 0);
    }

}
