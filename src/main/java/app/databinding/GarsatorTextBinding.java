package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.ui.view.GarsatorView;

/**
 * Row binding for a Garsator item and its list position, both nullable. 0 tells the base class that
 * no observable fields are tracked.
 */
public abstract class GarsatorTextBinding extends ViewDataBinding {
    @androidx.annotation.Nullable
    public java.lang.Integer position;
    @androidx.annotation.Nullable
    public app.model.Garsator item;
    public final GarsatorView garsatorView;
    public final AppCompatTextView textView;

    public GarsatorTextBinding(Object _bindingComponent, View _root, GarsatorView garsatorView, AppCompatTextView textView) {
        super(_bindingComponent, _root, 0);
        this.garsatorView = garsatorView;
        this.textView = textView;
    }

    public abstract void setPosition(java.lang.Integer position);

    public abstract void setItem(app.model.Garsator item);
}
