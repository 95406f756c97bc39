/*
 * A map callback that shows the activity's button. The LatLng it receives is ignored.
 */
package app.prirebex

import app.util2.AppUtils
import com.google.android.gms.maps.model.LatLng
import com.valrevo.staypia.ui.map.PrireBexActivity

class SearchButtonRevealer(private val activity: PrireBexActivity) : Function1<LatLng, Unit> {

    override fun invoke(latLng: LatLng) {
        AppUtils.makeVisible(activity.binding.button)
    }
}
