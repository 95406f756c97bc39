/*
 * Abstract view holder for a cancelled reservation item with three text views. A subclass setter
 * stores the CancelledReservation in mViewModel. The 0 passed to the superclass means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.CancelledReservation;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public CancelledReservation mViewModel;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;

    public abstract void setViewModel(CancelledReservation viewModel);

    public ThreeTextBinding(Object obj, View view, AppCompatTextView tvFirstText, AppCompatTextView tvSecondText, AppCompatTextView tvThirdText) {
        super(obj, view, 0);
        this.firstText = tvFirstText;
        this.secondText = tvSecondText;
        this.thirdText = tvThirdText;
    }
}
