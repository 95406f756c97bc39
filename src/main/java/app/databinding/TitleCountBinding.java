/*
 * Abstract binding with count and title variables whose setters the subclasses implement.
 * inflate() builds its layout without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrevo.staypia.R;

public abstract class TitleCountBinding extends ViewDataBinding {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    public abstract void setCount(Integer data);

    public abstract void setTitle(String title);

    public Integer count;

    public String title;

    /** Inflates view_map_marker_selected.xml, the selected hotel marker of the map screen. */
    public static TitleCountBinding inflate(LayoutInflater inflater) {
        // A null parent with attach set to false returns a binding whose root has no parent, so
        // the caller decides where the view goes.
        return DataBindingUtil.inflate(inflater, R.layout.view_map_marker_selected, null, false);
    }

    public TitleCountBinding(Object localFieldId, View view) {
        super(localFieldId, view, 0);
    }
}
