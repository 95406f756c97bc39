package datasource

import app.model.FenmeFenContent
import app.model.FenmeFenModule
import app.model.Garsator
import com.valrevo.staypia.data.network.model.FenmeFenContentModel
import com.valrevo.staypia.data.network.model.FenmeFenModuleModel
import com.valrevo.staypia.data.network.model.FenmeFenResponse
import com.valrevo.staypia.data.network.model.GarsatorMainResponse
import network.api.GarsatorApi

/**
 * The keytalk (garsator) data source over GarsatorApi: the keytalks tab and the finder read the
 * API through it and map its replies into the app's models. Keytalks always start unselected.
 */
class KeytalkDataSource(val api: GarsatorApi) {

    /** The last garsator_main reply, kept by updateCache. */
    @Volatile
    var cache: GarsatorMainResponse? = null
        private set

    fun updateCache(response: GarsatorMainResponse) {
        cache = response
    }

    /** The finder modules of garsator_finder, one per keytalk category, in the reply's order. */
    fun toMainFinderModules(response: FenmeFenResponse): List<FenmeFenModule> =
        response.fenmeFenModules.map { toFinderModule(it) }

    /** The finder modules of one city (garsator_city): the same shape as the main finder's. */
    fun toCityFinderModules(response: FenmeFenResponse): List<FenmeFenModule> =
        response.fenmeFenModules.map { toFinderModule(it) }

    fun toFenmeFenContent(model: FenmeFenContentModel): FenmeFenContent =
        FenmeFenContent(model.title, model.garsatorCategory, model.garsatorList.map { Garsator(it, false) })

    private fun toFinderModule(model: FenmeFenModuleModel): FenmeFenModule =
        FenmeFenModule(model.name, model.data.map { Garsator(it, false) }, model.iconUrl)
}
