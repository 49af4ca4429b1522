/*
 * Sends summary values that were already computed to the presenter's view, using the same fields
 * and formatting that LoadSportSummary.load uses, without querying or aggregating anything itself.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.mvp

import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.utils.CommonUtils

class SportSummaryPush(
    private val presenter: SportRecordPresenter,
    private val sportTime: Int,
    private val distanceStr: String,
    private val list: List<SportModel>,
    private val sportDay: Int,
    private val sportCalories: Float
) {

    fun push() {
        // sportTime / 60 uses integer division, so 150 shows as "2". If view is null, both calls
        // are skipped.
        presenter.view?.showLimitInfo(
            "${sportTime / 60}",
            distanceStr,
            list.size.toString(),
            sportDay.toString(),
            CommonUtils.formatNumber(
                sportCalories,
                "0.00"
            )
        )

        presenter.view?.showRecords(list)
    }

}
