package app.signin.policy;

import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.data.network.model.ResponseModel;
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

import androidx.lifecycle.MutableLiveData;

import app.misc.ConsumableValue;
import app.model.Country;
import intrinsics.Intrinsics;
import tuples.Pair2;
import rxfunctions.Consumer2;

import java.util.List;

/**
 * caseId 0 handles the agreement submit response. Any other caseId republishes the country list
 * paired with the selected country.
 */
public final class LoginResultConsumer implements Consumer2 {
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
                    // Only error code 0 counts as success. A missing code is treated as failure
                    // and raises a network error event.
                    if (errorCode == null || errorCode.intValue() != 0) {
                        viewModel.networkErrorEvent.j(new ConsumableValue<>(new Object()));
                    } else {
                        MutableLiveData<Boolean> completed = viewModel.agreementCompleted;
                        Boolean agreed = Boolean.TRUE;
                        completed.j(agreed);
                        MyTracker.Login login = MyTracker.Login.INSTANCE;
                        Country country = viewModel.selectedCountry.currentValue();
                        String countryCode;
                        // Tracking receives an empty code when no country is selected or the
                        // selected one has no code.
                        if (country == null || (countryCode = country.code) == null) {
                            countryCode = "";
                        }
                        // The flag is true only when the optional agreement is exactly true. Null
                        // counts as false.
                        login.click_login_terms_and_condition_confirm(countryCode,
                                Intrinsics.areEqual(viewModel.optionalAgreementChecked.d(), agreed));
                    }
                    return;
                }
            default:
                {
                    SignInPolicyAgreementViewModel viewModel = this.viewModel;
                    List list = viewModel.countryList;
                    if (list != null) {
                        // Nothing is published until both the list and a selection exist. Either
                        // one missing leaves countryTerms unchanged.
                        if (viewModel.selectedCountry.currentValue() == null) {
                            list = null;
                        }
                        if (list != null) {
                            MutableLiveData terms = viewModel.countryTerms;
                            Object country = viewModel.selectedCountry.currentValue();
                            // The selection is read again here. It fails fast if the selection
                            // became null since the check above.
                            Intrinsics.checkNotNull(country);
                            terms.j(new Pair2<>(list, country));
                        }
                    }
                    return;
                }
        }
    }
}
