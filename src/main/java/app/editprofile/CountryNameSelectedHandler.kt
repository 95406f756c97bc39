/*
 * Takes a picked index and pushes that list entry's phone into bioSubject, doing nothing when the
 * list or phone is null.
 */
package app.editprofile

class CountryNameSelectedHandler(private val fragment: EditProfileFragment) : (Int)-> Unit {

	override fun invoke(index: Int){
		fragment.editProfileViewModel.bioSubject.onNext(fragment.editProfileViewModel.listSubject.value?.get(index)?.phone?: return)
	}
}
