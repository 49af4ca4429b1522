package bean

/** A city's stored time zone, as the world clock records it: [com.dradanor.db.model.WorldClockModel]. */
typealias TimeZoneData = com.dradanor.db.model.WorldClockModel
