/*
 * Abstract data-binding base with no views of its own that holds a Hotel handler and a
 * SearchResultViewModel, exposes getters for both and leaves their setters to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.Hotel;
import com.valrevo.staypia.ui.search_result.SearchResultViewModel;

public abstract class SearchResultBinding3 extends ViewDataBinding {

  public Hotel mHandler;

  public SearchResultViewModel mViewModel;

  public SearchResultBinding3(Object _bindingComponent, View _root) {
    // 0: no observable fields are tracked.
    super(_bindingComponent, _root, 0);
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Hotel getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  public abstract void setHandler(@Nullable Hotel handler);
}
