/*
 * Abstract data-binding holder that exposes one RecyclerView as a final public reference. It also
 * has public keyword and BelvoVexViewModel fields, and concrete implementations of the two
 * abstract setters decide how those fields are stored and rebound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

/**
 * Abstract holder for the recommended search result list, bound to a keyword and a
 * BelvoVexViewModel.
 */
public abstract class BelvoVexBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCityList;

  public String keyword;

  public BelvoVexViewModel viewModel;

  public BelvoVexBinding3(Object _bindingComponent, View _root,
      RecyclerView resultList) {
    // Passes zero as the observable-field count, so this binding keeps no slots for observed
    // fields.
    super(_bindingComponent, _root, 0);
    this.rvCityList = resultList;
  }

  public abstract void setKeyword(@Nullable String keyword);

  public abstract void setViewModel(@Nullable BelvoVexViewModel viewModel);
}
