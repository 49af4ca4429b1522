/*
 * Turns each SportOneLapData into a lap row. It colors the labels from a theme model read once at
 * construction, then writes the lap id, two pace strings, a formatted lap time and a progress
 * ratio. The pace text is built from whole seconds as minutes, an apostrophe, two-digit seconds
 * and a double quote. Views are looked up by id on each bind, and a missing view is skipped
 * through the safe calls.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportOneLapData
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.progress.ProgressBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.debug.BleLogHelper

/**
 * One row per lap; `convert` fills in pace and progress only when the item has a positive time difference.
 */
class SportNumberTurnsAdapter(resource: Int, data: ArrayList<SportOneLapData>) : BaseQuickAdapter<SportOneLapData, BaseViewHolder>(resource, data) {
    /**
     * Read once when the adapter is created, so a later theme change does not reach the rows until
     * a new adapter is made.
     */
    val themeColor: DataColorModel? = GeoLogUtils.dispatcherType4.colorModel

    override fun convert(helper: BaseViewHolder?, item: SportOneLapData?) {
        val ttv_id = helper?.getView<ThemeTextView>(ViewIds.ttv_id)
        val ttv_number_turns_pace = helper?.getView<ThemeTextView>(ViewIds.ttv_number_turns_pace)
        val pv_number_turns_pace = helper?.getView<ProgressBar>(ViewIds.pv_number_turns_pace)
        val tv_number_turns_pace_last_time = helper?.getView<ThemeTextView>(ViewIds.tv_number_turns_pace_last_time)
        val tv_number_turns_pace_time = helper?.getView<ThemeTextView>(ViewIds.tv_number_turns_pace_time)
        // A null themeColor also passes this check, because null is not equal to "", and then
        // every label falls back to white.
        if (themeColor?.navImageColor != "") {
            ttv_id?.setTextColor(if (themeColor?.grayTextColor != "" && !TextUtils.isEmpty(themeColor?.grayTextColor)) (Color.parseColor(themeColor?.grayTextColor)) else Color.WHITE)
            ttv_number_turns_pace?.setTextColor(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(themeColor?.globalTextColor)) (Color.parseColor(themeColor?.globalTextColor)) else Color.WHITE)
            tv_number_turns_pace_last_time?.setTextColor(if (themeColor?.grayTextColor != "" && !TextUtils.isEmpty(themeColor?.grayTextColor)) (Color.parseColor(themeColor?.grayTextColor)) else Color.WHITE)
            tv_number_turns_pace_time?.setTextColor(if (themeColor?.grayTextColor != "" && !TextUtils.isEmpty(themeColor?.grayTextColor)) (Color.parseColor(themeColor?.grayTextColor)) else Color.WHITE)
        }
        item?.let {
            val  averagePaceTime = it.oneLaptimeDifference

            // When the difference is zero or negative, the row shows only the lap id and an empty
            // bar, so a recycled row does not keep what it showed before.
            if (averagePaceTime > 0) {
                // Integer division splits the difference into minutes and seconds: 325 gives m = 5
                // and s = 25, shown as 5'25".
                val m = averagePaceTime / 60
                val s = averagePaceTime % 60
                val pace = "$m'${String.format("%02d", s)}\""
                // lastPace keeps the minutes from the difference but takes its seconds from
                // oneLapPack, so m = 5 with oneLapPack 7 shows 5'07". It goes to
                // ttv_number_turns_pace, while pace goes to tv_number_turns_pace_last_time.
                val lastPace = "$m'${String.format("%02d", it.oneLapPack)}\""
                BleLogHelper.logTwoStrings("显示运动报表：配速-》  ", pace)
                val paceTime = DateUtils.formatDuration(it.oneLapTime)
                GeoLogUtils.logDebug("显示运动报表：配速-》 $paceTime")

                //计算比例
                val floatValue1: Float =  if(it.averageLapTime > 0){
                        it.averageLapTime.toFloat() / it.oneLapTime.toFloat()
                    }else{
                        0.toFloat()
                    }

                GeoLogUtils.logDebug("显示运动报表：配速-=》 $floatValue1 ++ ${it.averageLapTime}++  ${it.oneLapTime}")
                ttv_id?.text = "${it.id}"
                ttv_number_turns_pace?.text = lastPace
                if (floatValue1 > 0) {
                    pv_number_turns_pace?.setPercent(floatValue1)
                } else {
                    pv_number_turns_pace?.setPercent(0f)
                }
                tv_number_turns_pace_last_time?.text = pace
                tv_number_turns_pace_time?.text = paceTime
            } else {
                ttv_id?.text = "${it.id}"
                ttv_number_turns_pace?.text = ""
                pv_number_turns_pace?.setPercent(0f)
                tv_number_turns_pace_last_time?.text = ""
                tv_number_turns_pace_time?.text = ""
            }
        }


    }

}
