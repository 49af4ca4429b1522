package planning

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean

typealias BitmapDescriptorFactory2 = maps.BitmapDescriptorFactory2
typealias PlanningBeanHolder = maps.BitmapDescriptorFactory2
typealias PlanningCache = maps.BitmapDescriptorFactory2

/** The route being planned, as the save screen reads and writes it. */
var GpsAutomaticPlanningBeanSingleton: GpsAutomaticPlanningBean?
    get() = maps.BitmapDescriptorFactory2.planningBean
    set(value) {
        maps.BitmapDescriptorFactory2.planningBean = value
    }
