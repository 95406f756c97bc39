/*
 * Consumer for the sign-in policy agreement view model with two branches. caseId 0 handles a login
 * response: a zero error code marks the login as succeeded and logs a tracking event, and any
 * other outcome raises a one-shot error event. Other caseIds ignore the emission and publish the
 * stored nationality list together with the current selection as a pair, but only when both exist.
 */
package app.signin.policy;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

import androidx.lifecycle.MutableLiveData;

import app.misc.ConsumableValue;
import app.model.Country;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class LoginResultConsumer implements Consumer {
    public final int caseId;
    public final SignInPolicyAgreementViewModel viewModel;

    public LoginResultConsumer(SignInPolicyAgreementViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (this.caseId) {
            case 0:
                {
                    SignInPolicyAgreementViewModel viewModel = this.viewModel;
                    ResponseModel model = (ResponseModel) value;
                    Integer errorCode = model.getErrorCode();
                    // A missing error code is treated as a failure, just like a non-zero one.
                    if (errorCode == null || errorCode.intValue() != 0) {
                        // The wrapped Object carries no data; observers only react to the arrival
                        // of a new event.
                        viewModel.getEvents().setValue(new ConsumableValue<>(new Object()));
                    } else {
                        MutableLiveData<Boolean> completed = viewModel.getLoginSucceeded();
                        Boolean agreed = Boolean.TRUE;
                        completed.setValue(agreed);
                        MyTracker.Login login = MyTracker.Login.INSTANCE;
                        Country country = viewModel.getSelectedNationality().getValue();
                        String countryCode;
                        // The assignment inside the condition takes the code when it is present; a
                        // null nationality or a null code falls back to an empty string, so with
                        // no selection the event logs "".
                        if (country == null || (countryCode = country.getCode()) == null) {
                            countryCode = "";
                        }
                        login.click_login_terms_and_condition_confirm(countryCode,
                                Intrinsics.areEqual(viewModel.getOffersAgreed().getValue(), agreed));
                    }
                    return;
                }
            default:
                {
                    SignInPolicyAgreementViewModel viewModel = this.viewModel;
                    List list = viewModel.getNationalities();
                    if (list != null) {
                        if (viewModel.getSelectedNationality().getValue() == null) {
                            // Setting the list to null folds the missing-selection case into the
                            // single check below.
                            list = null;
                        }
                        if (list != null) {
                            MutableLiveData terms = viewModel.getNationalityOptions();
                            Object country = viewModel.getSelectedNationality().getValue();
                            Intrinsics.checkNotNull(country);
                            terms.setValue(new Pair<>(list, country));
                        }
                    }
                    return;
                }
        }
    }
}
