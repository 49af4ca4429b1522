package health2

/** One tile of the health indicators grid: icon, value and name. */
data class HealthIndicatorsData(
    val image: Int,
    val value: String,
    val unit: String,
)

/**
 * One card of today's overview: icon, whether the value went up (the hoist arrow), the change in
 * percent and its badge colour, today's value and unit, and the daily goal with its value and unit.
 */
data class TodayOverviewData(
    val icon: Int,
    val iconHoist: Boolean,
    val hoist: String,
    val hoistBg: Int,
    val value: String,
    val unit: String,
    val dailyGoal: String,
    val dailyGoalValue: String,
    val dailyGoalUnit: String,
)
