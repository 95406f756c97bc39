package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleCountBinding extends ViewDataBinding {

    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    public abstract void setCount(Integer data);

    public abstract void setTitle(String title);

    /**
     * count is boxed, so null is possible and distinct from 0.
     */
    public Integer count;

    public String title;

    public TitleCountBinding(Object localFieldId, View view) {
        // No observable local field slots are reserved.
        super(localFieldId, view, 0);
    }
}
