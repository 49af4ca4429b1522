package health2

/** One row of the health indicators list: icon, value, title ("hoist"), unit and assessment. */
data class HealthIndicatorsAllData(
    val icon: Int,
    val value: String,
    val hoist: String,
    val unit: String,
    val appraise: String,
)
