/*
 * Runs the one-time injection of an account activity when its context becomes available, using the
 * component obtained from the base activity.
 */
package app.account;

import android.content.Context;

import com.valrevo.staypia.ui.main.yourpage.account.AccountActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AccountInjectListener implements OnContextAvailableListener {
    public final AccountBaseActivity activity;

    public AccountInjectListener(AccountBaseActivity accountBaseActivity) {
        this.activity = accountBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final AccountBaseActivity accountBaseActivity = this.activity;
        // Repeat context callbacks skip injection because of this flag. It is set before
        // injecting, so an inject that throws is not tried again.
        if (!accountBaseActivity.injected) {
            accountBaseActivity.injected = true;
            AccountComponent component = (AccountComponent) accountBaseActivity.generatedComponent();
            // The cast makes sure only the account activity gets injected.
            AccountActivity accountActivity = (AccountActivity) accountBaseActivity;
            component.inject();
        }
    }
}
