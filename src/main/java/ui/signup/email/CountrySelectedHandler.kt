/*
 * Maps a picked index to its Country and passes it to the fragment view model's selectedTermsItem.
 */
package ui.signup.email

import app.model.Country

class CountrySelectedHandler(private val fragment: PolicyAgreementFragment, private val countries: List<Country>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside the countries list throws IndexOutOfBoundsException.
        fragment.viewModel.selectedTermsItem.onNext(countries[index])
    }
}
