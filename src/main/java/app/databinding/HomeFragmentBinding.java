/*
 * Abstract binding for a home screen that holds a RecyclerView and a HomeViewModel variable. It
 * reserves one local observable-field slot that a concrete subclass can register against.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.ui.main.home.HomeViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   public HomeViewModel viewModel;

   public HomeFragmentBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
      super(bindingComponent, root, 1);
      this.recyclerView = recyclerView;
   }

   public abstract void setViewModel(HomeViewModel viewModel);
}
