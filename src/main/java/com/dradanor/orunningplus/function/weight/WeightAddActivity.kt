/*
 * Screen for entering one weight reading with a date and time. initView applies theme colours,
 * shows the date in the user's chosen order, sets picker listeners on the date, weight and time
 * fields and a save action on the toolbar. It then seeds the time and weight from the first record
 * of a descending WeightModel query. onResume reformats weightValue, which is held in kilograms,
 * into kg, pounds or stones. The activity is its own coroutine scope on MainScope; onDestroy
 * cancels it and undoes the event-bus registration made in initView.
 */
package com.dradanor.orunningplus.function.weight

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.database.RealmDatabase
import app.reminder.ViewHelper
import app.util2.PackageUtils
import com.dradanor.orunningplus.utils.DecimalFormats
import com.just.agentweb.R
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWeightAddBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.DateFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import io.realm.kotlin.query.Sort
import res.StringRes
import text.Concat
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.CoroutineContext

class WeightAddActivity : BaseActivity<ActivityWeightAddBinding>(), CoroutineScope {

    /**
     * Placeholder pattern only: setDisplayDate always replaces it before formatting, so it is
     * never used to format.
     */
    private var dateFormat = "YYYY-MM-DD"


     /**
      * Hour and minute of the first queried record, left at 0 when the table has no rows. initView
      * copies them into selectedHour and selectedMinute and shows them as HH:mm.
      */
     private var lastHour:Int?=0


    private var lastMinute:Int?=0

    var selectedHour = 0

    var selectedMinute = 0

    /**
     * Backs coroutineContext, so coroutines launched on this activity run on the main dispatcher
     * until onDestroy cancels them.
     */
    private val scopeContext = MainScope()


    /**
     * Both start as colour resource IDs. initView replaces them with resolved ARGB colours, taken
     * from the theme when it defines globalTextColor and from resources otherwise.
     */
    var primaryColor = ColorRes.colorPrimary
    var dateTextColor = ColorRes.white_date_text_color
    /**
     * Read once when the activity is constructed, so a unit change made elsewhere only shows in a
     * new instance. 1 is lb and 2 is st; any other value falls through to kg.
     */
    val unitType =
        SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", DEFAULT_UNIT_INDEX)
    var selectedDate = Date()
    /**
     * The time_format preference picks the order: 0 is year-month-day, 1 is year-day-month, 2 is
     * month-day-year, and any other value, including the default 3, is day-month-year. The date is
     * also kept as selectedDate.
     */
    fun setDisplayDate(data: Date) {
        dateFormat =  if(SharedPrefsUtils.getInt( "time_format", 3) == 0){
            "yyyy-MM-dd"
        }else if(SharedPrefsUtils.getInt( "time_format", 3) == 1){
            "yyyy-dd-MM"
        }else if(SharedPrefsUtils.getInt( "time_format", 3) == 2){
            "MM-dd-yyyy"
        }else{
            "dd-MM-yyyy"
        }
        mBind.tvDate.text = DateFormatUtils.formatDate(dateFormat, data)

        selectedDate = data
    }
    // Shows the stored kilogram value in the unit chosen in the settings (0 = kg, 1 = lb, 2 = st)
    fun  refreshWeightText(){

        if (unitType == 1) {

            mBind.tvWeight.text = DecimalFormats.round(weightValue * 2.2045856f, "0.0").toString()
            mBind.tvUnit.text =
                AppContextHolder.getContext().resources.getString(StringRes.lb)
        } else if (unitType == 2) {
            // lbVaule % 14 is the pound remainder left after whole stones. For example, 82.5 kg
            // gives 181.88 lb, which is 12 whole stones and a remainder of 13.88.
            val lbVaule = weightValue * 2.2045856f
            val checkVaule = lbVaule % 14
            // Only remainders beyond 9 lb, which need two digits, take this branch. Smaller ones
            // go to formatScaled with the remainder and the whole-stone count.
            if (checkVaule.toString().toFloat() > 9f || checkVaule.toString().toFloat() < -9f) {
                // Packs the remainder into the hundredths. For example, 81 kg is 178.57 lb, with
                // 12 stones and a remainder of 10.57, so stVaule is 12.1057 before the "0.00"
                // rounding.
                val stVaule = (lbVaule - checkVaule) / 14 + checkVaule / 100
                // Remainders from 9.5 to under 10.5 take a fixed ".10" suffix instead of the two-digit
                // fraction.
                if (checkVaule >= 9.5f && checkVaule < 10.5f) {
                    PackageUtils.setTextWithSuffix((stVaule).toInt(),".10", mBind.tvWeight)
                } else {
                    mBind.tvWeight.text = DecimalFormats.round(stVaule, "0.00").toString()
                }
                // Runs after the text set above and overwrites it. A remainder over 13 lb is shown
                // as the next whole stone with ".0", so 82.5 kg is passed as 13.
                if (checkVaule > 13f) {
                    PackageUtils.setTextWithSuffix((stVaule).toInt() + 1,".0", mBind.tvWeight)
                }
            } else {
                mBind.tvWeight.text = ViewHelper.formatScaled(checkVaule,10,(lbVaule - checkVaule) / 14, "0.0").toString()

            }
            mBind.tvUnit.text = "st"
        } else {
            mBind.tvWeight.text =
                DecimalFormats.round(weightValue, "0.0").toString()
            mBind.tvUnit.text = AppContextHolder.getContext().resources.getString(StringRes.kg)
        }
    }
    override fun initData() {

    }
    /**
     * Kilograms. It is 60 until initView loads the weight of the first queried record.
     */
    var weightValue = 60f
    override fun initInfo() {

    }

