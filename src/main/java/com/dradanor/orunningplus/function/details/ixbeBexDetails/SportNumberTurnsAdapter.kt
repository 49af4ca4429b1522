/*
 * Binds each lap row of a list: the lap number, a pace label, a progress bar comparing the average
 * lap time with this lap's time, and the lap's time fields. Theme colours are applied before the
 * item data. They come from a colour model that is read once when the adapter is built, and each
 * colour falls back to white when its string is empty.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.graphics.Color
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportOneLapData
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.view.progress.ProgressBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.debug.BleLogHelper

class SportNumberTurnsAdapter(
    layoutResId: Int,
    data: ArrayList<SportOneLapData>
) : BaseQuickAdapter<SportOneLapData, BaseViewHolder>(layoutResId, data) {

    /**
     * Because it is read only at construction, a theme change after this adapter exists only shows
     * up in a new adapter.
     */
    val themeColorModel: DataColorModel? = LogTags.themeManager.getColorModel()
    override fun convert(helper: BaseViewHolder?, item: SportOneLapData?) {
        val bestId = helper?.getView<ThemeTextView>(ViewIds.ttv_id)
        val bestSpeedTag = helper?.getView<ThemeTextView>(ViewIds.ttv_number_turns_pace)
        val bestSpeedValue = helper?.getView<ProgressBar>(ViewIds.pv_number_turns_pace)
        val bestTimeTag = helper?.getView<ThemeTextView>(ViewIds.tv_number_turns_pace_last_time)
        val bestTimeValue = helper?.getView<ThemeTextView>(ViewIds.tv_number_turns_pace_time)
        //颜色替换：
        val colorModel = themeColorModel
        // A null colour model also passes this check, since null != "" is true; every colour then
        // falls back to white because TextUtils.isEmpty treats null as empty.
        if (colorModel?.globalTextColor != "") {
            bestId?.setTextColor(if ((colorModel?.grayTextColor != "") && (!TextUtils.isEmpty(colorModel?.grayTextColor))) Color.parseColor(colorModel?.grayTextColor) else Color.WHITE)//灰色
            // The built-in white theme has no main colour (navImageColor "") on a white page, so its text colour is used.
            bestSpeedTag?.setTextColor(if ((colorModel?.navImageColor != "") && (!TextUtils.isEmpty(colorModel?.navImageColor))) Color.parseColor(colorModel?.navImageColor) else if (!TextUtils.isEmpty(colorModel?.globalTextColor)) Color.parseColor(colorModel?.globalTextColor) else Color.WHITE)//主色
            bestTimeTag?.setTextColor(if ((colorModel?.grayTextColor != "") && (!TextUtils.isEmpty(colorModel?.grayTextColor))) Color.parseColor(colorModel?.grayTextColor) else Color.WHITE)//灰色
            bestTimeValue?.setTextColor(if ((colorModel?.grayTextColor != "") && (!TextUtils.isEmpty(colorModel?.grayTextColor))) Color.parseColor(colorModel?.grayTextColor) else Color.WHITE)//灰色
        }
        with(item) {
            if (this != null) {
                // Laps without a positive time difference show only the lap number and an empty
                // bar, so a recycled row does not keep what it showed before.
                if (this.oneLaptimeDifference > 0) {
                    // oneLaptimeDifference is split into minutes and seconds, for example 325
                    // becomes 5'25".
                    val averageSpeedStr = (this.oneLaptimeDifference / 60).toString() + "'" + String.format(
                        "%02d",
                        this.oneLaptimeDifference % 60
                    ) + "\""
                    // This uses the same minutes as the line above but takes oneLapPack as the
                    // two-digit seconds field; it goes into the pace tag, while the string above
                    // goes into the last-time tag.
                    val averageSpeedStrss = (this.oneLaptimeDifference / 60).toString() + "'" + String.format(
                        "%02d",
                        this.oneLapPack
                    ) + "\""
                    BleLogHelper.log(
                        "显示运动报表：配速-》  ",
                        averageSpeedStr
                    )
                    val time =
                        DateUtils.formatDuration(oneLapTime)
                    LogTags.i("显示运动报表：配速-》 $time")
                    // The bar fraction is averageLapTime divided by oneLapTime, so 300 and 360
                    // give about 0.83; a non-positive average gives 0.
                    val progress = if (averageLapTime > 0) {
                        1 * (averageLapTime.toFloat()) / (oneLapTime)
                    } else {
                        0f
                    }
                    LogTags.i("显示运动报表：配速-=》 $progress ++ $averageLapTime++  $oneLapTime")
                    bestId?.text = "${this.id}"
                    bestSpeedTag?.text = averageSpeedStrss
                    // Non-positive fractions are set to 0 before they reach the bar.
                    if (progress > 0) {
                        bestSpeedValue?.setPercent(progress)
                    } else {
                        bestSpeedValue?.setPercent(0f)
                    }
                    bestTimeTag?.text = "${averageSpeedStr}"
                    bestTimeValue?.text = time
                } else {
                    bestId?.text = "${this.id}"
                    bestSpeedTag?.text = ""
                    bestSpeedValue?.setPercent(0f)
                    bestTimeTag?.text = ""
                    bestTimeValue?.text = ""
                }
            }
        }
    }
}
