/*
 * Shows a date label between previous and next arrow buttons and steps it by day, week, month or
 * year, refusing steps that would pass today. Construction inflates the binding, loads long
 * weekday and month names, reads the timeModel, isShowIcon and isWeekly attributes, and lets
 * initView pick one init*View method, which renders currDate and wires both arrows. The init
 * methods and label setters share currDate, weekArray, monthArray and the listener, so whichever
 * init ran last decides the step size and the names used. When shortTimeType is true, the day,
 * week and month modes hand over to the short variants, which hide the second text line and write
 * one compact label.
 */
package com.dradanor.orunningplus.view.dateTodayView

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ViewDateTodaySwitchBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.Calendar
import java.util.Date

open class DateSelectTodayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    /**
     * Every init method and label setter writes through this binding, so it has to be assigned in
     * the init block before initView runs.
     */
    val mBind: ViewDateTodaySwitchBinding
    /**
     * The icon click handler reads this when the click happens, so setIconListeren must have been
     * called before the icon is tapped, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListen: ClickInterface
    /**
     * Same rule as mListen: the permission icon is visible only when isWeekly is true, and
     * setIconListerenPermission must run before it can be tapped.
     */
    lateinit var mListenPermission: ClickInterfacePermission
    /**
     * Same rule as mListen for the weekly icon, which shares its visibility with the permission
     * icon.
     */
    lateinit var mListenWeekly: ClickInterfaceWeekly
    /**
     * The date being shown; it starts as the construction instant and is replaced by every arrow
     * step and by each label setter that receives a date.
     */
    var currDate: Date
    /**
     * The JVM name moves the generated property setter away from setListener, which would
     * otherwise clash with the explicit setListener function declared below.
     */
    @set:JvmName("setListenerValue") var listener: onDateChageListener? = null
    var format: String = "YYYY-MM-DD"
    /**
     * Indexed as weekArray[week - 1], so the weekday value from DateUtils must be in 1..7 and
     * follow the order of this array; the short init methods swap in a new array with the same
     * order.
     */
    var weekArray: Array<String>
    var monthArray: Array<String>
    /**
     * Optional upper bound for stepping forward by day, kept as a date truncated to yyyy-MM-dd by
     * setDayEndTime; while it is null only today limits the next arrow.
     */
    var dayEndDate: Date? = null
    /**
     * Replaces timeModel in initView only when the package check there matches and the attribute
     * value is 1; gojiWeek changes it.
     */
    var timeModel2 = 1
    //是否显示精确到年月日的时间
    var shortTimeType: Boolean = false
    /**
     * Declared before the init block on purpose: Kotlin runs property initializers and init blocks
     * in source order, so this value exists by the time initView calls themeColor(). Moved below
     * init, it would still be unset there.
     */
    val themeColor = GeoLogUtils.getDispatcherType4().getColorModel()

    /**
     * Order matters here: the binding, both name arrays and shortTimeType must all be set before
     * initView, because the init*View methods render immediately and read every one of them.
     */
    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToParent true adds the inflated layout as a child of this
        // FrameLayout.
        mBind = ViewDateTodaySwitchBinding.inflate(layoutInflater, this, true)
        currDate = Date()
        // Reads the DateSelectView styleable attributes; the array stays open until initView has
        // read timeModel, isShowIcon and isWeekly, and is recycled right after.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateSelectView)
        weekArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longsunday), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longmonday), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.longtuesday
        ), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longwednesday), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longthursday), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longfriday), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.longsaturday))
        // Indexed as monthArray[month - 1], so the month values from DateUtils are expected in
        // 1..12; a 0 or 13 would throw ArrayIndexOutOfBoundsException.
        monthArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longjanuary), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longfebruary), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.longmarch), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longapril), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longmay), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.longjune), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longjuly), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.longaugust), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longseptember), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.longoctober), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longnovember), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.longdecember))

        // Computed before initView because the day, week, month and year init paths all branch on
        // it.
        shortTimeType = DateUtils.commonUtils.getAppPackageName(context) == "com.dradanor.radleylondon"

        initView(typedArray)
        // Recycling returns the TypedArray to the framework pool; it must not be read after this
        // call.
        typedArray.recycle()
    }

    /**
     * Reads the three attributes, sets icon visibility, attaches the icon click handlers, then
     * picks the display mode and finally applies theme colors over whatever that mode rendered.
     */
    private fun initView(typedArray: TypedArray) {
        // Without the attribute the mode is 0, the day view.
        var timeModel = typedArray.getInt(R.styleable.DateSelectView_timeModel, 0) //timeModel:0:日  1:week  2：月 3：年
        var isShowIcon = typedArray.getBoolean(R.styleable.DateSelectView_isShowIcon, false)
        var isWeekly = typedArray.getBoolean(R.styleable.DateSelectView_isWeekly, false)
        if (isShowIcon) {
            mBind.imgDateIcon.visibility = View.VISIBLE
        } else {
            mBind.imgDateIcon.visibility = View.GONE
        }

        // The weekly and permission icons are shown or hidden together by the single isWeekly
        // flag.
        if (isWeekly) {
            mBind.imgDateWeekly.visibility = View.VISIBLE
            mBind.imgDatePermission.visibility = View.VISIBLE
        } else {
            mBind.imgDateWeekly.visibility = View.GONE
            mBind.imgDatePermission.visibility = View.GONE
        }

        // The handlers only dereference the lateinit listeners at click time, so the icon
        // listeners can be set after construction without harm.
        mBind.imgDateIcon.setOnClickListener {
            mListen.onClick(it)
        }
        mBind.imgDateWeekly.setOnClickListener {
            mListenWeekly.onClick(it)
        }
        mBind.imgDatePermission.setOnClickListener {
            mListenPermission.onClick(it)
        }
        //同行版本设置不同的时间模式
        var ind=timeModel

        // initView runs inside the init block, before any outside caller can reach gojiWeek, so at
        // this point timeModel2 still holds its initializer value 1.
        if (DateUtils.commonUtils.getAppPackageName(OSportApplication.contextHolder) == "com.dradanor.gojiactive" && timeModel==1
        ){
            ind=timeModel2
        }

        // Modes 0 and 5 both open the day view, 4 opens the alternate week view, and 6 opens the
        // short day view regardless of shortTimeType; any other value renders nothing and leaves
        // the arrows without handlers.
        when (ind) {
            0 -> {
                initDayView()
            }

            1 -> {
                initWeekView()
            }

            2 -> {
                initMonthView()
            }

            3 -> {
                initYearView()
            }
            4 -> {
                initWeekView2()
            }
            5-> {
                initDayView()
            }
            6-> {
                initShortDayView()
            }
        }

        // Runs after the mode setup so the theme colors apply to the arrows and text views in
        // every mode.
        themeColor()
    }

    /**
     * Only stores the value; the mode chosen in initView is not re-evaluated by this call.
     */
    fun gojiWeek(timeModel2:Int) {
        this.timeModel2=timeModel2
    }


    /**
     * Short day mode: swaps in the short weekday and month names, hides the second text line,
     * renders currDate through setShortDayTime and wires both arrows to step one day at a time.
     */
    private fun initShortDayView() {
        GeoLogUtils.logDebug("initDayView   $currDate")
        // These arrays stay in place after this method returns; the constructor is the only place
        // that loads the long names, so a later setTimeModel call keeps using the short ones.
        weekArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_sun), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_mon), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_tue), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_wed), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_thu), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_fri), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_sat))
        monthArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortjanuary), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortfebruary), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortmarch), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortapril), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortmay), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortjune), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortjuly), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortaugust), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortseptember), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortoctober), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortnovember), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortdecember))
        //隐藏日期文本
        mBind.tvDateTime.visibility = View.GONE
        // Renders the current date once before any arrow is pressed, which also fires the listener
        // for the starting date.
        toChangeTimeModel(0,currDate)
        // setOnClickListener replaces any handler an earlier init installed, so only the mode set
        // up last drives the arrows.
        mBind.imgDatePre.setOnClickListener {
            currDate = DateUtils.getPreDay(currDate)
            toChangeTimeModel(0,currDate)
        }
        mBind.imgDateNext.setOnClickListener {
            val nextDay = DateUtils.getNextDay(currDate)
            // Both dates go through format and parse with yyyy-MM-dd, which drops the time of day.
            // Example: currDate is yesterday at 18:00 and now is today at 09:00; the next day is
            // today at 18:00, which would compare after now, but both truncate to today 00:00, so
            // the step is allowed.
            val nowData = DateUtils.getDateAfter("yyyy-MM-dd", Date())
            val dataNext = DateUtils.getDateAfter("yyyy-MM-dd", nextDay)
            val todayData = DateUtils.stringToDate(nowData, "yyyy-MM-dd")
            val selectDate = DateUtils.stringToDate(dataNext, "yyyy-MM-dd")
            var data = false
            // data becomes true when the next day lies after dayEndDate. Example: with dayEndDate
            // on the tenth and currDate on the tenth, the eleventh compares greater, so the step
            // is refused even if the eleventh is not in the future.
            if(dayEndDate!=null){
                 data = selectDate!!.compareTo(dayEndDate) > 0
            }


            // The step is taken only when the truncated next day is not after today and not after
            // dayEndDate; either failure shows the same future-date toast and leaves currDate
            // unchanged.
            if (selectDate!!.compareTo(todayData) <= 0 && !data) {
                currDate = DateUtils.getNextDay(currDate)
                toChangeTimeModel(0,currDate)
            } else {
                Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Maps 0 to the short day label, 1 to the short week label and 2 to the short month label; any
     * other value falls back to the day label.
     */
    private fun toChangeTimeModel(i: Int,date: Date) {
        when(i){
            0-> setShortDayTime(date)
            1-> setShortWeekTime(date)
            2-> setShortMonthTime(date)
            else ->setShortDayTime(date)
        }
    }

    /**
     * Same mapping as toChangeTimeModel, but it calls the short init methods, which also rewire
     * the arrows.
     */
    private fun toChangeTimeInit(i: Int) {
        when(i){
            0-> initShortDayView()
            1-> initShortWeekView()
            2-> initShortMonthView()
            else ->initShortDayView()
        }
    }

    /**
     * Short month mode: loads the short names, hides the second text line, renders currDate as a
     * month name and makes both arrows step by one month.
     */
    private fun initShortMonthView() {
        weekArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_sun), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_mon), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_tue), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_wed), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_thu), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_fri), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_sat))
        monthArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortjanuary), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortfebruary), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortmarch), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortapril), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortmay), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortjune), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortjuly), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortaugust), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortseptember), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortoctober), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortnovember), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortdecember))
        mBind.tvDateTime.visibility = View.GONE
        //时间变化接口
        toChangeTimeModel(2,currDate)
        mBind.imgDatePre.setOnClickListener {
            // The !! asserts that getPreMonth returned a date; a null result would throw
            // NullPointerException inside the click handler.
            currDate = DateUtils.getPreMonth(currDate)!!
            toChangeTimeModel(2,currDate)
        }
        mBind.imgDateNext.setOnClickListener {
            val nextTime = DateUtils.getNextMonth(currDate)

            // Refuses the step only when the next month is later in the same calendar year as
            // today. Example: if today is in month 3 and currDate is in month 2, the next month is
            // 3, 3 > 3 is false and the step goes through; from month 3 the next month 4 is
            // refused.
            if (DateUtils.getMonth(nextTime) > DateUtils.getMonth(Date()) && DateUtils.getYear(nextTime) == DateUtils.getYear(Date())) {
                Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
            } else {
                currDate = nextTime
                toChangeTimeModel(2,currDate)
            }
        }
    }

    /**
     * Short week mode: loads the short names, hides the second text line, renders the week around
     * currDate and makes both arrows step by one week through getPreWeek and getNextWeek.
     */
    private fun initShortWeekView() {
        weekArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_sun), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_mon), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_tue), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_wed), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.reminders_repeat_thu), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_fri), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.reminders_repeat_sat))
        monthArray = arrayOf(ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortjanuary), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortfebruary), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortmarch), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortapril), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortmay), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortjune), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortjuly), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortaugust), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortseptember), ShareUtils.getAppString(
            com.dradanor.orunningplus.R.string.shortoctober), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortnovember), ShareUtils.getAppString(com.dradanor.orunningplus.R.string.shortdecember))
        mBind.tvDateTime.visibility = View.GONE
        //时间变化接口
        toChangeTimeModel(1,currDate)
        mBind.imgDatePre.setOnClickListener {
            currDate = DateUtils.getPreWeek(currDate)
            toChangeTimeModel(1,currDate)
        }
        mBind.imgDateNext.setOnClickListener {
            val nextTime = DateUtils.getNextWeek(currDate)
            // Compares full millisecond timestamps with no truncation to the day, unlike the day
            // views, so a next week that starts even one millisecond after now is refused.
            if (nextTime.time > Date().time) {
                Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
            } else {
                currDate = nextTime
                toChangeTimeModel(1,currDate)
            }
        }
    }

    /**
     * Year mode renders currDate as a year and moves it one year per arrow press using
     * java.util.Calendar arithmetic instead of DateUtils.
     */
    private fun initYearView() {
        // Outside short mode the year goes in tvDateTime, so the upper text view is hidden;
        // setTimeModel makes it visible again for modes 0 to 2.
        if(!shortTimeType){
            mBind.tvDateYear.visibility=View.GONE
        }
        setYearTime(currDate)
        mBind.imgDatePre.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.time = currDate
            // Calendar.add clamps the day when it does not exist in the target year: the 29th of
            // February becomes the 28th of February one year earlier.
            calendar.add(Calendar.YEAR, -1)
            val preTime = calendar.time

            currDate = preTime!!
            setYearTime(preTime)
        }
        mBind.imgDateNext.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.time = currDate
            calendar.add(Calendar.YEAR, +1)
            val nextTime = calendar.time

            // Refused when the date one year ahead is after now. Any currDate in the current year
            // always lands in the next year and is refused; a currDate one year and two hours
            // before now lands two hours before now and is allowed.
            if (nextTime.time > Date().time) {
                Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
            } else {
                currDate = nextTime
                setYearTime(nextTime)
            }
        }
    }

    //月视图
    private fun initMonthView() {
        //月视图是否有短时间需求
        if (shortTimeType){
            // In short mode the whole month setup, including the arrow handlers, comes from
            // initShortMonthView, so the branch below is skipped.
            toChangeTimeInit(2)
        }else {
            //显示月时间
            setMonthTime(currDate)
            // Both arrow handlers call setMonthTime, which itself checks shortTimeType, so a later
            // change of that flag also changes how these steps are drawn.
            mBind.imgDatePre.setOnClickListener {
                currDate = DateUtils.getPreMonth(currDate)!!
                setMonthTime(currDate)
            }

            mBind.imgDateNext.setOnClickListener {
                val nextTime = DateUtils.getNextMonth(currDate)
                // Same rule as the short month view: only a next month later in the current
                // calendar year is refused, and the year must match for the toast to appear.
                if (DateUtils.getMonth(nextTime) > DateUtils.getMonth(Date()) && DateUtils.getYear(nextTime) == DateUtils.getYear(Date())) {
                    Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
                } else {
                    currDate = nextTime
                    setMonthTime(currDate)
                }
            }
        }
    }

    /**
     * Week mode renders the week that contains currDate and steps one week per arrow press; in
     * short mode everything is handed to initShortWeekView.
     */
    private fun initWeekView() {

        //显示周时间
        GeoLogUtils.logDebug("initWeekView1")

        //判断是否需要精确到天
        if (shortTimeType){
            // The short init wires its own arrow handlers, so the handlers below are not installed
            // in this mode.
            toChangeTimeInit(1)
        }else {
            //显示周时间
            setWeekTime(currDate)
            mBind.imgDatePre.setOnClickListener {
                GeoLogUtils.logDebug("当前时间：$currDate")
                currDate = DateUtils.getPreWeek(currDate)
                setWeekTime(currDate)

            }

            mBind.imgDateNext.setOnClickListener {
                GeoLogUtils.logDebug("当前时间：$currDate")
                val nextTime = DateUtils.getNextWeek(currDate)
                // Uses the same raw timestamp comparison as the short week view, so the step is
                // refused as soon as the next week's date is after the current instant.
                if (nextTime.time > Date().time) {
                    Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
                } else {
                    currDate = nextTime
                    setWeekTime(currDate)
                    GeoLogUtils.logDebug("mBind.imgDateNext  $currDate")

                }
            }
        }
    }

    /**
     * Alternate week mode, reached through mode 4, steps with getPreWeek2 and getNextWeek2 and
     * renders through setWeekTime2, which reads neither shortTimeType nor the package check used
     * in setWeekTime.
     */
    private fun initWeekView2() {

        //显示周时间
        GeoLogUtils.logDebug("initWeekView2")

        setWeekTime2(currDate)
        mBind.imgDatePre.setOnClickListener {
            currDate = DateUtils.getPreWeek2(currDate)
            setWeekTime2(currDate)

        }

        mBind.imgDateNext.setOnClickListener {
            val nextTime = DateUtils.getNextWeek2(currDate)
            // The forward limit is the same raw timestamp comparison against now as in the other
            // week views.
            if (nextTime.time > Date().time) {
                Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
            } else {
                currDate = nextTime
                setWeekTime2(currDate)
                GeoLogUtils.logDebug("mBind.imgDateNext  $currDate")

            }
        }

    }
    //日视图
    open fun initDayView() {
        // Day mode renders currDate with setDayTime and steps one day per arrow press; in short
        // mode initShortDayView provides both the rendering and the handlers.
        GeoLogUtils.logDebug("initDayView   $currDate")
        //判断是否显示短时间
        if (shortTimeType){
            // Goes through toChangeTimeInit, which for 0 calls initShortDayView and so also
            // replaces the name arrays with short ones.
            toChangeTimeInit(0)
        }else {

        setDayTime(currDate)
        mBind.imgDatePre.setOnClickListener {
            currDate = DateUtils.getPreDay(currDate)
            setDayTime(currDate)
        }
        mBind.imgDateNext.setOnClickListener {
            // Same yyyy-MM-dd truncation as in initShortDayView, so only the calendar day of the
            // next date is compared with today and with dayEndDate.
            val nextDay = DateUtils.getNextDay(currDate)
            val nowData = DateUtils.getDateAfter("yyyy-MM-dd", Date())
            val dataNext = DateUtils.getDateAfter("yyyy-MM-dd", nextDay)
            val todayData = DateUtils.stringToDate(nowData, "yyyy-MM-dd")
            val selectDate = DateUtils.stringToDate(dataNext, "yyyy-MM-dd")
            var data = false
            if(dayEndDate!=null){
                data = selectDate!!.compareTo(dayEndDate) > 0
            }

            // On success the date advances by one day from currDate, not from the truncated value,
            // so the time of day carried in currDate is kept.
            if (selectDate!!.compareTo(todayData) <= 0 && !data) {
                currDate = DateUtils.getNextDay(currDate)
                setDayTime(currDate)
            } else {
                Toast.makeText(context, com.dradanor.orunningplus.R.string.select_future_date, Toast.LENGTH_LONG).show()
            }
        }
        }
    }

    /**
     * 根据时间选择进行展示时间
     */
    fun setTimeModel(timeModel: Int) {
        // Modes 0 to 2 use tvDateYear, which initYearView hides when shortTimeType is false, so
        // this call restores it before rebuilding the view.
        if (timeModel in 0..2) mBind.tvDateYear.visibility = View.VISIBLE
        // Each call re-runs an init method, which renders currDate again and replaces both arrow
        // click handlers; values outside 0..3 change nothing besides the visibility step above.
        when (timeModel) {
            0 -> initDayView()
            1 -> initWeekView()
            2 -> initMonthView()
            3 -> initYearView()
        }
    }

    fun setDate(date: Date) {
        // Only the stored date changes; no label is rewritten and the listener is not called, so
        // callers see the new date after setTimeModel or one of the set*Time methods runs.
        currDate = date
        GeoLogUtils.logDebug("setDate  "+date)
        // invalidate() schedules a redraw, but the text views still hold their old strings because
        // this method sets no text.
        invalidate()
    }

    /**
     * Assigns the same property the JvmName-renamed setter writes; passing null stops all change
     * callbacks.
     */
    fun setListener(listener: onDateChageListener?) {
        this.listener = listener
    }

    fun setDayEndTime(date: Date) {
        // Round-tripping through the yyyy-MM-dd format drops the time of day, so the bound
        // compares by calendar day in the day views. If parsing yields null, the current instant
        // is used instead, time included.
        val endDate = DateUtils.stringToDate(DateUtils.getDateAfter("yyyy-MM-dd", date), "yyyy-MM-dd")
        dayEndDate = endDate ?: Date()
    }

    /**
     * Callback for taps on the date icon, registered through setIconListeren.
     */
    interface ClickInterface {
        fun onClick(v: View?)
    }

    /**
     * Callback for taps on the permission icon, which is visible only when isWeekly is set.
     */
    interface ClickInterfacePermission {
        fun onClick(v: View?)
    }

    /**
     * Callback for taps on the weekly icon, which shares its visibility with the permission icon.
     */
    interface ClickInterfaceWeekly {
        fun onClick(v: View?)
    }

    /**
     * These three setters fill the lateinit fields that the icon click handlers read at tap time.
     */
    fun setIconListeren(listen: ClickInterface) {
        mListen = listen
    }
    fun setIconListerenPermission(listen: ClickInterfacePermission) {
        mListenPermission = listen
    }
    fun setIconListerenWeekly(listen: ClickInterfaceWeekly) {
        mListenWeekly = listen
    }
    /**
     * tvDateDay is also written by setDayTime and setDayTime2, so a later day render replaces text
     * set here.
     */
    fun setIconText(day: String) {
        mBind.tvDateDay.text=day
    }


    /**
     * 设置日期 模式为到天
     */
    fun setDayTime(currDate: Date) {
        //判断是否有精确到天的需求
        if(shortTimeType){
            // In short mode this defers to setShortDayTime, which stores the date, fires the
            // listener and writes the compact label; the code below is skipped.
            toChangeTimeModel(0,currDate)
            return
        }

        this.currDate = currDate
        // The listener fires before any text changes, so a callback that reads the text views
        // still sees the previous labels.
        listener?.OnChage(currDate)
        // getDayOffWeek supplies the number shown as the day of the month here and in every other
        // label.
        var week = DateUtils.getWeekOfDate(currDate)
        var day = DateUtils.getDayOffWeek(currDate)
        var month = DateUtils.getMonth(currDate)
        var year = DateUtils.getYear(currDate)
        // The upper line always shows the weekday name in day mode, whatever the time_format
        // setting.
        mBind.tvDateYear.text=weekArray[week-1]

        // The time_format preference, default 3, orders the parts: 0 gives year, month, day; 1
        // gives day, year, month; 2 gives month, day, year; any other value gives day, month,
        // year. Example: day 5 of month 3 with format 2 shows monthArray[2], then 5, then the
        // year.
        if (SharedPrefsUtils.getInt("time_format", 3) == 0) {
            mBind.tvDateTime.text =
                year.toString() + " " + "  " + monthArray[month - 1] + "  " + day
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 1) {
            mBind.tvDateTime.text =
                day.toString() + " " + "  " + year + "  " + monthArray[month - 1]
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 2) {
            mBind.tvDateTime.text =
                monthArray[month - 1] + "  " + day + "  " + year
        } else {
            mBind.tvDateTime.text =
                day.toString() + " " + "  " + monthArray[month - 1] + "  " + year
        }

        // The bare day number also goes to tvDateDay, the same text view that setIconText writes.
        mBind.tvDateDay.text = day.toString()

    }

    /**
     * Writes the same labels as setDayTime but never fires the listener and ignores shortTimeType.
     */
    fun setDayTime2(currDate: Date) {
        this.currDate = currDate
        var week = DateUtils.getWeekOfDate(currDate)
        var day = DateUtils.getDayOffWeek(currDate)
        var month = DateUtils.getMonth(currDate)
        var year = DateUtils.getYear(currDate)
        mBind.tvDateYear.text=weekArray[week-1]
        if (SharedPrefsUtils.getInt("time_format", 3) == 0) {
            mBind.tvDateTime.text =
                year.toString() + " " + "  " + monthArray[month - 1] + "  " + day
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 1) {
            mBind.tvDateTime.text =
                day.toString() + " " + "  " + year + "  " + monthArray[month - 1]
        } else if (SharedPrefsUtils.getInt("time_format", 3) == 2) {
            mBind.tvDateTime.text =
                monthArray[month - 1] + "  " + day + "  " + year
        } else {
            mBind.tvDateTime.text =
                day.toString() + " " + "  " + monthArray[month - 1] + "  " + year
        }

        mBind.tvDateDay.text = day.toString()

    }

    /**
     * 设置短日期，当天显示为今天
     */
    fun setShortDayTime(currDate: Date) {
        // Stores the date and fires the listener first, then writes the compact weekday, day and
        // month label into the single visible line.
        this.currDate = currDate
        listener?.OnChage(currDate)
        var week = DateUtils.getWeekOfDate(currDate)
        var day = DateUtils.getDayOffWeek(currDate)
        var month = DateUtils.getMonth(currDate)
        // Formats 0 and 2 put the month before the day; all other values, including the default 3,
        // put the day first.
        if (SharedPrefsUtils.getInt("time_format", 3) != 0 && SharedPrefsUtils.getInt("time_format", 3) != 2) {
            mBind.tvDateYear.text = weekArray[week - 1] + "," + day + " " + monthArray[month - 1]
        } else {
            mBind.tvDateYear.text = " " + weekArray[week - 1] + "," + monthArray[month - 1] + " " + day
        }
        // The label is replaced when year, month and day all match now, so today's date reads as
        // the localized today string instead of a date.
        if (DateUtils.getYear(currDate) == DateUtils.getYear(Date())
            && DateUtils.getMonth(currDate) == DateUtils.getMonth(Date())
            && DateUtils.getDayOffWeek(currDate) == DateUtils.getDayOffWeek(Date())) {
            mBind.tvDateYear.text = OSportApplication.contextHolder.getString(com.dradanor.orunningplus.R.string.world_clock_today)
        }
    }

    /**
     * Same label as setShortDayTime without the leading space in the month-first form, and it
     * never fires the listener.
     */
    fun setShortDayTime2(currDate: Date) {
        this.currDate = currDate
        var week = DateUtils.getWeekOfDate(currDate)
        var day = DateUtils.getDayOffWeek(currDate)
        var month = DateUtils.getMonth(currDate)
        if (SharedPrefsUtils.getInt("time_format", 3) != 0 && SharedPrefsUtils.getInt("time_format", 3) != 2) {
            mBind.tvDateYear.text = weekArray[week - 1] + "," + day + " " + monthArray[month - 1]
        } else {
            mBind.tvDateYear.text = weekArray[week - 1] + "," + monthArray[month - 1] + " " + day
        }
        if (DateUtils.getYear(currDate) == DateUtils.getYear(Date())
            && DateUtils.getMonth(currDate) == DateUtils.getMonth(Date())
            && DateUtils.getDayOffWeek(currDate) == DateUtils.getDayOffWeek(Date())) {
            mBind.tvDateYear.text = OSportApplication.contextHolder.getString(com.dradanor.orunningplus.R.string.world_clock_today)
        }
    }

    /**
     * Receives each new date from the label setters; of the setters, only setDayTime2 and
     * setShortDayTime2 never call it.
     */
    interface onDateChageListener {

        fun OnChage(date: Date)
    }

    /**
     * Stores the date and fires the listener; in short mode the year goes in the upper line,
     * otherwise that line is cleared and the year goes in tvDateTime.
     */
    private fun setYearTime(currDate2: Date) {
        currDate = currDate2
        listener?.OnChage(currDate2)
        var year = DateUtils.getYear(currDate)
        if(shortTimeType){
            mBind.tvDateYear.text=year.toString()
        }else{
            mBind.tvDateYear.text=""
            mBind.tvDateTime.text=year.toString()
        }

    }

    /**
     * 设置月份短
     */
    fun setShortMonthTime(currDate2: Date){
        // Shows only the month name, without a year, so two dates a year apart produce the same
        // label.
        currDate = currDate2
        listener?.OnChage(currDate2)
        var month = DateUtils.getMonth(currDate)
        mBind.tvDateYear.text=monthArray[month-1].toString()

    }

    /**
     * Compact week label: picks the week's first and last dates by the time_format_week
     * preference, then writes day numbers and month names into the single visible line.
     */
    fun setShortWeekTime(currDate2: Date) {
        var sTime: Date?
        var eTime: Date?
        currDate = currDate2
        listener?.OnChage(currDate2)
        DateUtils.getFirstDayOfWeek(currDate)
        DateUtils.getLastDayOfWeek(currDate)
        // Preference 0 takes the start from getLastDayOfWeek2 and the end from getFirstDayOfWeek2,
        // 1 from getFirstDayOfWeek and getLastDayOfWeek, and any other value starts at
        // getLastDayOfWeek3 and ends one getNextWeek step later.
        if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
            sTime = DateUtils.getLastDayOfWeek2(currDate)
            eTime = DateUtils.getFirstDayOfWeek2(currDate)

        } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1)
        {
            sTime = DateUtils.getFirstDayOfWeek(currDate)
            eTime = DateUtils.getLastDayOfWeek(currDate)

        } else {

            sTime = DateUtils.getLastDayOfWeek3(currDate)
            eTime = DateUtils.getNextWeek(sTime)

        }
        // startWeek and endWeek are day-of-month numbers, and startTime and endTime are month
        // numbers used as monthArray indexes after subtracting one.
        val startWeek = DateUtils.getDayOffWeek(sTime)
        val endWeek = DateUtils.getDayOffWeek(eTime)
        val startTime = DateUtils.getMonth(sTime)
        val endTime = DateUtils.getMonth(eTime)
        val timeType = SharedPrefsUtils.getInt("time_format", 3)
        // Day-first layouts name the month once when both ends share it, otherwise twice. Example:
        // a week from day 28 of month 4 to day 4 of month 5 gives 28 monthArray[3] - 4
        // monthArray[4].
        mBind.tvDateYear.text = if (timeType != 0 && timeType != 2) {
            if (startTime == endTime) {
                startWeek.toString() + " - " + endWeek + " " + monthArray[startTime - 1]
            } else {
                startWeek.toString() + " " + monthArray[startTime - 1] + " - " + endWeek + " " + monthArray[endTime - 1]
            }
        } else if (startTime == endTime) {
            monthArray[startTime - 1] + " " + startWeek + " - " + endWeek
        } else {
            monthArray[startTime - 1] + " " + startWeek + " - " + monthArray[endTime - 1] + " " + endWeek
        }
    }



    /**
     * Full week label: stores the date, fires the listener, picks the week's ends by
     * DateUtils.getWeekFormat(), writes the week word on the upper line and the range by
     * time_format on the lower line, and then for one package rewrites that range with years on
     * both ends.
     */
    fun setWeekTime(currDate2: Date) {
        //判断是否有精确到天的需求

        if (shortTimeType){
            // In short mode the compact week label replaces everything below, including the
            // package-specific rewrite.
            toChangeTimeModel(1,currDate2)
            return
        }
        currDate = currDate2
        listener?.OnChage(currDate2)
        val sTime: Date?
        val eTime: Date?
        DateUtils.getFirstDayOfWeek(currDate)
        DateUtils.getLastDayOfWeek(currDate)
        // Same three-way choice of week ends as setShortWeekTime, but the format value comes from
        // DateUtils.getWeekFormat() rather than reading time_format_week here.
        if (DateUtils.getWeekFormat() == 0) {
            sTime = DateUtils.getLastDayOfWeek2(currDate)
            eTime = DateUtils.getFirstDayOfWeek2(currDate)
        } else if (DateUtils.getWeekFormat() == 1) {
            sTime = DateUtils.getFirstDayOfWeek(currDate)
            eTime = DateUtils.getLastDayOfWeek(currDate)

        } else {
            sTime = DateUtils.getLastDayOfWeek3(currDate)
            eTime = DateUtils.getNextWeek(sTime)
        }
        var startWeek = DateUtils.getDayOffWeek(sTime)
        var endWeek = DateUtils.getDayOffWeek(eTime)
        var startTime = DateUtils.getMonth(sTime)
        var endTime = DateUtils.getMonth(eTime)
        var realTime = DateUtils.getMonth(currDate)
        // The year comes from the week's end, so a week running from the end of month 12 into
        // month 1 is labelled with the new year.
        var currYear = DateUtils.getYear(eTime)
        mBind.tvDateYear.text = OSportApplication.contextHolder.getString(com.dradanor.orunningplus.R.string.week)

        var timeType = SharedPrefsUtils.getInt("time_format", 3)

        // Format 1 puts the year first with day-first ranges, 2 puts it last with month-first
        // ranges, and 0 puts it first with month-first ranges.
        when (timeType) {

            1 -> {
                mBind.tvDateTime.text =currYear.toString() +" "+ startWeek.toString() + " " + monthArray[startTime - 1] + " - " + endWeek + " " + monthArray[endTime - 1]
            }
            2 -> {
                mBind.tvDateTime.text =monthArray[startTime - 1] + " " + startWeek + " - " + monthArray[endTime - 1] + " " + endWeek + " " +currYear
            }
            0 -> {
                mBind.tvDateTime.text =
                    currYear.toString() + " " + monthArray[startTime - 1] + " " + startWeek + " - " + monthArray[endTime - 1] + " " + endWeek
            }
            // Format 3 and every unlisted value produce the same day-first range ending in the
            // year, which is also what the default of 3 yields.
            3 -> {
                mBind.tvDateTime.text =
                    startWeek.toString() + " " + monthArray[startTime - 1] + " - " + endWeek + " " + monthArray[endTime - 1] + " " + currYear
            }
            else -> {
                mBind.tvDateTime.text =
                    startWeek.toString() + " " + monthArray[startTime - 1] + " - " + endWeek + " " + monthArray[endTime - 1] + " " + currYear
            }

        }

        //goji版本按跨月、跨年重新显示周范围
        if (DateUtils.commonUtils.getAppPackageName(OSportApplication.contextHolder) == "com.dradanor.gojiactive") {
            //本周是否跨到下个月：跨月为0
            val week2 = if (startWeek + 6 > DateUtils.getLastDayOfCurrentMonth(currDate)) 0 else 1
            // Built from the current instant with year, month and day overwritten; Calendar is
            // lenient by default, so weekStart's MONTH value 12 rolls over into the first month of
            // the year after currYear - 1.
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.set(Calendar.YEAR, currYear)
            calendar.set(Calendar.MONTH, realTime)
            calendar.set(Calendar.DAY_OF_MONTH, startWeek)
            val weekStart = Calendar.getInstance()
            weekStart.time = Date()
            weekStart.set(Calendar.YEAR, currYear - 1)
            weekStart.set(Calendar.MONTH, 12)
            weekStart.set(Calendar.DAY_OF_MONTH, 25)
            GeoLogUtils.logDebug("输出weekStart=" + sTime + "++" + eTime + "++" + startWeek + "+￥" + realTime + "+" + currYear)
            // For months other than January and December the label keeps one year on both ends,
            // and takes its start month from sTime and its end month from eTime, so a week from
            // April 28 ends with the May entry.
            if (realTime != 12 && realTime != 1) {
                // Whichever of the three week-format branches below runs writes the same string as
                // this line, so a change to this layout has to be repeated in all four
                // assignments.
                mBind.tvDateTime.text =
                    monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
                if (DateUtils.getWeekFormat() == 0) {
                    mBind.tvDateTime.text =
                        monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
                } else if (DateUtils.getWeekFormat() == 1) {
                    mBind.tvDateTime.text =
                        monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
                } else {
                    mBind.tvDateTime.text =
                        monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
                }
            } else if (realTime == 1) {
                // Each calendar starts from the current instant, with DAY_OF_YEAR set to the start
                // or end day number; both go only to the log line below.
                val weekStartDay = Calendar.getInstance()
                weekStartDay.time = Date()
                weekStartDay.set(Calendar.YEAR, currYear)
                weekStartDay.set(Calendar.MONTH, realTime)
                weekStartDay.set(Calendar.DAY_OF_YEAR, startWeek)
                val weekEndDay = Calendar.getInstance()
                weekEndDay.time = Date()
                weekEndDay.set(Calendar.YEAR, currYear)
                weekEndDay.set(Calendar.MONTH, realTime)
                weekEndDay.set(Calendar.DAY_OF_YEAR, endWeek)
                GeoLogUtils.logDebug("输出weekStart=" + sTime + "++" + eTime + "++" + startWeek + "+￥" + realTime + "+" + currYear + "\$+" + weekStartDay.time + "++" + weekEndDay.time + "++" + currDate)
                // In January, a week that starts in December makes the label start in December of
                // currYear - 1 and end in January of currYear.
                if (startTime == 12) {
                    mBind.tvDateTime.text =
                        monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                    if (DateUtils.getWeekFormat() == 0) {
                        mBind.tvDateTime.text =
                            monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                    } else if (DateUtils.getWeekFormat() == 1) {
                        mBind.tvDateTime.text =
                            monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                    } else {
                        mBind.tvDateTime.text =
                            monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                    }
                } else {
                    // When the week stays inside month 1, week2 is 1 and the end reads
                    // monthArray[0]. Example: a week starting on day 29 gives 29 + 6 > 31, so
                    // week2 is 0 and the end shows monthArray[1], the next month.
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                    if (DateUtils.getWeekFormat() == 0) {
                        mBind.tvDateTime.text =
                            monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                    } else if (DateUtils.getWeekFormat() == 1) {
                        mBind.tvDateTime.text =
                            monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                    } else {
                        mBind.tvDateTime.text =
                            monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                    }
                }
            } else if (realTime == 1 && weekStart.time.compareTo(calendar.time) < 0) {
                mBind.tvDateTime.text =
                    monthArray[11] + " " + startWeek + " " + currYear + "-" + monthArray[0] + " " + endWeek + " " + currYear
                if (DateUtils.getWeekFormat() == 0) {
                    mBind.tvDateTime.text =
                        monthArray[11] + " " + startWeek + " " + currYear + "-" + monthArray[0] + " " + endWeek + " " + currYear
                } else if (DateUtils.getWeekFormat() == 1) {
                    mBind.tvDateTime.text =
                        monthArray[11] + " " + startWeek + " " + currYear + "-" + monthArray[0] + " " + endWeek + " " + currYear
                } else {
                    mBind.tvDateTime.text =
                        monthArray[11] + " " + startWeek + " " + currYear + "-" + monthArray[0] + " " + endWeek + " " + currYear
                }
            } else {
                // These locals shadow the calendar and weekStart built above; inside this branch
                // only the shadowing copies, which use currYear rather than currYear - 1, are
                // read.
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.set(Calendar.YEAR, currYear)
                calendar.set(Calendar.MONTH, realTime)
                calendar.set(Calendar.DAY_OF_MONTH, startWeek)
                val weekStart = Calendar.getInstance()
                weekStart.time = Date()
                weekStart.set(Calendar.YEAR, currYear)
                weekStart.set(Calendar.MONTH, 12)
                weekStart.set(Calendar.DAY_OF_MONTH, 25)
                GeoLogUtils.logDebug("输出calendar.time=" + calendar.time + "++" + weekStart.time)
                // December handling: when the week starts after day 25 and ends in January, the
                // end side uses monthArray[week2], with the start in currYear - 1 and the end in
                // currYear, the year of the week's end. For example, startWeek 29 gives
                // 29 + 6 > 31, so week2 = 0 and the end shows the January entry of the following
                // year.
                if (startWeek > 25 && endTime == 1) {
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[week2] + " " + endWeek + " " + currYear
                    if (DateUtils.getWeekFormat() == 0) {
                        mBind.tvDateTime.text =
                            monthArray[realTime - 1] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[week2] + " " + endWeek + " " + currYear
                    } else if (DateUtils.getWeekFormat() == 1) {
                        mBind.tvDateTime.text =
                            monthArray[realTime - 1] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[week2] + " " + endWeek + " " + currYear
                    } else {
                        mBind.tvDateTime.text =
                            monthArray[realTime - 1] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[week2] + " " + endWeek + " " + currYear
                    }
                } else {
                    // A week that lies inside month 12 shows monthArray[11] at both ends. Example:
                    // a week from day 28 of month 11 to day 4 of month 12, viewed from month 12,
                    // starts with monthArray[10] and ends with monthArray[11].
                    mBind.tvDateTime.text =
                        monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                    if (DateUtils.getWeekFormat() == 0) {
                        mBind.tvDateTime.text =
                            monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                    } else if (DateUtils.getWeekFormat() == 1) {
                        mBind.tvDateTime.text =
                            monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                    } else {
                        mBind.tvDateTime.text =
                            monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                    }
                }
            }
        }
    }

    /**
     * Alternate week label used by the mode 4 view: the week's ends always come from
     * getLastDayOfWeek2 and getFirstDayOfWeek2, and each range carries a year on both ends, with
     * the same January and December handling as the package-specific part of setWeekTime.
     */
    fun setWeekTime2(currDate2: Date) {
        currDate = currDate2
        DateUtils.getFirstDayOfWeek(currDate2)
        DateUtils.getLastDayOfWeek(currDate)
        val sTime = DateUtils.getLastDayOfWeek2(currDate)
        val eTime = DateUtils.getFirstDayOfWeek2(currDate)
        // Unlike setWeekTime, the listener fires after the week ends are computed, though still
        // before any text is written.
        listener?.OnChage(currDate)
        val startWeek = DateUtils.getDayOffWeek(sTime)
        val endWeek = DateUtils.getDayOffWeek(eTime)
        val startTime = DateUtils.getMonth(sTime)
        val endTime = DateUtils.getMonth(eTime)
        val realTime = DateUtils.getMonth(currDate)
        // The year comes from currDate here, not from the week's end as in setWeekTime, which is
        // why the December branch below adds one for the end year instead of subtracting one for
        // the start.
        val currYear = DateUtils.getYear(currDate)
        mBind.tvDateYear.text = OSportApplication.contextHolder.getString(com.dradanor.orunningplus.R.string.week)
        GeoLogUtils.logDebug("输出weekStart==" + sTime + "++" + eTime + "++" + startWeek + "+￥" + currDate)
        //本周是否跨到下个月：跨月为0
        val week2 = if (startWeek + 6 > DateUtils.getLastDayOfCurrentMonth(currDate)) 0 else 1
        // week2 is 0 when the week runs past the month's last day. Outside January and December
        // the label takes its start month from sTime and its end month from eTime, so a week
        // from March 29 ends with the April entry.
        if (realTime != 12 && realTime != 1) {
            mBind.tvDateTime.text =
                monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
            // The time_format_week preference is read for each branch, yet all three branches
            // write the same string as the line above.
            if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                mBind.tvDateTime.text =
                    monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
            } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                mBind.tvDateTime.text =
                    monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
            } else {
                mBind.tvDateTime.text =
                    monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[endTime - 1] + " " + endWeek + " " + currYear
            }
        } else if (realTime == 1) {
            val weekStartDay = Calendar.getInstance()
            weekStartDay.time = Date()
            weekStartDay.set(Calendar.YEAR, currYear)
            weekStartDay.set(Calendar.MONTH, realTime)
            weekStartDay.set(Calendar.DAY_OF_YEAR, startWeek)
            val weekEndDay = Calendar.getInstance()
            weekEndDay.time = Date()
            weekEndDay.set(Calendar.YEAR, currYear)
            weekEndDay.set(Calendar.MONTH, realTime)
            weekEndDay.set(Calendar.DAY_OF_YEAR, endWeek)
            GeoLogUtils.logDebug("输出weekStart=" + sTime + "++" + eTime + "++" + startWeek + "+￥" + realTime + "+" + currYear + "\$+" + weekStartDay.time + "++" + weekEndDay.time + "++" + currDate)
            // January handling: when the week starts in December, the range is shown as
            // running from December of the previous year into January of currYear.
            if (startTime == 12) {
                mBind.tvDateTime.text =
                    monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                    mBind.tvDateTime.text =
                        monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                    mBind.tvDateTime.text =
                        monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                } else {
                    mBind.tvDateTime.text =
                        monthArray[11] + " " + startWeek + " " + (currYear - 1) + "-" + monthArray[0] + " " + endWeek + " " + currYear
                }
            } else {
                // Same month-1 rule as in setWeekTime: week2 decides whether the end names
                // monthArray[0] or monthArray[1]. Example: a week starting on day 27 gives 27 + 6
                // = 33 > 31, so week2 is 0 and the end names monthArray[1].
                mBind.tvDateTime.text =
                    monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                } else {
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - week2] + " " + endWeek + " " + currYear
                }
            }
        } else {
            // calendar and weekStart are computed only for the debug log; the branch below depends
            // only on startWeek, endTime and week2.
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.set(Calendar.YEAR, currYear)
            calendar.set(Calendar.MONTH, realTime)
            calendar.set(Calendar.DAY_OF_MONTH, startWeek)
            val weekStart = Calendar.getInstance()
            weekStart.time = Date()
            weekStart.set(Calendar.YEAR, currYear)
            weekStart.set(Calendar.MONTH, 12)
            weekStart.set(Calendar.DAY_OF_MONTH, 25)
            GeoLogUtils.logDebug("输出calendar.time=" + calendar.time + "++" + weekStart.time)
            // December branch: a start day above 25 in a week that ends in January is labelled
            // as ending in monthArray[week2] of currYear + 1, so week2 = 0 names January.
            if (startWeek > 25 && endTime == 1) {
                // Example: currDate on day 30 of month 12 with a week ending on day 5 of month 1
                // gives 30 > 25 and endTime 1, and 30 + 6 > 31 sets week2 to 0, so the label runs
                // from monthArray[11] 30 of currYear to monthArray[0] 5 of currYear + 1.
                mBind.tvDateTime.text =
                    monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[week2] + " " + endWeek + " " + (currYear + 1)
                if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[week2] + " " + endWeek + " " + (currYear + 1)
                } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[week2] + " " + endWeek + " " + (currYear + 1)
                } else {
                    mBind.tvDateTime.text =
                        monthArray[realTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[week2] + " " + endWeek + " " + (currYear + 1)
                }
            } else {
                // For a December week that does not meet the rule above, the end always names
                // monthArray[realTime - 1], the month of currDate.
                mBind.tvDateTime.text =
                    monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                if (SharedPrefsUtils.getInt("time_format_week", 1) == 0) {
                    mBind.tvDateTime.text =
                        monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                } else if (SharedPrefsUtils.getInt("time_format_week", 1) == 1) {
                    mBind.tvDateTime.text =
                        monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                } else {
                    mBind.tvDateTime.text =
                        monthArray[startTime - 1] + " " + startWeek + " " + currYear + "-" + monthArray[realTime - 1] + " " + endWeek + " " + currYear
                }
            }
        }
    }

    /**
     * 设置月份
     */
    fun setMonthTime(currDate2: Date) {
        //判断是否需要精确到天
        if (shortTimeType){
            toChangeTimeModel(2,currDate2)
            return
        }
        // Stores the date and fires the listener; reached only outside short mode because of the
        // early return above.
        currDate = currDate2
        listener?.OnChage(currDate2)
        var month = DateUtils.getMonth(currDate)
        var year = DateUtils.getYear(currDate)
        val whatCanChange = arrayOf(
            OSportApplication.contextHolder.getString(com.dradanor.orunningplus.R.string.day),
            OSportApplication.contextHolder.getString(com.dradanor.orunningplus.R.string.week),
            OSportApplication.contextHolder.getString(com.dradanor.orunningplus.R.string.month)
        )
        // The array holds the localized day, week and month words; only the third, the month word,
        // is shown on the upper line.
        mBind.tvDateYear.text = whatCanChange[2]
        // The lower line shows the month name and year separated by three spaces. Example: month 7
        // shows monthArray[6] followed by the year.
        mBind.tvDateTime.text = monthArray[month - 1] +"   "+year
    }

    /**
     * Recolors both text lines, the two arrows and tvDateDay with the theme's navigation image
     * color; the date icon and the weekly and permission icons keep their own colors.
     */
    fun themeColor() {

        // With no theme color model, or no navigation image color in it, every view keeps the
        // colors from the layout.
        if (themeColor?.getNavImageColor() != null) {
            val appPackage = DateUtils.commonUtils.getAppPackageName(OSportApplication.contextHolder)
            // Two application package names are excluded by name, so in those apps the layout
            // colors stay in place.
            if (appPackage != "com.dradanor.fitness4kids" && appPackage != "com.abyxfit.abyxfitkiddo") {
                GeoLogUtils.logDebug("输出themeColor?.themeName=" + themeColor?.getThemeName())
                // The white and babyblue themes also keep the layout colors; any other theme name
                // gets the navigation image color on all five views below.
                if (themeColor?.getThemeName() != "white" && themeColor?.getThemeName() != "babyblue") {
                    mBind.tvDateYear.setTextColor(
                        CommonUtils.parseColorOrDefault(
                            themeColor?.getNavImageColor(),
                        )
                    )
                    mBind.tvDateTime.setTextColor(
                        CommonUtils.parseColorOrDefault(
                            themeColor?.getNavImageColor(),
                        )
                    )
                    mBind.imgDatePre
                        .setColorFilter(
                            CommonUtils.parseColorOrDefault(
                                themeColor?.getNavImageColor(),
                            )
                        )
                    mBind.imgDateNext
                        .setColorFilter(
                            CommonUtils.parseColorOrDefault(
                                themeColor?.getNavImageColor(),
                            )
                        )

                    mBind.tvDateDay.setTextColor(
                        CommonUtils.parseColorOrDefault(
                            themeColor?.getNavImageColor(),
                        )
                    )
                }

            }

        }

    }

}
