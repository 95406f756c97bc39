package inquirybase;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import com.valrevo.staypia.R;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.base.BaseActivity;

/**
 * Hilt's base of the inquiry screen (InquiryActivity): its layout, its activity component, which
 * the Hilt tab fragments attach to, and the Hilt view model factory. The screen has no fields to
 * inject, so no injection step runs.
 */
public abstract class BaseInquiryActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    // Lock guarding the lazy creation of componentManager.
    public final Object componentLock = new Object();

    public BaseInquiryActivity() {
        super(R.layout.activity_inquiry);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
