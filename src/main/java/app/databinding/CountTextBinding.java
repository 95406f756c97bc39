/*
 * Abstract view holder for a layout with three text views, a count and a PaxInfo view model. The
 * setters are left to a concrete subclass, and the getters return whatever that subclass last
 * stored. The 0 passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.PaxInfo;

public abstract class CountTextBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;
    public Integer mCount;
    public PaxInfo mViewModel;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    public abstract void setCount(Integer count);
    public abstract void setViewModel(PaxInfo paxInfo);
    public Integer getCount() { return mCount; }
    public PaxInfo getViewModel() { return mViewModel; }

    public CountTextBinding(Object obj, View view, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3) {
        super(obj, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
