package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel;

/**
 * Base of the binding for the recommended cities list.
 */
public abstract class BaseRecommendedCityBinding extends ViewDataBinding {
    public final RecyclerView rvCityList;
    @Nullable
    protected String keyword;
    @Nullable
    protected BelvoVexViewModel viewModel;

    protected BaseRecommendedCityBinding(Object bindingComponent, View root, RecyclerView rvCityList) {
        super(bindingComponent, root, 0);
        this.rvCityList = rvCityList;
    }

    public abstract void setKeyword(@Nullable String keyword);

    public abstract void setViewModel(@Nullable BelvoVexViewModel viewModel);
}
