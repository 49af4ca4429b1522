package com.dradanor.orunningplus.function.details.sportDetails

/**
 * Gọi processSportData với sportModel và sportDataList của activity.
 *
 * @property activity SportDetailsActivity instance — đọc sportModel, sportDataList.
 */
class SportDetailsSaveCoroutine(
    private val activity: SportDetailsActivity
) {
    /**
     * Throws if sportModel or sportDataList is still null when this runs.
     */
    suspend fun run() {
        activity.processSportData(activity.sportModel!!, activity.sportDataList!!)
    }
}
