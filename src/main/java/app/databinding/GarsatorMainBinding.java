package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.garsator.main.GarsatorMainFragment;
import com.google.android.material.chip.Chip;
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel;
import com.valrevo.staypia.ui.view.LoadingView;

/**
 * Abstract base for the garsator main layout. It exposes the chip and result list, and leaves
 * presenter and viewModel to the abstract setters.
 */
public abstract class GarsatorMainBinding extends ViewDataBinding {

  protected GarsatorMainFragment presenter;

  public GarsatorMainFragment getPresenter() {

      return presenter;

  }

  protected GarsatorMainViewModel viewModel;

  public GarsatorMainViewModel getViewModel() {

      return viewModel;

  }

  public final Chip browseWindow;

  public final RecyclerView resultList;

  public final LoadingView loading;

  /** The keytalks tutorial overlay (a GarsatorDiscoverYourTasteTutorialView in the layout). */
  public final View tutorialScenario;

  public GarsatorMainBinding(Object bindingComponent, View root, Chip chip,
      RecyclerView resultList, LoadingView loading, View tutorialScenario) {
    super(bindingComponent, root, 1);
    this.browseWindow = chip;
    this.resultList = resultList;
    this.loading = loading;
    this.tutorialScenario = tutorialScenario;
  }

  public abstract void setViewModel(GarsatorMainViewModel viewModel);

  public abstract void setPresenter(GarsatorMainFragment presenter);

}
