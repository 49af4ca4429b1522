package cache

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean

/** The planned route a history screen opens or saves, handed between screens here rather than in the intent. */
object PlanningCache {
    @JvmStatic
    var currentBean: GpsAutomaticPlanningBean? = null
}
