/*
 * Handles the user's choice of a reason for deleting the account from a RadioGroup. Each of the
 * first four reasons hides the inquiry card, sets isSubmitEnabled to false and stores that
 * reason's localized text in passwordText. It then clears focus from emailInput and hides the
 * keyboard. The fifth reason does the reverse: it shows the card, sets isSubmitEnabled to true,
 * empties passwordText, and focuses the input with the keyboard shown. The binding and activity
 * are captured at construction and reused on every change.
 */
package account.delete.handlers;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.google.android.material.card.MaterialCardView;
import com.valrevo.staypia.R;
import com.valrevo.staypia.ui.account.delete.DeleteAccountActivity;
import app.databinding.DeleteAccountBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final DeleteAccountBinding binding;
    public final DeleteAccountActivity activity;

    public DeleteTypeChangeListener(DeleteAccountBinding deleteAccountBinding, DeleteAccountActivity deleteAccountActivity) {
        this.binding = deleteAccountBinding;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i10) {
        DeleteAccountBinding deleteAccountBinding = this.binding;
        DeleteAccountActivity deleteAccountActivity = this.activity;
        int i11 = DeleteAccountActivity.DEFAULT_FLAG;
        // Both captured references are checked on every call, and a null one throws before any
        // view changes.
        Intrinsics.checkNotNullParameter(deleteAccountBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(deleteAccountActivity, "this$0");
        // i10 is the id of the newly checked button. Any id not listed, such as the -1 a
        // RadioGroup reports when its check is cleared, falls to default and changes nothing.
        switch (i10) {
            case R.id.rb_delete_type_1:
                MaterialCardView materialCardView = deleteAccountBinding.card;
                Intrinsics.checkNotNullExpressionValue(materialCardView, "cvInquiry");
                AppUtils.makeGone(materialCardView);
                // setValue has to run on the main thread; this RadioGroup callback is delivered
                // there.
                deleteAccountActivity.getViewModel().isSubmitEnabled.setValue(Boolean.FALSE);
                // For a preset reason, passwordText receives the reason's resource string rather
                // than anything typed.
                deleteAccountActivity.getViewModel().passwordText.setValue(deleteAccountActivity.getString(R.string.delete_account_trouble_getting_started));
                // If emailInput is null, only the keyboard steps are skipped; the card and view
                // model updates above have already happened.
                View view = deleteAccountBinding.emailInput;
                if (view != null) {
                    // Focus is cleared only when the input holds it, so the keyboard no longer has
                    // a focused target.
                    View view2 = view.hasFocus() ? view : null;
                    if (view2 != null) {
                        view2.clearFocus();
                    }
                    // The input method service is looked up through the input's own context. If
                    // the service is missing or has an unexpected type, hiding is skipped without
                    // error.
                    Object systemService = view.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager = null;
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager != null) {
                        // isActive false means no view is currently served by the input method, so
                        // there is nothing to hide.
                        if (!inputMethodManager.isActive()) {
                            inputMethodManager = null;
                        }
                        if (inputMethodManager != null) {
                            // Hides the keyboard for the input's window, with no flags.
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Second reason: same steps as the first, with a different preset text.
            case R.id.rb_delete_type_2:
                MaterialCardView materialCardView2 = deleteAccountBinding.card;
                Intrinsics.checkNotNullExpressionValue(materialCardView2, "cvInquiry");
                AppUtils.makeGone(materialCardView2);
                deleteAccountActivity.getViewModel().isSubmitEnabled.setValue(Boolean.FALSE);
                deleteAccountActivity.getViewModel().passwordText.setValue(deleteAccountActivity.getString(R.string.delete_account_created_a_second_account));
                View view3 = deleteAccountBinding.emailInput;
                if (view3 != null) {
                    View view4 = view3.hasFocus() ? view3 : null;
                    if (view4 != null) {
                        view4.clearFocus();
                    }
                    Object systemService2 = view3.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager2 = null;
                    if (systemService2 instanceof InputMethodManager) {
                        inputMethodManager2 = (InputMethodManager) systemService2;
                    }
                    if (inputMethodManager2 != null) {
                        if (!inputMethodManager2.isActive()) {
                            inputMethodManager2 = null;
                        }
                        if (inputMethodManager2 != null) {
                            inputMethodManager2.hideSoftInputFromWindow(view3.getWindowToken(), 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Third reason: same steps, with another preset text.
            case R.id.rb_delete_type_3:
                MaterialCardView materialCardView3 = deleteAccountBinding.card;
                Intrinsics.checkNotNullExpressionValue(materialCardView3, "cvInquiry");
                AppUtils.makeGone(materialCardView3);
                deleteAccountActivity.getViewModel().isSubmitEnabled.setValue(Boolean.FALSE);
                deleteAccountActivity.getViewModel().passwordText.setValue(deleteAccountActivity.getString(R.string.delete_account_privacy_concerns));
                View view5 = deleteAccountBinding.emailInput;
                if (view5 != null) {
                    View view6 = view5.hasFocus() ? view5 : null;
                    if (view6 != null) {
                        view6.clearFocus();
                    }
                    Object systemService3 = view5.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager3 = null;
                    if (systemService3 instanceof InputMethodManager) {
                        inputMethodManager3 = (InputMethodManager) systemService3;
                    }
                    if (inputMethodManager3 != null) {
                        if (!inputMethodManager3.isActive()) {
                            inputMethodManager3 = null;
                        }
                        if (inputMethodManager3 != null) {
                            inputMethodManager3.hideSoftInputFromWindow(view5.getWindowToken(), 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Fourth reason: same steps, with another preset text.
            case R.id.rb_delete_type_4:
                MaterialCardView materialCardView4 = deleteAccountBinding.card;
                Intrinsics.checkNotNullExpressionValue(materialCardView4, "cvInquiry");
                AppUtils.makeGone(materialCardView4);
                deleteAccountActivity.getViewModel().isSubmitEnabled.setValue(Boolean.FALSE);
                deleteAccountActivity.getViewModel().passwordText.setValue(deleteAccountActivity.getString(R.string.delete_account_don_t_find_staypia_useful));
                View view7 = deleteAccountBinding.emailInput;
                if (view7 != null) {
                    View view8 = view7.hasFocus() ? view7 : null;
                    if (view8 != null) {
                        view8.clearFocus();
                    }
                    Object systemService4 = view7.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager4 = null;
                    if (systemService4 instanceof InputMethodManager) {
                        inputMethodManager4 = (InputMethodManager) systemService4;
                    }
                    if (inputMethodManager4 != null) {
                        if (!inputMethodManager4.isActive()) {
                            inputMethodManager4 = null;
                        }
                        if (inputMethodManager4 != null) {
                            inputMethodManager4.hideSoftInputFromWindow(view7.getWindowToken(), 0);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Fifth reason: here the card is shown and passwordText is emptied, so any text has to
            // come from the input instead of a preset.
            case R.id.rb_delete_type_5:
                MaterialCardView materialCardView5 = deleteAccountBinding.card;
                Intrinsics.checkNotNullExpressionValue(materialCardView5, "cvInquiry");
                AppUtils.makeVisible(materialCardView5);
                deleteAccountActivity.getViewModel().isSubmitEnabled.setValue(Boolean.TRUE);
                deleteAccountActivity.getViewModel().passwordText.setValue("");
                View view9 = deleteAccountBinding.emailInput;
                if (view9 != null) {
                    // The check is inverted compared with the other cases: focus is requested only
                    // when the input does not already hold it.
                    View view10 = view9.hasFocus() ? null : view9;
                    if (view10 != null) {
                        view10.requestFocus();
                    }
                    Object systemService5 = view9.getContext().getSystemService("input_method");
                    InputMethodManager inputMethodManager5 = null;
                    if (systemService5 instanceof InputMethodManager) {
                        inputMethodManager5 = (InputMethodManager) systemService5;
                    }
                    if (inputMethodManager5 != null) {
                        if (!inputMethodManager5.isActive()) {
                            inputMethodManager5 = null;
                        }
                        if (inputMethodManager5 != null) {
                            // The keyboard is requested for the input itself, which took focus
                            // just above.
                            inputMethodManager5.showSoftInput(view9, 1);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
