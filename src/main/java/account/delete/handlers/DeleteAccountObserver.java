/*
 * Moves the delete-account screen forward when verification or deletion results arrive through
 * LiveData. Branch 0 runs once verification is done: it shows a confirmation toast, hides the
 * description, the email group and every provider verification button, and reveals the delete
 * button. Any other branch takes a Boolean deletion result. True shows a success toast and opens
 * the home screen through a deep-link intent, while false changes nothing.
 */
package account.delete.handlers;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;
import com.valrevo.staypia.ui.view.LoadingButton;
import app.databinding.DeleteAccountBinding;
import app.util2.AppUtils;
import app.deeplink.DeepLinkLandingType;
import app.analytics.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DeleteAccountObserver implements Observer<Object> {
    public final int branch;
    public final DeleteAccountActivity activity;

    public DeleteAccountObserver(DeleteAccountActivity deleteAccountActivity, int i10) {
        this.branch = i10;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                DeleteAccountActivity deleteAccountActivity = this.activity;
                int i10 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity, "this$0");
                // The observed value is ignored here; each emission repeats the toast and the same
                // visibility changes.
                String string = deleteAccountActivity.getString(R.string.delete_account_verification_complete);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.delet\u2026nt_verification_complete)");
                ViewUtils.showToast(deleteAccountActivity, string);
                // These are the same binding views that DeleteAccountStateObserver shows per
                // provider, so this branch undoes that setup and leaves the delete step in their
                // place.
                DeleteAccountBinding binding = deleteAccountActivity.getBinding();
                AppCompatTextView appCompatTextView = binding.firstLabel;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvDeleteDescription");
                AppUtils.makeGone(appCompatTextView);
                LinearLayoutCompat linearLayoutCompat = binding.buttonGroupLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "llVerifyWithEmail");
                AppUtils.makeGone(linearLayoutCompat);
                LoadingButton loadingButton = binding.fifthButton;
                Intrinsics.checkNotNullExpressionValue(loadingButton, "btnVerifyWithKakao");
                AppUtils.makeGone(loadingButton);
                LoadingButton loadingButton2 = binding.fourthButton;
                Intrinsics.checkNotNullExpressionValue(loadingButton2, "btnVerifyWithGoogle");
                AppUtils.makeGone(loadingButton2);
                LoadingButton loadingButton3 = binding.thirdButton;
                Intrinsics.checkNotNullExpressionValue(loadingButton3, "btnVerifyWithFacebook");
                AppUtils.makeGone(loadingButton3);
                LoadingButton loadingButton4 = binding.firstButton;
                Intrinsics.checkNotNullExpressionValue(loadingButton4, "btnDeleteAccount");
                // The delete button is revealed only after every verification control is hidden,
                // and it is the only one of these controls left visible.
                AppUtils.makeVisible(loadingButton4);
                return;
            default:
                DeleteAccountActivity deleteAccountActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i11 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity2, "this$0");
                // A null result fails this check with an exception instead of being treated as
                // false.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool.booleanValue()) {
                    String string2 = deleteAccountActivity2.getString(R.string.delete_account_account_successfully_deleted);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delet\u2026unt_successfully_deleted)");
                    ViewUtils.showToast(deleteAccountActivity2, string2);
                    // The empty HashMap gives the home intent no extra data. This activity is not
                    // finished here.
                    deleteAccountActivity2.startActivity(DeepLinkLandingType.HOME.getIntentFromData(deleteAccountActivity2, new HashMap()));
                    return;
                }
                return;
        }
    }
}
