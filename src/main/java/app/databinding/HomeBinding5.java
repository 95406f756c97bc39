/*
 * Base for a home screen binding that holds a recycler view, a title view and a HomeViewModel
 * reference; a concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.ui.main.home.HomeViewModel;

public abstract class HomeBinding5 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public HomeViewModel viewModel;
    public final AppCompatTextView titleView;

    public HomeBinding5(Object obj, View view, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        // The 1 tells the library this binding tracks one observable field slot.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.titleView = appCompatTextView;
    }

    public abstract void setViewModel(HomeViewModel homeViewModel);
}
