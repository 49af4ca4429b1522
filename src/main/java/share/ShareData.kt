package share

/** Marker icons from drawable resources. */
typealias ShareData = maps.RoutePlanningHolder
