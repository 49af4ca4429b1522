package mapicon

/** Marker icons from drawable resources. */
typealias IconFactory = maps.RoutePlanningHolder
