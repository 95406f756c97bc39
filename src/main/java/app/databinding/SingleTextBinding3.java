/*
 * Abstract binding with one title text view and no observed fields. bind() attaches a binding to
 * an already inflated view, using the default component and the view_calendar_month layout id, and
 * then casts the result.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valrevo.staypia.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    public static final int DEFAULT;

    public final AppCompatTextView titleText;

    static {
        DEFAULT = 0;
    }

    public SingleTextBinding3(Object localFieldId, View view, AppCompatTextView titleText) {
        // Zero local fields, so nothing is registered for change tracking.
        super(localFieldId, view, 0);
        this.titleText = titleText;
    }

    public static SingleTextBinding3 bind(View view) {
        return (SingleTextBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_calendar_month);
    }
}
