package app.dalletro

import com.talronex.earthmap.navigation.travel.freeGPS.models.FamousPlaceItemModel
import com.talronex.earthmap.navigation.travel.freeGPS.ui.activities.dalletro.DalleTroActivity

/**
 * kind 0 closes the screen; otherwise value must be a List<FamousPlaceItemModel> for the adapter.
 */
class DalleTroAction(private val activity: DalleTroActivity, private val kind : Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when(kind) {
            0 -> activity.finish()
            else -> activity.dalleTroAdapter.submitList(value as List<FamousPlaceItemModel>)
        }
        return Unit
    }
}
