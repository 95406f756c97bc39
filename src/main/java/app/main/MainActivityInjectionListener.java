/*
 * Context-available callback that injects its owner on the first call: it marks the owner as
 * injected, casts the owner's generated component to MainActivityInjector and injects the owner as
 * MainActivity.
 */
package app.main;

import android.content.Context;

import com.valrevo.staypia.ui.main.MainActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityInjectionListener implements OnContextAvailableListener {
    public final BaseHiltMainActivity owner;

    public MainActivityInjectionListener(BaseHiltMainActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before injecting, so a repeated callback returns without injecting.
            owner.injected = true;
            ((MainActivityInjector) owner.generatedComponent()).injectMainActivity((MainActivity) owner);
        }
    }
}
