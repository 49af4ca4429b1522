/*
 * Writes precomputed sport totals and the record list into the sport screen on the main thread. It
 * reads the presenter's view twice: first it fills the duration, count, day, calorie and distance
 * text fields. Then it dismisses the loading dialog, may show a score dialog, switches between the
 * empty and list layouts, and feeds the adapter.
 */
package com.dradanor.orunningplus.function.main.sport.mvp

import android.view.View
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.main.sport.SportFragment
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.formatNumber
import kotlin.jvm.internal.Ref

class SportUiUpdate(

    private val presenter: SportTypePresenter,
    private val sportTime: Ref.LongRef,
    private val distanceStr: String,
    private val list: List<SportModel>,
    private val sportDay: Ref.IntRef,
    private val sportCalories: Ref.FloatRef
) {
    suspend operator fun invoke() {
        // When the view is null, neither block changes anything, since each one reads
        // presenter.view again.
        presenter.view?.let { sportView ->
            val totalTime = (sportTime.element / 60).toString()
            val totalDistance = distanceStr
            val totalCount = list.size.toString()
            val totalDays = sportDay.element.toString()
            val totalKcal = formatNumber(sportCalories.element, "0.00")
            val fragment = sportView as SportFragment
            fragment.mBind.durationSport?.text = totalTime
            fragment.mBind.countSport?.text = totalCount
            fragment.mBind.tvTotalDays?.text = totalDays
            fragment.mBind.calorieSport?.text = totalKcal
            fragment.mBind.distanceSport?.text = totalDistance
        }
        presenter.view?.let { sportView ->
            val fragment = sportView as SportFragment
            AppLogger.logDebug("showSportList " + list.size + " ")
            AppLogger.logDebug("showSportList= " + list + " ")
            (fragment.activity as? BaseActivity<*>)?.loadingDialog?.dismiss()
            fragment.sportItems.clear()
            val size = list.size
            val threshold = AppLogger.sportCountThreshold
            // The prompt needs a positive threshold, so a threshold of 0 or less turns it off;
            // with a threshold of 10, eleven records trigger it.
            if (size > threshold && threshold > 0) {
                fragment.scoreDialogShow(3)
            }
            if (list.isEmpty()) {
                fragment.mBind.layoutEmpty.visibility = View.VISIBLE
                fragment.mBind.layoutSportList.visibility = View.GONE
            } else {
                fragment.mBind.layoutEmpty.visibility = View.GONE
                fragment.mBind.layoutSportList.visibility = View.VISIBLE
            }
            // one entry per start time
            fragment.adapter?.setNewData(list.distinctBy { it.time })
        }
    }
}
