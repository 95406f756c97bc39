/*
 * Abstract data-binding base that holds an image view, a text view and a plain View from one
 * layout, plus a view-model and a listener variable whose setters a concrete subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.Region.Country;
import com.valrevo.staypia.ui.search.recommended_search_cities.BelvoVexCitiesViewModel;

public abstract class BelvoVexCitiesBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View dividerView;

  public BelvoVexCitiesViewModel mViewModel;

  public Country mListener;

  public BelvoVexCitiesBinding2(Object _bindingComponent, View _root,
      AppCompatImageView iconView, AppCompatTextView titleView, View dividerView) {
    // The third argument, 0, is the number of observable fields this base tracks, so no LiveData
    // registrations are made here.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable BelvoVexCitiesViewModel viewModel);

  public abstract void setListener(@Nullable Country listener);
}
