/*
 * Abstract binding with no bound views of its own that holds a RecommendedContinentCity item and a
 * BelvoVexViewModel, each assigned through an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.RecommendedContinentCity;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

public abstract class BelvoVexBinding2 extends ViewDataBinding {
  public RecommendedContinentCity mItem;

  public BelvoVexViewModel mViewModel;

  public BelvoVexBinding2(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setViewModel(BelvoVexViewModel viewModel);

  public abstract void setItem(RecommendedContinentCity item);
}
