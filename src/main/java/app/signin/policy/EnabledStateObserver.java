/*
 * Observer that keeps a MediatorLiveData in step with an enabled state derived from a view model
 * each time a watched source changes; the emitted value is not used. caseId 0 copies the agreement
 * view model's isNextEnabled result, and every other caseId combines two fields of the email
 * sign-up view model.
 */
package app.signin.policy;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;

import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewModel;

public final class EnabledStateObserver implements Observer {
    public final int caseId;
    public final MediatorLiveData liveData;
    public final BaseViewModel viewModel;

    public EnabledStateObserver(MediatorLiveData liveData, BaseViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0:
                {
                    // caseId 0 requires a SignInPolicyAgreementViewModel here, otherwise the cast
                    // fails.
                    SignInPolicyAgreementViewModel policyViewModel = (SignInPolicyAgreementViewModel) this.viewModel;
                    this.liveData.setValue(policyViewModel.isNextEnabled());
                    return;
                }
            default:
                {
                    EmailSignUpViewModel signUpViewModel = (EmailSignUpViewModel) this.viewModel;
                    // For example, a non-null terms list with password validity still null yields
                    // false, and the same list with validity TRUE yields true.
                    this.liveData.setValue(signUpViewModel.termsListState.getValue() != null
                            && Intrinsics.areEqual(signUpViewModel.passwordValidState.getValue(), Boolean.TRUE));
                    return;
                }
        }
    }
}
