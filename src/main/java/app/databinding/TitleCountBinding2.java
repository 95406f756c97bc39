/*
 * Base binding holding a title and a count for the unselected map marker layout; a concrete
 * subclass supplies the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public abstract class TitleCountBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Integer count;
    public String title;

    /** Inflates view_map_marker_unselected.xml, the unselected hotel marker of the map screen. */
    public static TitleCountBinding2 inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The layout's binding must be a
        // TitleCountBinding2, or the assignment throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.view_map_marker_unselected, null, false);
    }

    public TitleCountBinding2(Object obj, View view) {
        // Zero observed fields, so no LiveData or observable registrations are made.
        super(obj, view, 0);
    }

    public abstract void setCount(Integer num);

    public abstract void setTitle(String str);
}
