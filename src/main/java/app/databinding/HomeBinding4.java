/*
 * Abstract binding that holds a RecyclerView and a title text, with item and viewModel variables
 * whose setters the subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.tutorial.HomeFragment;
import com.valrevo.staypia.ui.main.home.HomeViewModel;

public abstract class HomeBinding4 extends ViewDataBinding {

    public HomeFragment item;

    public HomeViewModel viewModel;

    public final RecyclerView recyclerView;

    public final AppCompatTextView titleText;

    public HomeBinding4(Object localFieldId, View view, RecyclerView recyclerView, AppCompatTextView titleText) {
        // The 1 reserves one observable local field slot for a subclass to register.
        super(localFieldId, view, 1);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setItem(HomeFragment item);
}
