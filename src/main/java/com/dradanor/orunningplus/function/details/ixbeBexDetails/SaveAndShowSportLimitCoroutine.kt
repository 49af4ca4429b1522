/*
 * Builds chart data on the calling dispatcher, then binds the track on Main only when GPS points
 * exist.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    suspend fun SportLimitDetailsActivity.saveAndShowSportLimitCoroutine() {
        buildChartData(sportModel!!,gpsModels!!)

        if (gpsModels!!.isNotEmpty()){
            withContext(Dispatchers.Main) {
                showSportLimitBindCoroutine()
            }
        }

    }
