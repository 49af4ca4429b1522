package planning

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean

typealias RoutePlanningHolder = maps.RoutePlanningHolder
typealias PlanningBeanHolder = maps.RoutePlanningHolder
typealias PlanningCache = maps.RoutePlanningHolder

/** The route being planned, as the save screen reads and writes it. */
var GpsAutomaticPlanningBeanSingleton: GpsAutomaticPlanningBean?
    get() = maps.RoutePlanningHolder.planningBean
    set(value) {
        maps.RoutePlanningHolder.planningBean = value
    }
