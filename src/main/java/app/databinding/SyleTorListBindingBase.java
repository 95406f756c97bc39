/*
 * Declares an abstract binding for a reservation list screen that holds a cancel button, a
 * RecyclerView and a toolbar. It is bound to a SyleTorListViewModel through an abstract setter and
 * a getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list.SyleTorListViewModel;

public abstract class SyleTorListBindingBase extends ViewDataBinding {
    public SyleTorListBindingBase(Object _bindingComponent, View _root, MaterialButton cancelButton, RecyclerView reservationList, MaterialToolbar toolbar) {
        // The 2 reserves two observable-field slots for a concrete subclass to register.
        super(_bindingComponent, _root, 2);
        this.cancelButton = cancelButton;
        this.reservationList = reservationList;
        this.toolbar = toolbar;
    }

    public final MaterialButton cancelButton;
    public final RecyclerView reservationList;
    public final MaterialToolbar toolbar;
    public abstract void setViewModel(SyleTorListViewModel vm);
    /**
     * The field is protected so a subclass setter can store the value that getViewModel returns.
     */
    protected SyleTorListViewModel viewModel;
    public SyleTorListViewModel getViewModel() {
        return viewModel;
    }
}
