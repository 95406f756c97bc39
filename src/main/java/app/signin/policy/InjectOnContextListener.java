/*
 * Context-available callback that injects its owning activity the first time it fires and does
 * nothing on later calls.
 */
package app.signin.policy;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final HiltComponentActivity owner;

    public InjectOnContextListener(HiltComponentActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltComponentActivity activity = owner;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback during injection is
            // skipped.
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            // The owner must be a SignInPolicyAgreementActivity, or this cast throws
            // ClassCastException.
            SignInPolicyAgreementActivity target = (SignInPolicyAgreementActivity) activity;
            injector.inject();
        }
    }
}
