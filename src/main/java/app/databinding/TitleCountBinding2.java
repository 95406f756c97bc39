package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleCountBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public Integer count;
    public String title;

    public TitleCountBinding2(Object obj, View view) {
        // Reserves no observable field slots. Count and title arrive only through the setters.
        super(obj, view, 0);
    }

    public abstract void setCount(Integer num);

    public abstract void setTitle(String str);
}
