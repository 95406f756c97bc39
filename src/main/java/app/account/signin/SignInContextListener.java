/*
 * Runs Hilt injection for the sign-in activity when its context first becomes available, using the
 * injector obtained from the activity's generated component.
 */
package app.account.signin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.account.signin.SignInActivity;

public final class SignInContextListener implements OnContextAvailableListener {

    public final SignInActivityBase activity;

    public SignInContextListener(SignInActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SignInActivityBase base = activity;
        // Inject only once, on the first context
        if (!base.injected) {
            base.injected = true;
            // Both casts throw ClassCastException if the component is not a SignInInjector or the
            // activity is not a SignInActivity.
            SignInInjector injector = (SignInInjector) base.generatedComponent();
            SignInActivity signInActivity = (SignInActivity) base;
            injector.inject();
        }
    }
}
