/*
 * Builds chart data; sportModel and gpsModels must be non-null or it throws.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

suspend fun SportLimitDetailsActivity.saveSportLimitCoroutine() {
    buildChartData(sportModel!!,gpsModels!!)
}
