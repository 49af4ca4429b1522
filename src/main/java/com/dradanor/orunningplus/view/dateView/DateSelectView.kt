package com.dradanor.orunningplus.view.dateView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ViewDateSelectBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date bar of the detail screens: keeps one date, shows it as a day, week, month or year
 * (timeModel 0..3, from the DateSelectView attributes or setTimeModel), steps it with the two
 * arrows and tells the listener of every new date. Stepping never goes past today, nor past the
 * day given to setDayEndTime. Subclasses may replace the day-mode arrows by overriding initDayView.
 */
open class DateSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    val mBind: ViewDateSelectBinding =
        ViewDateSelectBinding.inflate(LayoutInflater.from(context), this, true)
    var currDate: Date = Date()
    var listener: onDateChageListener? = null
    private var mListen: ClickInterface? = null
    /** 0 day, 1 week, 2 month, 3 year. */
    private var mode = 0
    /** When null, stepping forward stops only at today. */
    var dayEndDate: Date? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateSelectView)
        val model = typedArray.getInt(R.styleable.DateSelectView_timeModel, 0)
        val isShowIcon = typedArray.getBoolean(R.styleable.DateSelectView_isShowIcon, false)
        typedArray.recycle()
        mBind.ivCalendar.visibility = if (isShowIcon) View.VISIBLE else View.GONE
        mBind.tvToday.visibility = if (isShowIcon) View.VISIBLE else View.GONE
        mBind.ivCalendar.setOnClickListener { mListen?.onClick(it) }
        setTimeModel(model)
    }

    interface onDateChageListener {
        fun OnChage(date: Date)
    }

    interface ClickInterface {
        fun onClick(v: View?)
    }

    @JvmName("setDateListener")
    fun setListener(listener: onDateChageListener?) {
        this.listener = listener
    }

    /** The same with a function for the picked day (the body composition page hands one). */
    fun setListener(onChange: (Date) -> Unit) = setListener(object : onDateChageListener {
        override fun OnChage(date: Date) = onChange(date)
    })

    /** The same with a function for the picked date and the bar's time model (0 day .. 3 year). */
    @JvmName("setDateModeListener")
    fun setListener(onChange: (Date, Int) -> Unit) = setListener(object : onDateChageListener {
        override fun OnChage(date: Date) = onChange(date, mode)
    })

    /**
     * Hands the taps to the screen instead: the left arrow (ivLastDay), the right arrow
     * (ivNextDay) and the calendar icon call [listener], which moves the date itself and shows it
     * with setDateValues. The ECG page (HealthFragment) uses it.
     */
    fun setListener(listener: com.dradanor.orunningplus.view.calendar.selectary.DateListener) {
        mBind.ivLastDay.setOnClickListener { listener.leftListener() }
        mBind.ivNextDay.setOnClickListener { listener.rightListener() }
        mBind.ivCalendar.setOnClickListener { listener.selectListener() }
    }

    /** Shows [date] as a day without telling the date listener (the screen set it itself). */
    fun setDateValues(date: Date) = setDayTime2(date)

    /** The day and week tabs beside the bar: a checked tab steps the bar by that unit. */
    fun checkDay(checked: Boolean) {
        if (checked) setTimeModel(0)
    }

    fun checkWeek(checked: Boolean) {
        if (checked) setTimeModel(1)
    }

    fun setIconListeren(listen: ClickInterface) {
        mListen = listen
    }

    /** Shows the day number on the calendar icon until the next setDayTime. */
    fun setIconText(day: String) {
        mBind.tvToday.text = day
    }

    /** Only stores the date; the labels change at the next set*Time or setTimeModel call. */
    fun setDate(date: Date) {
        currDate = date
    }

    /** The last day the forward arrow may reach, taken at midnight of the given date. */
    fun setDayEndTime(date: Date) {
        dayEndDate = startOfDay(date)
    }

    /** The shown day: setting it shows the date as a day and tells the listener. */
    var dayTime: Date
        get() = currDate
        @JvmName("changeDayTime") set(value) = setDayTime(value)

    var timeModel: Int
        get() = mode
        @JvmName("changeTimeModel") set(value) = setTimeModel(value)

    /** Switches the display mode (0 day, 1 week, 2 month, 3 year), sets up the arrows and shows the current date in it. */
    fun setTimeModel(timeModel: Int) {
        mode = timeModel
        if (mode == 0) {
            initDayView()
        } else {
            mBind.ivLastDay.setOnClickListener { step(-1) }
            mBind.ivNextDay.setOnClickListener { step(1) }
            show(currDate)
        }
    }

    /** Day mode: shows the current date and lets the arrows move it one day. */
    open fun initDayView() {
        mBind.ivLastDay.setOnClickListener { step(-1) }
        mBind.ivNextDay.setOnClickListener { step(1) }
        setDayTime(currDate)
    }

    fun setDayTime(currDate: Date) {
        mode = 0
        show(currDate)
    }

    /** As setDayTime, without telling the listener (the caller already knows the date). */
    fun setDayTime2(currDate: Date) {
        mode = 0
        this.currDate = currDate
        showLabels()
    }

    fun setWeekTime(currDate: Date) {
        mode = 1
        show(currDate)
    }

    fun setMonthTime(currDate: Date) {
        mode = 2
        show(currDate)
    }

    private fun show(date: Date) {
        currDate = date
        listener?.OnChage(date)
        showLabels()
    }

    private fun showLabels() {
        val cal = Calendar.getInstance()
        cal.time = currDate
        mBind.tvToday.text = cal.get(Calendar.DAY_OF_MONTH).toString()
        when (mode) {
            1 -> {
                cal.time = weekStart(currDate)
                val start = cal.time
                cal.add(Calendar.DAY_OF_MONTH, 6)
                mBind.tvWeek.setText(R.string.week)
                mBind.tvDate.text = format("MMM d yyyy", start) + "-" + format("MMM d yyyy", cal.time)
            }
            2 -> {
                mBind.tvWeek.setText(R.string.month)
                mBind.tvDate.text = format("MMMM   yyyy", currDate)
            }
            3 -> {
                mBind.tvWeek.setText(R.string.year)
                mBind.tvDate.text = format("yyyy", currDate)
            }
            else -> {
                mBind.tvWeek.setText(R.string.day)
                mBind.tvDate.text = format("EEEE, MMM d yyyy", currDate)
            }
        }
    }

    /** Moves the date one day, week, month or year back (-1) or forward (1). */
    private fun step(direction: Int) {
        val cal = Calendar.getInstance()
        cal.time = currDate
        when (mode) {
            1 -> cal.add(Calendar.WEEK_OF_YEAR, direction)
            2 -> cal.add(Calendar.MONTH, direction)
            3 -> cal.add(Calendar.YEAR, direction)
            else -> cal.add(Calendar.DAY_OF_MONTH, direction)
        }
        val next = cal.time
        if (direction > 0 && isFuture(next)) {
            Toast.makeText(context, R.string.select_future_date, Toast.LENGTH_LONG).show()
            return
        }
        show(next)
    }

    /** A day step may not pass today or dayEndDate; a longer step may not start after today. */
    private fun isFuture(next: Date): Boolean {
        val today = startOfDay(Date())
        if (mode == 0) {
            val day = startOfDay(next)
            return day > today || (dayEndDate != null && day > dayEndDate!!)
        }
        val cal = Calendar.getInstance()
        cal.time = next
        when (mode) {
            1 -> cal.time = weekStart(next)
            2 -> cal.set(Calendar.DAY_OF_MONTH, 1)
            3 -> cal.set(Calendar.DAY_OF_YEAR, 1)
        }
        return startOfDay(cal.time) > today
    }

    /** The week's first day follows the time_format_week setting, as the week pages' data does: 0 Sunday, 1 (the default) Monday, else Saturday. */
    private fun weekStart(date: Date): Date = when (SharedPrefsUtils.getInt("time_format_week", 1)) {
        0 -> DateUtils.getWeekStartSunday(date)
        1 -> DateUtils.getWeekStartMonday(date)
        else -> DateUtils.getWeekStartSaturday(date)
    }

    private fun startOfDay(date: Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.time
    }

    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
