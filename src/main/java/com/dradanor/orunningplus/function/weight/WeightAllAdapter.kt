/*
 * Binds rows of saved weight records for a list. Each bind applies optional theme colours, shows
 * or hides the delete icon from editMode, and formats the record time with the user's date order
 * plus HH:mm. It then writes the weight in kilograms, stones or pounds. Theme colours and the unit
 * are read once at construction, so later changes need a new adapter. Delete clicks go to a shared
 * click listener that carries the row's WeightModel.
 */
package com.dradanor.orunningplus.function.weight

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.reminder.ViewHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.utils.DecimalFormats
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import java.util.ArrayList
import java.util.Date
import schema.MultiTypeCallback
import com.dradanor.orunningplus.utils.DateFormatUtils

class WeightAllAdapter(
    layoutResId: Int, data: ArrayList<WeightModel>) :
    BaseQuickAdapter<WeightModel, BaseViewHolder>(layoutResId, data) {
    private val themeColor = AppLogger.dispatcherType4.getColorModel()
    var editMode = false
    private val unitType =
        SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    var itemListener: MultiTypeCallback? = null
    private var timeFormat = "YYYY-MM-DD,HH:mm"

    /**
     * Returns early for a null item. A null holder leaves every view lookup null, so the rest of
     * the body then changes nothing.
     */
    override fun convert(helper: BaseViewHolder?, item: WeightModel?) {
        if (item == null) return


        val removeView = helper?.getView<ImageView>(ViewIds.img_list_reminder_dele)
        val frameAlarmClock = helper?.getView<RelativeLayout>(ViewIds.rl_alarm_clock)

  val tvData = helper?.getView<ThemeTextView>(ViewIds.tv_list_reminder_time)
  val tvRepeat = helper?.getView<ThemeTextView>(ViewIds.tv_list_reminder_repeat)
  val tvDataStart = helper?.getView<ThemeTextView>(ViewIds.tv_time_date_start)
        // Theme colours apply only when the theme defines globalTextColor. Null or empty colour
        // strings fall back to white.
        if (themeColor?.globalTextColor != null) {
            if (tvData != null) {
                tvData.setTextColor(
                    themeColor?.globalTextColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE }
                )
            }
            if (tvRepeat != null) {
                tvRepeat.setTextColor(
                    themeColor?.grayTextColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE }
                )
            }
            if (tvDataStart != null) {
                tvDataStart.setTextColor(
                    themeColor?.grayTextColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE }
                )
            }
            // Two background entries make a left-to-right gradient. Otherwise getOrNull keeps an
            // empty list from throwing, and the row then falls back to white.
            if (themeColor?.backGroundColorLists != null && themeColor?.backGroundColorLists?.size == 2) {
                val colors =
                    intArrayOf(
                        themeColor?.backGroundColorLists?.get(0).let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE },
                        themeColor?.backGroundColorLists?.get(1).let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE }
                    )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                frameAlarmClock?.setBackground(gradientDrawable)

            } else {
                frameAlarmClock?.setBackgroundColor(
                    themeColor?.backGroundColorLists?.getOrNull(0).let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE }
                )
            }

        }
        val imgOpen = helper?.getView<ImageView>(ViewIds.img_item_reminder_switch)
        // editMode is read at bind time, so toggling it only shows after the rows are bound again.
        if (editMode) {
           removeView?.visibility = View.VISIBLE

        } else {
            removeView?.visibility = View.GONE

        }
        removeView?.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(13, this, item))

        // time is multiplied by 1000 because Date takes milliseconds.
        val data = Date(item.time * 1000)
        tvDataStart?.text = data.run {
            // Same preference mapping as the add screen, with ",HH:mm" appended to each pattern.
            timeFormat = if(SharedPrefsUtils.getInt( "time_format", 3) == 0){
                "yyyy-MM-dd,HH:mm"
            }else if(SharedPrefsUtils.getInt( "time_format", 3) == 1){
                "yyyy-dd-MM,HH:mm"
            }else if(SharedPrefsUtils.getInt( "time_format", 3) == 2){
                "MM-dd-yyyy,HH:mm"
            }else{
                "dd-MM-yyyy,HH:mm"
            }
            DateFormatUtils.formatDate(timeFormat,this)
        }
// 0 shows kilograms, 2 shows stones, and any other value shows pounds.
if(unitType == 0){
    tvData?.setText("" + DecimalFormats.round(item.weight, "0.0"))
}else if(unitType == 2){


      // Stones here use 2.2046225 lb per kg. The remainder is packed into the hundredths, so 12
      // stones with a 10.6 lb remainder give 12.106.
      val lbVaule = item.weight * 2.2046225f
        val checkVaule = lbVaule%14
        if (checkVaule.toString().toFloat() > 9f || checkVaule.toString().toFloat() < -9f) {

           val stVaule =  ((lbVaule - checkVaule)/14+checkVaule/100)
            if (checkVaule >= 9.5f && checkVaule < 10.5f){
                if (tvData != null) {
                    PackageUtils.setTextWithSuffix((stVaule).toInt(),".10",tvData)
                }
            }else{
                tvData?.text = "" + DecimalFormats.round(stVaule, "0.00")
            }
            // Overwrites the text set above when the remainder exceeds 13 lb, showing the next
            // whole stone with ".0".
            if (checkVaule > 13f && tvData != null){
                PackageUtils.setTextWithSuffix((stVaule).toInt() +1 ,".0",tvData)

            }


        } else {
            tvData?.text = "" + ViewHelper.formatScaled(checkVaule,10,(lbVaule - checkVaule)/14, "0.0")
        }



}else{

    // Dividing by 0.45359236, the kilograms in one pound, converts to pounds; 70 kg gives 154.3.
    tvData?.setText("" + DecimalFormats.round(item.weight /0.45359236f, "0.0"))
}
    }




}
