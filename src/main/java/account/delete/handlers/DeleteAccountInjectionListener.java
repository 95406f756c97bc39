/*
 * Context listener that injects the deletion activity's dependencies the first time a context
 * becomes available. It fetches the injector from the activity's lazily built component.
 */
package account.delete.handlers;

import android.content.Context;

import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DeleteAccountInjectionListener implements OnContextAvailableListener {
   public final DeleteAccountBaseActivity activity;

   @Override
   public final void onContextAvailable(Context context) {
      DeleteAccountBaseActivity activity = this.activity;
      // The injected flag is set before injecting, so a second context callback does nothing.
      if (!activity.injected) {
         activity.injected = true;
         DeleteAccountActivityInjector injector = (DeleteAccountActivityInjector) activity.generatedComponent();
         DeleteAccountActivity deleteAccountActivity = (DeleteAccountActivity) activity;
         injector.inject();
      }
   }

   public DeleteAccountInjectionListener(DeleteAccountBaseActivity activity) {
      this.activity = activity;
   }
}
