/*
 * LiveData observer that recomputes an enabled flag from a view model and writes it into a
 * MediatorLiveData, ignoring the changed value itself. caseId 0 reads the sign-in policy agreement
 * view model, and any other caseId reads the email sign-up view model.
 */
package app.signin.policy;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;
import com.valrevo.staypia.ui.account.signup.EmailSignUpViewModel;

import kotlin.jvm.internal.Intrinsics;
import ui.base.BaseViewModel;

public final class EnabledFlagObserver implements Observer {
    public final int caseId;
    public final MediatorLiveData liveData;
    public final BaseViewModel viewModel;

    public EnabledFlagObserver(MediatorLiveData liveData, BaseViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.liveData = liveData;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0:
                {
                    // The cast assumes the caseId matches the view model that was passed in; a
                    // mismatch throws ClassCastException.
                    SignInPolicyAgreementViewModel policyViewModel = (SignInPolicyAgreementViewModel) this.viewModel;
                    this.liveData.setValue(policyViewModel.isNextEnabled());
                    return;
                }
            default:
                {
                    EmailSignUpViewModel signUpViewModel = (EmailSignUpViewModel) this.viewModel;
                    // True only when the terms list has some value and password validity is
                    // exactly TRUE; a null or FALSE validity gives false.
                    this.liveData.setValue(signUpViewModel.termsListState.getValue() != null
                            && Intrinsics.areEqual(signUpViewModel.passwordValidState.getValue(), Boolean.TRUE));
                    return;
                }
        }
    }
}
