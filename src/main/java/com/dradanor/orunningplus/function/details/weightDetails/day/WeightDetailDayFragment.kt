/*
 * Shows one day's weight summary in the unit chosen in shared preferences: the latest recorded
 * weight, its change from the record before it, the target weight and a BMI indicator. initView
 * applies the theme colours, wires the popup click listeners and then fills the unit labels and
 * the stats. updateWeightStats reads the two newest records up to the end of `date` and passes
 * them to formatWeightText. The fragment joins the event bus in onStart and leaves it in onDetach;
 * a unit-change event redraws values and labels, while a "TodayDate" event only moves `date` and
 * the day picker. `unit` and `date` are the shared state that every formatter and the query read.
 */
package com.dradanor.orunningplus.function.details.weightDetails.day

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import com.github.mikephil.charting.highlight.Highlight
import com.dradanor.orunningplus.utils.DecimalFormats
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.UserInfoModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentWeightDeatailDayBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import app.reminder.ViewHelper
import java.util.Calendar
import java.util.Date
import app.callbacks.Subscribe
import app.weight.WeightDateListener
import app.weight.WeightDialogListener
import org.greenrobot.eventbus.ThreadMode
import io.realm.kotlin.query.Sort
import database.DatabaseHolder
import res.StringRes

class WeightDetailDayFragment: BaseFragment<FragmentWeightDeatailDayBinding>(), OnChartValueSelectedListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The day whose records are shown; it starts as the current time and is replaced by a
     * "TodayDate" event.
     */
    var date = Date()

    /** 0:kg 2:st else:lb */
    var unit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)

    /**
     * Set by updateWeightStats only when at least two records exist, so after a day with fewer
     * records these keep the values from an earlier call.
     */
    var previousWeight :Float = 0f
    var latestWeight :Float = 0f
    /**
     * Read once at construction; the shown target instead re-reads the preference in initView and
     * on a unit change.
     */
    var weightTarget = SharedPrefsUtils.getInt("weight_target", 60)
    val userInfo: UserInfoModel = ViewHelper.getCurrentUserInfo()

    val popupWindow: PopupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


    override fun getLayoutId(): Int = LayoutIds.fragment_weight_deatail_day

    override fun initInjector() {
        mBind.vsEvery10Minute.setListener(WeightDateListener(this))
    }

    override fun initView() {
        // Theme colours apply only when the global text colour is set; otherwise the layout's own
        // colours stay.
        if (globalTextColor1 != ""){
            mBind.tvBackgroudDate.setBackgroundColor(CommonUtils.parseColorOrDefault(homeCellBackColor1))
            mBind.txtDate.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.txtWeightsubject.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.txtValueTag.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvSummaryWeightTag.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvWeightTarget.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvTargetWeightTag.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.llWeight.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvBmi.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvPop1.setBackgroundResource(ColorDrawableIds.shape_circular_corner_darkgrey_bt)
            mBind.tvPop2.setBackgroundResource(ColorDrawableIds.shape_circular_corner_darkgrey_bt)
            mBind.etLcLabel.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvBmiTag.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvBmiUnit.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvWeightTag.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.tvWeightValue.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            // Two colours give a left-to-right gradient on the line view; any other count uses the
            // first entry as a solid colour.
            if (backGroundColorLists?.size == 2){
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,  intArrayOf(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)), CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))))
                mBind.viewLine.background = gradientDrawable
            }else{
                mBind.viewLine.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // The stored target is in kg and is converted here by formatTargetWeight for the current
        // unit.
        mBind.txtWeightsubject.text = formatTargetWeight(SharedPrefsUtils.getInt("weight_target", 60).toFloat())
        mBind.tvPop1.setOnClickListener(WeightDialogListener(this,0))
        mBind.tvPop2.setOnClickListener(WeightDialogListener(this,1))
        mBind.rlBmiPop.setOnClickListener(WeightDialogListener(this,2))
        mBind.rlWeightPop.setOnClickListener(WeightDialogListener(this,3))
        updateUnitLabels()
        updateWeightStats()
    }

    override fun lazyLoadData() {
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {

    }

    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    /**
     * Registers on each start and unregisters only on detach.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onNothingSelected() {
    }

    override fun viewResume() {}

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(eventMessage: EventMessage){
        when(eventMessage.type){
            "event_change_unit"->{
                // Every formatter and label reads the `unit` field, so the preference is re-read
                // before anything is redrawn.
                unit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
                updateWeightStats()
                updateUnitLabels()
                mBind.txtWeightsubject.text = formatTargetWeight(SharedPrefsUtils.getInt("weight_target", 60).toFloat())
            }
            "TodayDate"->{
                // The payload must be a Date or the cast throws; the weight stats are not
                // recomputed here.
                val data = eventMessage.payload as Date
                date = data
                mBind.vsEvery10Minute.setDayTime(date)
            }
        }
    }

    /**
     * Turns a kg value, either a weight or a weight change, into text in the current unit. kg
     * rounds to one decimal place; lb divides by 0.45359236, so 70 kg gives 154.3.
     */
    fun formatWeightText(weight: Float): String {
        userInfo.weight
        var bigDecimal = ""
        if (unit == 0){
            bigDecimal = ViewHelper.floatToString(DecimalFormats.round(weight, "0.0"))
        } else if (unit == 2){
            val pounds = 2.2046225f * weight
            val stoneSize = 14f
            // Remainder in pounds after the whole stones; Kotlin's % keeps the sign of the
            // dividend, so a negative change gives a negative remainder.
            val stones = pounds % stoneSize
            AppLogger.logDebug("输出Float===" + weight + "++" + pounds + "++++" + stones + "+")
            // Remainders from -9 to 9 go to ViewHelper.formatStoneValue together with the
            // whole-stone count.
            if (!(stones.toString().toFloat() > 9.0f) && !(stones.toString().toFloat() < -9.0f)) {
                bigDecimal = ViewHelper.floatToString(ViewHelper.formatStoneValue(stones, 100, (pounds - stones) / stoneSize, "0.00"))
            } else {
                // The remainder is packed into the hundredths after the whole stones. 74 kg gives
                // 163.14 lb, a 9.14 remainder and 11.0914, shown as "11.09".
                val stoneValue = stones / 100 + (pounds - stones) / stoneSize
                // A remainder from 9.5 up to 10.5 is written with ".10": 164 lb leaves 10 over 11
                // stones, giving 11.1, which is shown as "11.10".
                bigDecimal = if (stones >= 9.5f && stones < 10.5f) "${stoneValue.toInt()}.10" else ViewHelper.floatToString(DecimalFormats.round(stoneValue, "0.00"))
                // A remainder above 13 rounds up to the next whole stone: 69.5 lb leaves 13.5 over
                // 4 stones and is shown as "5.0".
                if (stones > 13.0f) {
                    bigDecimal = "${stoneValue.toInt() + 1}.0"
                }
            }
            AppLogger.logDebug("输出Float==" + weight + "++" + stones + "++++" + pounds + "+++" + stones)
        }else{
            bigDecimal = ViewHelper.floatToString(DecimalFormats.round(weight / 0.45359236f, "0.0"))
        }

        AppLogger.logDebug("输出Float="+weight+ "++"+bigDecimal+"++"+(weight * 0.15747312f))
        return bigDecimal
    }

    /**
     * Unlike formatWeightText, stones here are decimal stones: 60 kg times 0.15747312 rounds to
     * 9.45. kg is printed without rounding, and lb gives 132.3 for 60 kg.
     */
    fun formatTargetWeight(weight:Float):String{
        userInfo.weight
        var bigDecimal = ""
        if (unit == 0){
            bigDecimal = ViewHelper.floatToString(weight)
        } else if (unit == 2){
            bigDecimal = ViewHelper.floatToString(DecimalFormats.round(weight * 0.15747312f, "0.00"))
        }else{
            bigDecimal = ViewHelper.floatToString(DecimalFormats.round(weight / 0.45359236f, "0.0"))
        }
        return bigDecimal
    }

    /**
     * Uses the same unit test as the formatters, so any value that is neither 0 nor 2 falls
     * through to lb.
     */
    fun updateUnitLabels() {
        if (unit == 0){
            mBind.tvBmiUnit.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.kg)
            mBind.tvWeightValue.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.kg)
            mBind.txtValueTag.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.kg)
            mBind.tvTargetWeightTag.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.kg)
        }else if (unit == 2){
            mBind.tvBmiUnit.text ="st"
            mBind.tvWeightValue.text = "st"
            mBind.txtValueTag.text = "st"
            mBind.tvTargetWeightTag.text = "st"
        }else{
            mBind.tvBmiUnit.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.lb)
            mBind.tvWeightValue.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.lb)
            mBind.txtValueTag.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.lb)
            mBind.tvTargetWeightTag.text = OSportApplication.contextHolder.requireContext().resources.getString(StringRes.lb)
        }
    }

    fun updateWeightStats() {

        // The two latest weight records up to the end of the selected day, newest first
        val endOfDay = Calendar.getInstance()
        // Moves to 23:59:59 local time on the selected day; the milliseconds are left as they were
        // in `date`.
        endOfDay.time = date
        endOfDay.set(Calendar.HOUR_OF_DAY, 23)
        endOfDay.set(Calendar.MINUTE, 59)
        endOfDay.set(Calendar.SECOND, 59)
        val list: List<WeightModel>
        // Record times are compared in seconds, so the millisecond time is divided by 1000.
        list = DatabaseHolder.db.query(WeightModel::class, "time <= \$0", endOfDay.time.time / 1000)
            .sort("time", Sort.DESCENDING).limit(2).find().toList()

        val mCalendar = Calendar.getInstance()
        val percentWeight = userInfo.height.toFloat()
        // BMI uses the newest record, or the profile weight when no record exists up to that day.
        val percentTarget = if (list.isNotEmpty()) list.first().weight else {
            AccountManager.h()
            userInfo.weight
        }
        CommonUtils.showBmiLevel(
            null, null, percentWeight, percentTarget, mBind.bmiIndicator, mBind.tvBmi
        )
        mCalendar.time = date
        mCalendar.set(Calendar.DATE, -1)
        val previousDate = mCalendar.time

        // The shown weight is the newest record, or the profile weight when no record exists.
        if (list.isNotEmpty()) {
            if (list.size > 1) {
                previousWeight = list[1].weight
                latestWeight = list[0].weight
                AppLogger.logDebug("weight=="+previousWeight+"  "+latestWeight)
                mBind.tvWeightTag.text = formatWeightText(latestWeight)
            }else{
                mBind.tvWeightTag.text = formatWeightText(list.first().weight)
            }
        }else{
            mBind.tvWeightTag.text = formatWeightText(userInfo.weight)
        }

        // Change between the latest two weights
        if (list.isNotEmpty() && list.size > 1) {
            // A change is shown only when both weights are positive. It is latest minus previous,
            // so a loss appears negative; in every other case the text is "0".
            if (previousWeight > 0 && latestWeight > 0) {
                val dw11 =
                    (latestWeight - previousWeight)
                mBind.tvWeightTarget.text = formatWeightText(dw11)
                return
            }
            mBind.tvWeightTarget.text = "0"
        }else{
            mBind.tvWeightTarget.text = "0"
        }
    }
}
