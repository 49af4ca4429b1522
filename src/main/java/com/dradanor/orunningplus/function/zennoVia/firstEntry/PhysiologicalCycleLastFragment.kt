/*
 * Lets the user pick the start date of their last period on three wheels (day, month and year),
 * then checks and stores it when the next button is tapped. initView themes the screen and seeds
 * the year, month and day fields. The wheel listeners overwrite those fields as the user scrolls,
 * and onClick reads the same fields. The picked date is parsed strictly and must lie before now;
 * it is then written in a blocking Realm write and saved with the settings manager before the next
 * page is shown. The back arrow goes to the previous page without saving.
 */
package com.dradanor.orunningplus.function.zennoVia.firstEntry

import com.dradanor.orunningplus.function.weight.DbWriteAction
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.db.model.MenstruationModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentAboutPhysiologicalCycleLastBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import com.dradanor.orunningplus.view.wheelView.view.MyWheelView
import com.veepoo.protocol.OneLineHelpers

import app.ui.listeners.PhysiologicalCycleLastTouchListener
import app.util2.PackageUtils
import app.database.RealmDatabase

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import res.StringRes

class PhysiologicalCycleLastFragment : BaseFragment<FragmentAboutPhysiologicalCycleLastBinding>(),
    View.OnClickListener {

    /**
     * Read once when the fragment object is constructed, not each time the view is created; if it
     * is null, the next button saves no settings.
     */
    val menstruationModel : MenstruationModel? = AccountManager.getSettingsManager().getMenstruationModel()

    /**
     * These are placeholders only: initView replaces all three before any wheel is built. From
     * then on the wheel listeners and onClick share them as the current selection.
     */
    var year = 2022
    var month = 6
    var day = 1
    override fun initView() {
        year = DateUtils.getYear(Date())
        month = DateUtils.getMonth(Date())
        day = OneLineHelpers.a()

        val theme = DateUtils.commonUtils
        // This package name is compared below to give the title bar and back icon fixed black and
        // white colors for one specific app package.
        val currentVersion = PackageUtils.getAppPackageName(OSportApplication.contextHolder, theme)

        // Theme colors are applied only when the global text color is non-empty; otherwise this
        // block leaves the views as they are.
        if (getglobalTextColor1() != "") {
            mBind.tvDescription.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.tvHint.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            if (getThemeColor()?.themeName == "white" && currentVersion == "com.dradanor.crivitwatch"){
                mBind.viewTitleBar.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black))
                mBind.tvTitle.setTextColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            }else{
                mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
                mBind.viewTitleBar.setBackgroundColor(CommonUtils.parseColorOrDefault(getNavBackColor1()))
            }

            // Exactly two background colors make a left-to-right gradient; any other count uses
            // the first entry as a solid color.
            if (getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)),
                )

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                mBind.viewBackground.background = gradientDrawable
            }else{
                mBind.viewBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        if (getnavImageColor1() != "") {
            mBind.ivMenstrualCycleLastBack.setColorFilter(CommonUtils.parseColorOrDefault(getnavImageColor1()))
        }
        // This runs after the nav image color filter above, so for this package the white tint is
        // applied last.
        if (currentVersion == "com.dradanor.crivitwatch"){
            ChildTaskUtils.setImageTint(R.color.white,mBind.ivMenstrualCycleLastBack)
        }

        // There are always 31 days, whatever the month; impossible dates such as 30 February are
        // caught only when the date is parsed in onClick.
        val days = ArrayList<String>()
        for (day in 1..31) {
            days.add(day.toString())
        }
        val months =  listOf(
            ShareUtils.getAppString(StringRes.longjanuary),
            ShareUtils.getAppString(StringRes.longfebruary),
            ShareUtils.getAppString(StringRes.longmarch),
            ShareUtils.getAppString(StringRes.longapril),
            ShareUtils.getAppString(StringRes.longmay),
            ShareUtils.getAppString(StringRes.longjune),
            ShareUtils.getAppString(StringRes.longjuly),
            ShareUtils.getAppString(StringRes.longaugust),
            ShareUtils.getAppString(StringRes.longseptember),
            ShareUtils.getAppString(StringRes.longoctober),
            ShareUtils.getAppString(StringRes.longnovember),
            ShareUtils.getAppString(StringRes.longdecember),
        )
        // Only the previous and the current year can be picked
        val years = ArrayList<String>()
        // For example, a current year of 2024 gives ["2023", "2024"].
        for (year in this.year - 1 .. this.year) {
            years.add(year.toString())
        }


        mBind.wheelDay.setTextXOffset(10)
        mBind.wheelDay.setLineSpacingMultiplier(2.0f)
        mBind.wheelDay.dividerType = MyWheelView.DividerType.FILL
        mBind.wheelDay.setTextColorCenter(getIconColor())
        // Wheel indexes start at 0 while day and month start at 1, hence the minus one here and
        // the plus one or list lookup in the listeners.
        mBind.wheelDay.currentItem = day - 1
        mBind.wheelDay.adapter = ArrayWheelAdapter(days)
        mBind.wheelDay.setOnItemSelectedListener {
            day = days[it].toInt()
        }

        mBind.wheelMonth.setTextXOffset(10)
        mBind.wheelMonth.setLineSpacingMultiplier(2.0f)
        mBind.wheelMonth.dividerType = MyWheelView.DividerType.FILL
        mBind.wheelMonth.setTextColorCenter(getIconColor())
        mBind.wheelMonth.currentItem = month - 1
        mBind.wheelMonth.adapter = ArrayWheelAdapter(months)
        mBind.wheelMonth.setOnItemSelectedListener {
            // Index 0 (January) becomes month 1, which matches the "MM" field parsed in onClick.
            month = it + 1
        }

        mBind.wheelYear.setTextXOffset(10)
        mBind.wheelYear.setLineSpacingMultiplier(2.0f)
        mBind.wheelYear.setCyclic(false)
        // The wheel is non-cyclic so the two years do not wrap around; index size - 1 selects the
        // current year.
        mBind.wheelYear.currentItem = years.size - 1
        mBind.wheelYear.dividerType = MyWheelView.DividerType.FILL
        mBind.wheelYear.setTextColorCenter(getIconColor())
        mBind.wheelYear.adapter = ArrayWheelAdapter(years)
        mBind.wheelYear.setOnItemSelectedListener {
            year = years[it].toInt()
            AppLogger.logDebug("年=$year")
        }
        AppLogger.logDebug("usernameFragment  init ")
        mBind.tvTitle.text =
            AppContextHolder.appContext.resources.getString(StringRes.settings_zennoVia)
        mBind.ivMenstrualCycleLastBack.setOnClickListener(this)
        mBind.ivMenstrualCyclePreviousLast.setOnClickListener(this)
        // All three wheels get the same touch listener type, told apart by 0 for day, 1 for month
        // and 2 for year.
        mBind.wheelDay.setOnTouchListener(PhysiologicalCycleLastTouchListener(this, 0))
        mBind.wheelMonth.setOnTouchListener(PhysiologicalCycleLastTouchListener(this, 1))
        mBind.wheelYear.setOnTouchListener(PhysiologicalCycleLastTouchListener(this, 2))
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_about_physiological_cycle_last
    }

    override fun initInjector() {

    }

    override fun viewResume() {

    }

    override fun lazyLoadData() {


    }



    /**
     * Dispatches on the view id; any id other than the two registered buttons falls through
     * without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_menstrual_cycle_last_back -> {
                showWelecomPrevious2()
            }

            ViewIds.iv_menstrual_cycle_previous_last -> {
                // For example, day 5, month 3 and year 2024 give "5-3-2024"; the numeric pattern
                // fields also accept single digits when parsing.
                val date = "$day-$month-$year"
                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                // Parsing is strict, so a day past the month's end (e.g. "31-2-2023") is rejected
                // and nothing is saved.
                simpleDateFormat.isLenient = false
                val dateobj = try {
                    simpleDateFormat.parse(date)
                } catch (e: ParseException) {
                    return
                }
                val toDate: Date = Date()
                // This is true only when now is later than midnight of the picked day. So today
                // itself passes, while tomorrow or any later day shows the toast instead of
                // advancing.
                if (toDate.compareTo(dateobj)>0){
                    // The date (in seconds) is set inside a blocking Realm write before the settings
                    // save. If menstruationModel is null, nothing is set or saved.
                    RealmDatabase.db.writeBlocking(DbWriteAction(23, this, dateobj))

                    menstruationModel?.let { AccountManager.getSettingsManager().saveMenstruationModel(it) }

                    showWelecomNext2()
                }else{
                    showToast(AppContextHolder.appContext.resources.getString(StringRes.select_future_date))

                }
                // Logged after both the saved branch and the rejected branch, but not when parsing
                // failed, because that path has already returned.
                ChildTaskUtils.logWithDate("bt_skipsaveuser  next", dateobj)
            }
        }
    }





}
