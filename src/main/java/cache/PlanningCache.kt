package cache

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean

/** The planned route a history screen hands to the next screen: [maps.RoutePlanningHolder.planningBean]. */
object PlanningCache {
    @JvmStatic
    var currentBean: GpsAutomaticPlanningBean?
        get() = maps.RoutePlanningHolder.planningBean
        set(value) {
            maps.RoutePlanningHolder.planningBean = value
        }
}
