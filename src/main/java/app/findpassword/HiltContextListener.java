/*
 * Injects the owning activity exactly once, when its context becomes available, by treating its
 * generated component as an ActivityInjector.
 */
package app.findpassword;

import android.content.Context;

import com.valrevo.staypia.ui.account.find_password.FindPasswordActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltContextListener implements OnContextAvailableListener {
    public final FindPasswordBaseActivity owner;

    public HiltContextListener(FindPasswordBaseActivity obj) {
        owner = obj;
    }
    @Override
    public final void onContextAvailable(Context context) {
        FindPasswordBaseActivity obj = owner;
        // Inject only once per activity instance
        if (!obj.injected) {
            // The flag is set before injecting, so a repeated callback on the same instance skips
            // this block.
            obj.injected = true;
            // The cast requires the generated component to implement ActivityInjector; otherwise a
            // ClassCastException is thrown here.
            ActivityInjector injector = (ActivityInjector) obj.generatedComponent();
            // This cast requires the owner to be a FindPasswordActivity.
            FindPasswordActivity activity = (FindPasswordActivity) obj;
            injector.inject();
        }
    }

}
