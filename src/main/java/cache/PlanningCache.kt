package cache

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean

/** The planned route a history screen hands to the next screen: [maps.BitmapDescriptorFactory2.planningBean]. */
object PlanningCache {
    @JvmStatic
    var currentBean: GpsAutomaticPlanningBean?
        get() = maps.BitmapDescriptorFactory2.planningBean
        set(value) {
            maps.BitmapDescriptorFactory2.planningBean = value
        }
}
