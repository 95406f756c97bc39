/*
 * Sets up the delete-account screen for the way the user signed in, and asks for final
 * confirmation before deletion. With branch 0 the value is a Pair of a SignInProvider and a
 * String. Each known provider sets the icon and label, shows the description, and leaves exactly
 * one verification control visible while hiding the other three. Any other branch ignores the
 * value and shows a confirm dialog: its confirm button runs DismissAndRefreshListener and its
 * cancel button the shared DismissDialogHandler. ViewModelConsumer branch 0 stores the same Pair
 * shape, provider and username, in signInState.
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
import app.util.ClickHelper;
import kotlin.Pair;
import auth2.SignInProvider;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountStateObserver implements Observer<Object> {
    public final int branch;
    public final DeleteAccountActivity activity;

    public DeleteAccountStateObserver(DeleteAccountActivity deleteAccountActivity, int i10) {
        this.branch = i10;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 0:
                DeleteAccountActivity deleteAccountActivity = this.activity;
                // The first element must be a non-null SignInProvider, because a switch on a null
                // enum throws NullPointerException.
                Pair pair2 = (Pair) obj;
                int i10 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity, "this$0");
                // Show only the verification option that matches the sign-in provider
                switch ((SignInProvider) pair2.getFirst()) {
                    // Facebook: the label is a fixed resource string, not the second Pair element,
                    // and the Facebook button is the single visible verification control.
                    case FACEBOOK:
                        // Every case sets the description and all four verification controls
                        // explicitly, so the result does not depend on what the screen showed
                        // before.
                        DeleteAccountBinding binding = deleteAccountActivity.getBinding();
                        binding.iconView.setImageResource(R.drawable.ma_04_logo_2);
                        binding.fourthLabel.setText(deleteAccountActivity.getString(R.string.delete_account_signed_in_with_facebook));
                        AppCompatTextView appCompatTextView = binding.firstLabel;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvDeleteDescription");
                        AppUtils.makeVisible(appCompatTextView);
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
                        AppUtils.makeVisible(loadingButton3);
                        return;
                    // Google: same steps as the Facebook case, but only the Google button stays
                    // visible.
                    case GOOGLE:
                        DeleteAccountBinding binding2 = deleteAccountActivity.getBinding();
                        binding2.iconView.setImageResource(R.drawable.ma_04_logo_3);
                        binding2.fourthLabel.setText(deleteAccountActivity.getString(R.string.delete_account_signed_in_with_google));
                        AppCompatTextView appCompatTextView2 = binding2.firstLabel;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvDeleteDescription");
                        AppUtils.makeVisible(appCompatTextView2);
                        LinearLayoutCompat linearLayoutCompat2 = binding2.buttonGroupLayout;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat2, "llVerifyWithEmail");
                        AppUtils.makeGone(linearLayoutCompat2);
                        LoadingButton loadingButton4 = binding2.fifthButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton4, "btnVerifyWithKakao");
                        AppUtils.makeGone(loadingButton4);
                        LoadingButton loadingButton5 = binding2.fourthButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton5, "btnVerifyWithGoogle");
                        AppUtils.makeVisible(loadingButton5);
                        LoadingButton loadingButton6 = binding2.thirdButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton6, "btnVerifyWithFacebook");
                        AppUtils.makeGone(loadingButton6);
                        return;
                    // Kakao: same steps again, with only the Kakao button visible.
                    case KAKAO:
                        DeleteAccountBinding binding3 = deleteAccountActivity.getBinding();
                        binding3.iconView.setImageResource(R.drawable.ic_ma_04_kakao);
                        binding3.fourthLabel.setText(deleteAccountActivity.getString(R.string.delete_account_signed_in_with_kakao));
                        AppCompatTextView appCompatTextView3 = binding3.firstLabel;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "tvDeleteDescription");
                        AppUtils.makeVisible(appCompatTextView3);
                        LinearLayoutCompat linearLayoutCompat3 = binding3.buttonGroupLayout;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat3, "llVerifyWithEmail");
                        AppUtils.makeGone(linearLayoutCompat3);
                        LoadingButton loadingButton7 = binding3.fifthButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton7, "btnVerifyWithKakao");
                        AppUtils.makeVisible(loadingButton7);
                        LoadingButton loadingButton8 = binding3.fourthButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton8, "btnVerifyWithGoogle");
                        AppUtils.makeGone(loadingButton8);
                        LoadingButton loadingButton9 = binding3.thirdButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton9, "btnVerifyWithFacebook");
                        AppUtils.makeGone(loadingButton9);
                        return;
                    // Email is the only case that reads the second element. It shows that String
                    // as the label and shows the email group instead of a provider button.
                    case EMAIL:
                        // The cast throws ClassCastException if the second element is not a
                        // String.
                        String str2 = (String) pair2.getSecond();
                        DeleteAccountBinding binding4 = deleteAccountActivity.getBinding();
                        binding4.iconView.setImageResource(R.drawable.ma_04_logo_1);
                        binding4.fourthLabel.setText(str2);
                        AppCompatTextView appCompatTextView4 = binding4.firstLabel;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "tvDeleteDescription");
                        AppUtils.makeVisible(appCompatTextView4);
                        LinearLayoutCompat linearLayoutCompat4 = binding4.buttonGroupLayout;
                        Intrinsics.checkNotNullExpressionValue(linearLayoutCompat4, "llVerifyWithEmail");
                        AppUtils.makeVisible(linearLayoutCompat4);
                        LoadingButton loadingButton10 = binding4.fifthButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton10, "btnVerifyWithKakao");
                        AppUtils.makeGone(loadingButton10);
                        LoadingButton loadingButton11 = binding4.fourthButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton11, "btnVerifyWithGoogle");
                        AppUtils.makeGone(loadingButton11);
                        LoadingButton loadingButton12 = binding4.thirdButton;
                        Intrinsics.checkNotNullExpressionValue(loadingButton12, "btnVerifyWithFacebook");
                        AppUtils.makeGone(loadingButton12);
                        return;
                    // Any other provider value leaves the screen untouched.
                    default:
                        return;
                }
            // The confirm dialog does not depend on the observed value, so each emission opens a
            // new dialog.
            default:
                DeleteAccountActivity deleteAccountActivity2 = this.activity;
                int i11 = DeleteAccountActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(deleteAccountActivity2, "this$0");
                String string = deleteAccountActivity2.getString(R.string.delete_account_do_you_really_want_to_delete_your_account);
                // A new listener holding the activity is made for each dialog, while cancel uses a
                // singleton that takes no activity.
                DismissAndRefreshListener dismissAndRefreshListener = new DismissAndRefreshListener(deleteAccountActivity2);
                DismissDialogHandler dismissDialogHandler = DismissDialogHandler.INSTANCE;
                // Buttons are passed as label and listener Pairs: the first carries the confirm
                // label and the second the cancel label. No title is given.
                ClickHelper.showConfirmDialog(deleteAccountActivity2, null, string, new kotlin.Pair<>(deleteAccountActivity2.getString(R.string.dialog_confirm), dismissAndRefreshListener), new kotlin.Pair<>(deleteAccountActivity2.getString(R.string.dialog_cancel), dismissDialogHandler), null);
                return;
        }
    }
}
