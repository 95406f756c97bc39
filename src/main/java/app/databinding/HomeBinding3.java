/*
 * Abstract holder for a layout with a list and a title text, plus a HomeViewModel that subclasses
 * accept through setViewModel. The 1 passed to the base constructor is the number of observable
 * local fields a subclass may register.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.ui.main.home.HomeViewModel;

public abstract class HomeBinding3 extends ViewDataBinding {
  public HomeViewModel mViewModel;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleView;

  public HomeBinding3(Object _bindingComponent, View _root,
      RecyclerView recyclerView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(HomeViewModel viewModel);
}
