/*
 * Abstract binding base for a layout with one FrameLayout container; subclasses supply
 * setViewModel, and the 0 passed to the base means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.account.find_password.FindPasswordViewModel;

public abstract class FindPasswordBinding5 extends ViewDataBinding {

    public final FrameLayout container;

    public FindPasswordBinding5(Object _bindingComponent, View _root, FrameLayout container) {
        super(_bindingComponent, _root, 0);
        this.container = container;
    }

    public abstract void setViewModel(FindPasswordViewModel viewModel);
}
