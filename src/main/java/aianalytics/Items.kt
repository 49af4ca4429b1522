package aianalytics

/** The AI analysis screen's list items, [health2.HealthIndicatorsData] and [health2.TodayOverviewData]. */
typealias HealthIndicatorItem = health2.HealthIndicatorsData
typealias TodayOverviewItem = health2.TodayOverviewData
