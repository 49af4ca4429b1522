/*
 * Lets the user set up one breast self-check reminder. initData loads the first stored
 * BreastDetectionRecordModel as a detached copy, or fills a new one with the current date and
 * time, and shows its date, time, interval and on/off state. initView applies theme colors and
 * wires the date and time pickers, the interval screen, the history screen and the switch, each of
 * which writes straight into record. The interval comes back through onActivityResult into
 * selectedReminder. It is copied into record only when the toolbar title, used here as the save
 * button, is tapped, which then hands this activity to BreastDetectionClickListener.
 */
package com.dradanor.orunningplus.function.breast

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.util2.PackageUtils
import app.database.RealmDatabase
import res.StringRes
import app.time.TimeFormat
import com.dradanor.db.model.BreastDetectionRecordModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBreastDetectionBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.parseColorOrDefault
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 乳房检测
 */
class BreastDetectionActivity : BaseActivity<ActivityBreastDetectionBinding>() {
    companion object {
        const val defaultMode = 0
    }

    /**
     * Mirrors record.isOpen: it is set from the stored record in initData and from the switch
     * listener, and it decides whether reminderContainer is shown.
     */
    var reminderEnabled = true

    /** The tag of the reminder work, the same one BreastTimedTaskWork gives the reminders it queues. */
    val workTag = "Breast"
    /**
     * Interval code chosen on ReminderDaySelectActivity: 1, 2 or 7, matching reminderOptions[0],
     * [1] and [2]. It is written to record.monthlyReminder only when the save title is clicked.
     */
    var selectedReminder = 1
    var statusCode = 0
    var pageIndex = 0
    /**
     * Starts as the resource id and becomes a resolved color int in initView, taken from the
     * theme's homeCellBackColor or from the colorPrimary resource.
     */
    var primaryColor = ColorRes.colorPrimary
    private var dateTextColor = ColorRes.white_date_text_color
    /**
     * Pads to two digits, so 7 formats as "07"; used for the hour and minute lists and for the
     * time text.
     */
    private val twoDigitFormat: DecimalFormat = DecimalFormat("00")
    val hourList: ArrayList<String> = ArrayList()
    val minuteList: ArrayList<String> = ArrayList()
    /**
     * The record the screen edits; the pickers and the switch change its fields in place, and it
     * is left as edited for the save click.
     */
    var record: BreastDetectionRecordModel = BreastDetectionRecordModel()
    /**
     * Read in initData for the default date and time when nothing is stored yet.
     */
    private val calendar: Calendar = Calendar.getInstance()
    private val recordType: String = "Breast"


    // Resolved through the application context, the activity context is not attached yet here
    val reminderOptions = arrayListOf(
        OSportApplication.getContext().getString(StringRes.zennoVia_reminderOneDay),
        OSportApplication.getContext().getString(StringRes.zennoVia_reminderTwoDay),
        OSportApplication.getContext().getString(StringRes.zennoVia_reminderOneWeek)
    )
    override fun getLayoutId(): Int = LayoutIds.activity_breast_detection

    override fun initInfo() {

    }

    override fun initData() {
        // Fills the label lists: hourList gets "00" to "23" (24 entries) and minuteList gets "00"
        // to "59" (60 entries).
        for (i in 0..23) {
            hourList.add(i, this.twoDigitFormat.format(i))
        }

        for (i in 0..59) {
            minuteList.add(i, this.twoDigitFormat.format(i))
        }
        // Only the first stored record is read, so the screen always edits a single record.
        val realm = RealmDatabase.db
        val results =
            realm.query<BreastDetectionRecordModel>().first().find()
        if(results!=null){
            // copyFromRealm gives an unmanaged copy, so the pickers can change its fields outside
            // a Realm write transaction without touching the stored object.
            record = realm.copyFromRealm(results)
            selectedReminder = record.monthlyReminder
            AppLogger.logDebug("保存记录：$record")
        }else{
            record.year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based while record.month runs 1 to 12, so March reads as 2
            // here and is stored as 3.
            record.month =
                calendar.get(Calendar.MONTH) + 1
            record.day =
                calendar.get(Calendar.DAY_OF_MONTH)
            record.hour =
                calendar.get(Calendar.HOUR_OF_DAY)
            record.minute =
                calendar.get(Calendar.MINUTE)
        }

        lifecycleScope.launch {
            // The saved time_format, default 3, is used as an index into TimeFormat.values(); a
            // value outside that array throws ArrayIndexOutOfBoundsException.
            val timeFormat = SharedPrefsUtils.getInt("time_format", 3)
            getMBind().dateText.text = ShareUtils.formatDate(
                record.year,
                record.month,
                record.day,
                TimeFormat.values()[timeFormat]
            )
        }

        getMBind().reminderText.apply {
            // Codes other than 1, 2 and 7 leave the label as it is.
            when (record.monthlyReminder) {
                1 -> text = reminderOptions[0]
                2 -> text = reminderOptions[1]
                7 -> text = reminderOptions[2]
            }

        }

        // Hour 9 and minute 5 show as "09:05".
        getMBind().timeText.text =
            twoDigitFormat.format(record.hour) + ":" + twoDigitFormat.format(record.minute)

        reminderEnabled = record.isOpen
        getMBind().reminderSwitch.isChecked=reminderEnabled
        if (reminderEnabled) {
            getMBind().reminderContainer.visibility = View.VISIBLE
        } else {
            getMBind().reminderContainer.visibility = View.GONE
        }
    }


