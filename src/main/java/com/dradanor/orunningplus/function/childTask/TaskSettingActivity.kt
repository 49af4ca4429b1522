/*
 * Screen for editing one child task. initData fills the hour, minute and count label lists, and
 * initView applies theme colours, picks an avatar, reads the ChildTaskBean passed under "task" and
 * shows its name, coins, start time and alarm flag. It then wires the controls to
 * TaskSettingClickListener with codes 0 to 6 and the alarm switch to DispatchListener code 10.
 * Edits from child screens come back through onActivityResult and are written into the same
 * childTaskBean.
 */
package com.dradanor.orunningplus.function.childTask

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.just.agentweb.R
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.databinding.ActivityTaskSettingBinding
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.debug.BleLogHelper
import com.vicpin.krealmextensions.queryFirst
import java.text.DecimalFormat
import java.util.Calendar

class TaskSettingActivity : BaseActivity<ActivityTaskSettingBinding>() {

    @JvmField
    var pendingValue: Int = 0
    @JvmField
    var startHour: Int = 0
    @JvmField
    var startMinute: Int = 0
    @JvmField
    var currentHour: Int = 0
    @JvmField
    var currentMinute: Int = 0
    @JvmField
    var primaryColor: Int = ColorRes.colorPrimary
    @JvmField
    var dateTextColor: Int = ColorRes.white_date_text_color

    /**
     * Set in initView from the intent; onActivityResult writes into it, so it must not be touched
     * before initView has run.
     */
    lateinit var childTaskBean: ChildTaskBean

    @JvmField
    val numberList: ArrayList<String> = ArrayList()
    @JvmField
    val hourTexts: ArrayList<String> = ArrayList()
    @JvmField
    val minuteTexts: ArrayList<String> = ArrayList()
    /**
     * Pads to two digits, so 7 becomes "07"; used for every hour and minute label.
     */
    @JvmField
    val timeFormat: DecimalFormat = DecimalFormat("00")

    override fun getLayoutId(): Int = LayoutIds.activity_task_setting

