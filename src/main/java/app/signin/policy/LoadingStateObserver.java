/*
 * Observer with two modes: caseId 0 writes the agreement view model's isAllAgreed result into a
 * MediatorLiveData, and caseId 1 reads a BooleanRef flag to decide whether to push TRUE when
 * loading ends.
 */
package app.signin.policy;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

import kotlin.jvm.internal.Ref;

public final class LoadingStateObserver implements Observer {
    public final int caseId;
    public final MediatorLiveData liveData;
    public final Object owner;

    public LoadingStateObserver(MediatorLiveData liveData, SignInPolicyAgreementViewModel owner) {
        this.caseId = 0;
        this.liveData = liveData;
        this.owner = owner;
    }

    /**
     * The argument order (ref first) separates this constructor from the caseId 0 one.
     */
    public LoadingStateObserver(Ref.BooleanRef owner, MediatorLiveData liveData) {
        this.caseId = 1;
        this.owner = owner;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0:
                {
                    SignInPolicyAgreementViewModel viewModel = (SignInPolicyAgreementViewModel) this.owner;
                    this.liveData.setValue(viewModel.isAllAgreed());
                    return;
                }
            default:
                {
                    Ref.BooleanRef firstLoadingFinished = (Ref.BooleanRef) this.owner;
                    Boolean loading = (Boolean) value;
                    // The flag is only read here; for example, flag true with emission FALSE
                    // pushes TRUE, while flag false or emission TRUE leaves the value as it is.
                    if (firstLoadingFinished.element && !loading) {
                        this.liveData.setValue(Boolean.TRUE);
                    }
                    return;
                }
        }
    }
}
