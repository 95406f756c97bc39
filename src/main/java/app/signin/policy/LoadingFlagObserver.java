/*
 * Observer with two modes chosen by the constructor. The view-model constructor sets caseId 0 and
 * mirrors isAllAgreed into a MediatorLiveData. The BooleanRef constructor sets caseId 1 and
 * records the loading state in a shared flag.
 */
package app.signin.policy;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

import kotlin.jvm.internal.Ref;

public final class LoadingFlagObserver implements Observer {
    public final int caseId;
    public final MediatorLiveData liveData;
    public final Object owner;

    public LoadingFlagObserver(MediatorLiveData liveData, SignInPolicyAgreementViewModel owner) {
        this.caseId = 0;
        this.liveData = liveData;
        this.owner = owner;
    }

    public LoadingFlagObserver(Ref.BooleanRef owner, MediatorLiveData liveData) {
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
                    // The flag records whether loading has finished: a TRUE loading value stores
                    // false and pushes FALSE, while a FALSE value stores true and leaves the
                    // LiveData unchanged.
                    Ref.BooleanRef firstLoadingFinished = (Ref.BooleanRef) this.owner;
                    // A null emission fails when it is unboxed on the next line.
                    Boolean loading = (Boolean) value;
                    firstLoadingFinished.element = !loading;
                    if (loading) {
                        this.liveData.setValue(Boolean.FALSE);
                    }
                    return;
                }
        }
    }
}