    override fun initData() {
        var index = 0
        // Hour labels "00" to "23"; the index passed to add always equals the current size, so
        // each call is a plain append.
        while (index < 24) {
            hourTexts.add(index, timeFormat.format(index))
            index++
        }

        val length = 60
        var minute = 0
        while (minute < length) {
            minuteTexts.add(minute, timeFormat.format(minute))
            minute++
        }

        var value = 1
        // Count labels "1" to "20"; 21 is excluded.
        while (value < 21) {
            numberList.add(value.toString())
            value++
        }
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    override fun initView() {
        val themeColors = getThemeColor()
        // Theme colours are used only when globalTextColor is set; each of the three colours is
        // then parsed from its own theme string and falls back to white when that string is null
        // or empty, and Color.parseColor throws on a malformed string.
        if (themeColors?.globalTextColor != null) {
            val navBackColor = getThemeColor()?.navBackColor
            getMBind().k?.setBackgroundColor(
                if (navBackColor?.isNotEmpty() == true && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ContextCompat.getColor(this, R.color.white)
            )
            val homeCellBackColor = getThemeColor()?.homeCellBackColor
            primaryColor =
                if (homeCellBackColor?.isNotEmpty() == true && !TextUtils.isEmpty(homeCellBackColor)) Color.parseColor(homeCellBackColor) else ContextCompat.getColor(this, R.color.white)
            val globalTextColor = getThemeColor()?.globalTextColor
            dateTextColor =
                if (globalTextColor?.isNotEmpty() == true && !TextUtils.isEmpty(globalTextColor)) Color.parseColor(globalTextColor) else ContextCompat.getColor(this, R.color.white)
        } else {
            // Without a theme text colour both fields come from the app colour resources instead.
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)

        }

        // -1 marks no preset; the stored selection "0" to "11" maps to preset 01 to 12, while the
        // default "12" or any other value matches nothing and keeps -1.
        var res_id = -1
        when(SharedPrefsUtils.getString("avatar_selection", "12")) {
            "0"->{res_id = DrawableIds.portrait_preset01}
            "1"->{res_id = DrawableIds.portrait_preset02}
            "2"->{res_id = DrawableIds.portrait_preset03}
            "3"->{res_id = DrawableIds.portrait_preset04}
            "4"->{res_id = DrawableIds.portrait_preset05}
            "5"->{res_id = DrawableIds.portrait_preset06}
            "6"->{res_id = DrawableIds.portrait_preset07}
            "7"->{res_id = DrawableIds.portrait_preset08}
            "8"->{res_id = DrawableIds.portrait_preset09}
            "9"->{res_id = DrawableIds.portrait_preset10}
            "10"->{res_id = DrawableIds.portrait_preset11}
            "11"->{res_id = DrawableIds.portrait_preset12}
        }

        if(res_id != -1){
            getMBind().c.setBackgroundResource(res_id)
            getMBind().c.visibility = View.VISIBLE
            getMBind().e.visibility = View.GONE
        }else{
            // No preset selected: a custom icon is loaded into e only when a PatriarchBean row has
            // an iconPath and the "name_path" flag is true; otherwise c is shown again with preset
            // 01.
            val iconDB = PatriarchBean().queryFirst(androidx.work.impl.utils.SharedFunction(11))

            getMBind().c.visibility = View.GONE
            getMBind().e.visibility = View.VISIBLE
            val iconPath = iconDB?.iconPath
            val customAvatarPath = SharedPrefsUtils.getBoolean("name_path", false)
            if (iconPath != null && customAvatarPath) {
                var application = AppContextHolder.getAppContext()
                Glide.with(application).load(iconPath).into(getMBind().e)
            } else {
                getMBind().c.visibility = View.VISIBLE
                getMBind().e.visibility = View.GONE
                getMBind().c.setBackgroundResource(DrawableIds.portrait_preset01)
            }
        }

        // The caller must pass a ChildTaskBean under "task"; the cast throws if the extra is
        // missing or of another type.
        childTaskBean = intent.getSerializableExtra("task") as ChildTaskBean
        GeoLogUtils.logDebug("Task-》$childTaskBean")

        if (childTaskBean.id == -1L) {
            getMBind().a.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(childTaskBean.taskName)
            && childTaskBean.taskName?.isNotEmpty() == true
        ) {
            getMBind().o.text = childTaskBean.taskName
        }

        getMBind().m.text = childTaskBean.coinNumber.toString()

        // An existing start time fills the label and startHour/startMinute, e.g. 9:05 shows
        // "09:05"; otherwise the current time fills currentHour/currentMinute and is written back
        // to startDate, so the bean always leaves here with a start date.
        val startData = childTaskBean.startDate
        if (startData != null) {
            val hour = startData.hours
            val minute = startData.minutes
            getMBind().p.text = String.format("%s:%s", timeFormat.format(hour), timeFormat.format(minute))

            startHour = hour
            startMinute = minute
        } else {
            val instance = Calendar.getInstance()
            currentHour = instance[Calendar.HOUR_OF_DAY]
            currentMinute = instance[Calendar.MINUTE]
            getMBind().p.text = String.format("%s:%s", timeFormat.format(currentHour), timeFormat.format(currentMinute))

            childTaskBean.startDate = instance.time
        }

        getMBind().l.isChecked = childTaskBean.isOpenAlarm

        // Each control gets its own TaskSettingClickListener code, 0 to 6; the alarm switch uses
        // DispatchListener with code 10 instead.
        getMBind().b.setOnClickListener(TaskSettingClickListener(this, 0))
        getMBind().d.setOnClickListener(TaskSettingClickListener(this, 1))
        getMBind().h.setOnClickListener(TaskSettingClickListener(this, 2))
        getMBind().g.setOnClickListener(TaskSettingClickListener(this, 3))
        getMBind().i.setOnClickListener(TaskSettingClickListener(this, 4))
        getMBind().j.setOnClickListener(TaskSettingClickListener(this, 5))
        getMBind().l.setOnCheckedChangeListener(DispatchListener(this, 10))
        getMBind().a.setOnClickListener(TaskSettingClickListener(this, 6))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Name result: only request 1009 together with result 1008 updates the label n and the
        // bean's taskName.
        if (requestCode == 1009 && resultCode == 1008 && intent != null) {
            val settingTaskName = intent.getStringExtra("task_name")
            GeoLogUtils.logDebug("返回的任务名：$settingTaskName")

            getMBind().n.text = settingTaskName
            childTaskBean.taskName = settingTaskName
        }

        // Weekday result: request 1002 with result 1001 stores the returned "week" string as
        // weekDateFlag unchanged.
        if (requestCode == 1002 && resultCode == 1001 && intent != null) {
            val weekStr = intent.getStringExtra("week")
            childTaskBean.weekDateFlag = weekStr
            BleLogHelper.logTwoStrings("返回的周配置：", weekStr)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