    override fun initView() {
        initToolbar(
            getMBind().includeToolbar,
            getString(StringRes.breast_detection_reminder),
            true
        )

        // The toolbar title shows the save text and acts as the save button; its click listener is
        // set at the end of initView.
        getMBind().includeToolbar.tvTitle.text =
            OSportApplication.getContext().getString(StringRes.reminders_save)

        // Only a build with exactly this package name gets the day or night background image,
        // chosen by the IS_NIGHT preference.
        if (PackageUtils.getPackageName(OSportApplication.Companion, CommonUtils) == "com.dradanor.avonsmart") {
            val isDarkTheme = SharedPrefsUtils.getBoolean("IS_NIGHT", false)

            if (isDarkTheme) {
                getMBind().bgImage.setBackgroundResource(DrawableIds.bg_breast_night)
            } else {
                getMBind().bgImage.setBackgroundResource(DrawableIds.bg_breast)
            }
        }

        // Theme colors are applied only when the theme defines globalTextColor. The inner block is
        // skipped only when the theme is named white and the theme config is enabled.
        if (getThemeColor()?.globalTextColor != null) {
            val isValidThemeColor = CommonUtils.getThemeConfig().isEnabled()
            if (getThemeColor()?.themeName != "white" || !isValidThemeColor) {

                getMBind().includeToolbar.toolbarLayout.setBackgroundColor(
                    parseColorOrDefault(getThemeColor()?.navBackColor)
                )
                getMBind().includeToolbar.tvRight.setTextColor(parseColorOrDefault(getThemeColor()?.navTextColor))
                getMBind().includeToolbar.tvTitle.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().dateText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().yearText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().monthText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().hourText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().tipText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().minuteText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().reminderText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().timeText.setTextColor(
                    parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().dividerView.setBackgroundColor(
                    parseColorOrDefault(getThemeColor()?.navBackColor)
                )

            }
            // This runs after the block above, so the title ends up in navTextColor even when that
            // block set it to globalTextColor.
            getMBind().includeToolbar.tvTitle.setTextColor(
                parseColorOrDefault(getThemeColor()?.navTextColor))


            // 设置页面渐变背景色
            if ((getBackGroundColorLists() != null) && (getBackGroundColorLists()?.size == 2)) {
                val gb = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                getMBind().bgView.setBackground(gb)
            } else {
                getMBind().bgView.setBackgroundColor(parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

            //设置返回按钮颜色
            if (getThemeColor()?.navImageColor != "") {
                if (getThemeColor()?.themeName != "white") {

                    getMBind().includeToolbar.ivBack.setColorFilter(
                        parseColorOrDefault(getThemeColor()?.navImageColor))

                }
            }

        }

        if (getThemeColor()?.globalTextColor != null) {
            val homeCellColor = getThemeColor()?.homeCellBackColor
            // Null or empty color strings fall back to white; Color.parseColor throws
            // IllegalArgumentException on a non-empty string it cannot parse.
            primaryColor = if (homeCellColor != "" && !TextUtils.isEmpty(homeCellColor)) {
                Color.parseColor(homeCellColor)
            } else {
                Color.WHITE
            }

            val textColor = getThemeColor()?.globalTextColor
            dateTextColor = if (textColor != "" && !TextUtils.isEmpty(
                    textColor
                )
            ) {
                Color.parseColor(textColor)
            } else {
                Color.WHITE
            }
        } else {
            // Without a theme text color, both fields are resolved from color resources.
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor =
                ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }


        if (reminderEnabled) {
            getMBind().reminderContainer.visibility = View.VISIBLE
        } else {
            getMBind().reminderContainer.visibility = View.GONE
        }
        getMBind().reminderSwitch.isChecked = reminderEnabled
        // Updates record.isOpen as well as the field, so the switch state travels with record to
        // the save click.
        getMBind().reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            reminderEnabled = isChecked
            record.isOpen = isChecked // 更新 record 中的开关状态

            if (isChecked) {
                getMBind().reminderContainer.visibility = View.VISIBLE
            } else {
                getMBind().reminderContainer.visibility = View.GONE
            }

        }

        // Read once here, so the date picker keeps this format for the whole visit.
        val timeFormat = SharedPrefsUtils.getInt("time_format", 3)
        val now = Date()
        // startCal and endCal are taken once, when initView runs, so the allowed range stays fixed
        // while the screen is open.
        val startCal = Calendar.getInstance()
        startCal.time = now
        val endCal = Calendar.getInstance()
        endCal.time=now
        endCal.add(Calendar.YEAR, 2)
        // The date can be picked from today up to two years ahead
        getMBind().dateEntry.setOnClickListener {
            // The dialog opens on today's date, not on the date stored in record.
            val dialog = DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    record.year = year
                    // The picker's month is zero-based, so December arrives as 11 and is stored as
                    // 12.
                    record.month = month + 1
                    record.day = dayOfMonth
                    getMBind().dateText.text = ShareUtils.formatDate(
                        year,
                        month + 1,
                        dayOfMonth,
                        TimeFormat.values()[timeFormat]
                    )
                },
                startCal.get(Calendar.YEAR),
                startCal.get(Calendar.MONTH),
                startCal.get(Calendar.DAY_OF_MONTH)
            )
            dialog.datePicker.minDate = startCal.timeInMillis
            dialog.datePicker.maxDate = endCal.timeInMillis
            dialog.show()
        }
        // Sets the interval label to the first option.
        getMBind().reminderText.text = reminderOptions[0]

        //月经周期
        getMBind().cycleEntry.setOnClickListener {
            val intent = Intent(
                this@BreastDetectionActivity,
                ReminderDaySelectActivity::class.java
            )
            // The current selection is sent so ReminderDaySelectActivity can open on it.
            intent.putExtra("flag", selectedReminder)
            // Request code 100 is matched in onActivityResult together with result code 200.
            startActivityForResult(intent, 100)
        }
        getMBind().timeText.text = "00:00"

        // This local Calendar shadows the field; the time callback only passes the picked hour and
        // minute through it.
        val calendar = Calendar.getInstance()
        getMBind().timeEntry.setOnClickListener {
            // The dialog opens on the record's current hour and minute, in 24-hour mode.
            TimePickerDialog(this, { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                record.hour = calendar.get(Calendar.HOUR_OF_DAY)
                record.minute = calendar.get(Calendar.MINUTE)
                getMBind().timeText.text =
                    twoDigitFormat.format(record.hour) + ":" + twoDigitFormat.format(record.minute)
            }, record.hour, record.minute, true).show()
        }
        //点击历史记录按钮
        getMBind().historyEntry.setOnClickListener {
            startActivity(
                Intent(
                    this@BreastDetectionActivity,
                    BreastDetectionHistoryActivity::class.java
                )
            )
        }

        //点击保存按钮
        getMBind().includeToolbar.tvTitle.setOnClickListener {
            // onActivityResult only updates selectedReminder, so this copy is what puts the chosen
            // interval into record before it is passed on.
            record.monthlyReminder = selectedReminder
            // The save listener writes the record, queues the reminder work and closes the screen.
            BreastDetectionClickListener(this, 1).onClick(it)
        }


    }

    var bufferSize = 0
    var retryCount = 0
    var lastSelection = 0

    override fun onClick(v: View) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the cycleEntry request (100) with result code 200 is handled; any other result is
        // ignored.
        if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                // A missing result extra counts as 1. For example, 7 sets the label to
                // reminderOptions[2] and selectedReminder to 7. A code other than 1, 2 or 7 is
                // still stored but leaves the label unchanged.
                val ti = data.getIntExtra("result", 1)
                AppLogger.logDebug("页面返回的值：$ti")
                when (ti) {
                    1 -> getMBind().reminderText.text = reminderOptions[0]
                    2 -> getMBind().reminderText.text = reminderOptions[1]
                    7 -> getMBind().reminderText.text = reminderOptions[2]
                }
                selectedReminder = ti
            }
        }
    }
}