    override fun getLayoutId(): Int = LayoutIds.activity_weight_add


    override fun initView() {
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus(this)
        if (getThemeColor()?.globalTextColor != null) {

            val themeEnabled = DateUtils.getThemeSetting().isEnabled()
            // The toolbar background and title take the nav colours unless the white theme is
            // active with the theme setting enabled. A null or empty nav colour falls back to
            // white. Any other value must be a string that Color.parseColor accepts, or the call
            // throws.
            if (getThemeColor()?.themeName != "white" || !themeEnabled) {
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(getThemeColor()?.navBackColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE })
                mBind.includeToolbar.tvTitle.setTextColor(getThemeColor()?.navTextColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE })
            }
            // The white theme under one specific package name forces white right-hand text and a
            // white back arrow. Otherwise the right-hand text follows navTextColor.
            if (getThemeColor()?.themeName == "white" && packageName == "com.dradanor.crivitwatch") {
                mBind.includeToolbar.tvRight.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.getContext(),
                        R.color.white
                    )
                )
                ChildTaskUtils.setImageTint(R.color.white, mBind.includeToolbar.ivBack)


            } else {
                mBind.includeToolbar.tvRight.setTextColor(getThemeColor()?.navTextColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE })
            }

            mBind.tvWeightTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvDateTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvUnit.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvDate.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTime.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvWeight.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // A gradient needs exactly two entries. Any other size uses the first entry as a flat
            // colour.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val colors =
                    intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
                )
                mBind.viewBackground.setBackground(gradientDrawable)

            } else {
                mBind.viewBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }

        }
        // A null navImageColor also passes this check and, through the let fallback, tints the
        // back arrow white.
        if (getThemeColor()?.navImageColor != "") {
            if((getThemeColor()?.themeName ?: "") != "white"){
                mBind.includeToolbar.ivBack.setColorFilter(getThemeColor()?.navImageColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE })
            }
        }
        // Shows the raw default before the database read below. refreshWeightText in onResume
        // rewrites it in the chosen unit using the loaded value.
        mBind.tvWeight.text = ""+ weightValue
        setDisplayDate(selectedDate)


            if(getThemeColor()?.globalTextColor != null){


                primaryColor = getThemeColor()?.mainColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE }
                dateTextColor = getThemeColor()?.globalTextColor.let { if (it != "" && !TextUtils.isEmpty(it)) Color.parseColor(it) else Color.WHITE }
            }else{
                primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
                dateTextColor = ContextCompat.getColor(
                    this,
                    ColorRes.white_date_text_color
                )
            }

        initToolbar(mBind.includeToolbar, getString(StringRes.weight_add_data), true)
        val h = getString(StringRes.time_unit_h)
        val min = getString(StringRes.minuteshort)
        val lists = ArrayList<String>()
        val lists1 = ArrayList<String>()
        val lists2 = ArrayList<String>()
        for (i in 3 until 13) {
            lists2.add((i * 10).toString())
        }
        // Builds 60 minute labels and, for the first 24 indices, the hour labels; both feed the
        // time picker below.
        for (i in 0 until 60) {
            lists1.add(if(i>9)com.jieli.component.utils.ComponentUtilsAliases.i(i) else Concat.of(i, "0"))
            if (i <  24) lists.add(if(i>9)com.jieli.component.utils.ComponentUtilsAliases.i(i) else Concat.of(i, "0"))
        }

    // Date and weight share one listener class, told apart by the second argument (0 for date, 1
    // for weight).
    mBind.tvDate.setOnClickListener(WeightPickerClickListener(this, 0))
    mBind.tvWeight.setOnClickListener(WeightPickerClickListener(this, 1))
        val currentAccountKey = com.jieli.component.utils.ComponentUtilsAliases.h()
        mBind.includeToolbar.tvRight.text =
            AppContextHolder.getContext().resources.getString(StringRes.reminders_save)
        mBind.includeToolbar.tvRight.setOnClickListener(
            com.google.android.material.snackbar.SharedClickListener(12, this, currentAccountKey)
        )
        // Seeds the time and weight from the first element of the descending-sorted WeightModel
        // results. With no rows, the defaults of 00:00 and 60 kg remain.
        val mElementList = helpers.findSorted(RealmDatabase.db
                            .query(WeightModel::class, "TRUEPREDICATE"), Sort.DESCENDING)
        //查询数据
        if(mElementList.isNotEmpty()) {
            // time is multiplied by 1000 because Date takes milliseconds.
            lastHour  = DateUtils.getHour(Date(mElementList.first().time*1000))
            lastMinute = DateUtils.getMinute(Date(mElementList.first().time*1000))
            weightValue = mElementList.first().weight
        }
        // %02d pads single digits, so an hour of 7 and a minute of 5 display as 07:05.
        mBind.tvTime.text = "${String.format("%02d", lastHour)+":"+String.format("%02d", lastMinute)}"
            selectedHour = lastHour!!
            selectedMinute = lastMinute!!
        mBind.tvTime.setOnClickListener(
            OptionsPickerClickListener(
                this,
               lists, lists1,
                h, min, 0
            )
        )
    }
    override fun onClick(v: View) {
    }

    override val coroutineContext: CoroutineContext
        get() = scopeContext.coroutineContext


    companion object {
        const val DEFAULT_UNIT_INDEX = 0

    }

    /**
     * cancel() cancels the MainScope behind coroutineContext, so no coroutine launched here
     * outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        cancel()
    }
    /**
     * Re-renders the weight in the chosen unit on every resume.
     */
    override fun onResume(){
        super.onResume()
        refreshWeightText()
    }
}
