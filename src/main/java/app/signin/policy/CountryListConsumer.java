/*
 * RxJava consumer for the sign-in policy agreement view model, where caseId picks one of two
 * behaviours. With caseId 0, any emission only shows the loading state. With any other caseId, the
 * emission is a list of countries: a default nationality is chosen from it and published to the
 * selection subject, and then the list is stored on the view model.
 */
package app.signin.policy;

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.model.Country;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import ui.base.BaseViewModel;

public final class CountryListConsumer implements Consumer {
    /**
     * 0 selects the loading branch; every other value selects the country-list branch.
     */
    public final int caseId;
    public final SignInPolicyAgreementViewModel viewModel;

    public CountryListConsumer(SignInPolicyAgreementViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        switch (this.caseId) {
            case 0:
                {
                    BaseViewModel viewModel = this.viewModel;
                    // The emitted value is ignored here; only the fact of an emission matters.
                    viewModel.showLoading();
                    return;
                }
            default:
                {
                    SignInPolicyAgreementViewModel viewModel = this.viewModel;
                    List list = (List) value;
                    BehaviorSubject<Country> subject = viewModel.getSelectedNationalitySubject();
                    // Pick the device's country, falling back to the US entry.
                    Object match = null;
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // Locale.getDefault() is read again on each pass and compared with every
                        // entry's code, and the first equal code wins; for example, default
                        // country "FR" picks the first entry whose code is "FR".
                        if (Intrinsics.areEqual(((Country) item).getCode(), Locale.getDefault().getCountry())) {
                            match = item;
                            break;
                        }
                    }
                    Country country = (Country) match;
                    if (country == null) {
                        Object fallback = null;
                        Iterator fallbackIterator = list.iterator();
                        while (fallbackIterator.hasNext()) {
                            Object item = fallbackIterator.next();
                            if (Intrinsics.areEqual(((Country) item).getCode(), Locale.US.getCountry())) {
                                fallback = item;
                                break;
                            }
                        }
                        // An empty list, or one with neither the device country nor a US entry,
                        // makes this check throw instead of publishing a null selection.
                        Intrinsics.checkNotNull(fallback);
                        country = (Country) fallback;
                    }
                    subject.onNext(country);
                    viewModel.setNationalities(list);
                    return;
                }
        }
    }
}
