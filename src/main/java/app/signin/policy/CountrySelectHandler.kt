/*
 * Selection callback that looks up a country by position in its list and pushes it into the view
 * model's nationality subject.
 */
package app.signin.policy

import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import app.model.Country

class CountrySelectHandler(
    private val activity: SignInPolicyAgreementActivity,
    private val countries: List<Country>
) : (Int) -> Unit {

    override fun invoke(t: Int) {
        val viewModel = activity.viewModel
        // The position must lie within countries, or the lookup throws.
        val country = countries[t]
        viewModel.selectedNationalitySubject.onNext(country)
    }
}
