package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.garsator.main.GarsatorMainFragment;
import com.google.android.material.chip.Chip;
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel;

/**
 * Abstract base for the garsator main layout. It exposes the chip and result list, and leaves
 * presenter and viewModel to the abstract setters.
 */
public abstract class GarsatorMainBinding extends ViewDataBinding {

  public GarsatorMainFragment presenter;

  public GarsatorMainViewModel viewModel;

  public final Chip browseWindow;

  public final RecyclerView resultList;

  public GarsatorMainBinding(Object bindingComponent, View root, Chip chip,
      RecyclerView resultList) {
    super(bindingComponent, root, 1);
    this.browseWindow = chip;
    this.resultList = resultList;
  }

  public abstract void setViewModel(GarsatorMainViewModel viewModel);

  public abstract void setPresenter(GarsatorMainFragment presenter);

}
