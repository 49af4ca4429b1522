package todayhealth

/**
 * One row of a today health group: its name, its reading and the reading's unit, if any.
 */
class HealthItem(val type: String, val level: Any, val unit: String?)
