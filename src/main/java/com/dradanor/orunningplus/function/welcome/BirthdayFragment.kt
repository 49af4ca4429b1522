/*
 * Builds a birthday picker from three wheel views for day, month and year, and attaches
 * BirthdayClickListener with indices 0 and 1 to two other views. initView fills the wheel lists
 * and gives each wheel its own selection listener. The month and year listeners also receive the
 * list that their wheel shows. The fields selectedDay, selectedMonth, defaultYear and maxYear hold
 * the picker's starting state and limits. When a navigation background colour is set, the same
 * method then recolours the header texts and backgrounds from the theme colours.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.core.TaskHolder
import app.dispatch3.Dispatcher
import app.welcome.BirthdayClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentBirthdayBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.toColorInt
import com.dradanor.orunningplus.view.pickerView.adapter.ArrayWheelAdapter
import java.util.Date
import res.StringRes
import schema.MultiTypeCallback

class BirthdayFragment : com.dradanor.orunningplus.base.BaseFragment<FragmentBirthdayBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_birthday
    }

    override fun viewResume() {
    }

    override fun initInjector() {
    }

    /**
     * userInfo and useDefaultTheme are read once, when the fragment object is constructed, not
     * each time the view is built.
     */
    val userInfo = HealthDataManager.getUserInfo()
    val useDefaultTheme = ThemeSettings.getInstance().isDefaultTheme()

    var selectedDay = 1
    /**
     * With Y as the current year, the year wheel opens on Y-18. That entry exists in the list only
     * while Y-18 is at least 1930.
     */
    var defaultYear = com.dradanor.orunningplus.utils.DateUtils.getYear(Date()) - 18

    /**
     * This is the latest year offered, three before the current one, and the year list ends here.
     */
    val maxYear = com.dradanor.orunningplus.utils.DateUtils.getYear(Date()) - 3

    /**
     * The month and day selections start at 1, which matches the first wheel entries: the first
     * month name and "01".
     */
    var selectedMonth = 1

    override fun initView() {
        mBind.c.setOnClickListener(BirthdayClickListener(this, 0))

        mBind.b.setOnClickListener(BirthdayClickListener(this, 1))

        mBind.e.a.setImageResource(DrawableIds.progress_1_select)
        mBind.e.c.setTextColor(getBGGrayColor())
        mBind.e.d.setTextColor(getTextColor())
        mBind.e.b.setTextColor(getBGGrayColor())

        val monthArray = arrayListOf(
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
            ShareUtils.getAppString(StringRes.longdecember)
        )
        val dayArray = arrayListOf<String>()
        val yearArray = arrayListOf<String>()
        val minYear = 1930
        // Days 1 through 31 are padded to two digits, giving "01" to "31". The day wheel always
        // shows 31 entries whatever the month, and the same list is handed to the month wheel's
        // listener.
        for (i in 1 until 32) {
            val date = if (i < 10) {
                "0$i"
            } else {
                "$i"
            }
            dayArray.add(date)
        }

        // There is one entry per year from 1930 to maxYear inclusive, so index k holds year
        // 1930+k.
        for (i in minYear..maxYear) {
            val s = "$i"
            yearArray.add(s)
        }

        mBind.f.setTextXOffset(10)
        mBind.f.setLineSpacingMultiplier(2.0f)
        mBind.f.setDividerType(com.dradanor.orunningplus.view.wheelView.view.MyWheelView.DividerType.FILL)
        mBind.f.setTextColorCenter(getIconColor())
        mBind.f.setCurrentItem(0)
        mBind.f.setAdapter(ArrayWheelAdapter(dayArray))
        // Day selections go to MultiTypeCallback with this fragment and code 6.
        mBind.f.setOnItemSelectedListener(MultiTypeCallback(this, 6))

        mBind.h.setTextXOffset(10)
        mBind.h.setLineSpacingMultiplier(2.0f)
        mBind.h.setDividerType(com.dradanor.orunningplus.view.wheelView.view.MyWheelView.DividerType.FILL)
        mBind.h.setTextColorCenter(getIconColor())
        mBind.h.setCurrentItem(0)
        mBind.h.setAdapter(ArrayWheelAdapter(monthArray))
        // The month listener gets dayArray as well as the fragment.
        mBind.h.setOnItemSelectedListener(Dispatcher(3, this, dayArray))

        mBind.g.setTextXOffset(10)
        mBind.g.setLineSpacingMultiplier(2.0f)
        mBind.g.setCyclic(false)
        // The start index is computed rather than searched for. Since entry k is 1930+k,
        // defaultYear - 1930 = Y-1948 points at "Y-18" when Y is the current year.
        mBind.g.setCurrentItem(defaultYear - minYear)
        mBind.g.setDividerType(com.dradanor.orunningplus.view.wheelView.view.MyWheelView.DividerType.FILL)
        mBind.g.setTextColorCenter(getIconColor())

        mBind.g.setAdapter(ArrayWheelAdapter(yearArray))
        mBind.g.setOnItemSelectedListener(TaskHolder(3, this, yearArray))

        // The theme block runs only when a navigation background colour string is set. The
        // non-default-theme branch first sets white texts and a background from the first list
        // colour. It falls back to white when that colour is null or empty, since
        // TextUtils.isEmpty covers both. Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        if (getNavBackColor1() != "") {
            if (!useDefaultTheme) {
                mBind.d.setBackgroundColor(if (backGroundColorLists?.get(0) == "" || TextUtils.isEmpty(backGroundColorLists?.get(0))) ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(), R.color.white) else Color.parseColor(backGroundColorLists?.get(
                    0
                )))

                mBind.d.setTextColor(
                    ContextCompat.getColor(
                        OSportApplication.contextHolder.getAppContext(),
                        ColorRes.white_bg_color
                    )
                )

                mBind.e.d.setTextColor(ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(), R.color.white))
                mBind.e.c.setTextColor(ContextCompat.getColor(OSportApplication.contextHolder.getAppContext(), R.color.white))
                com.veepoo.protocol.OneLineHelpers.n(R.color.white, mBind.e.b)
            }

            // This runs after the white text settings above, so a global text colour overrides
            // them. When exactly two background colours are listed, a gets a left-to-right
            // gradient; with any other count it gets only the first colour.
            if (getglobalTextColor1() != "") {
                mBind.d.setTextColor(getglobalTextColor1().toColorInt())
                mBind.e.d.setTextColor(getglobalTextColor1().toColorInt())
                mBind.e.c.setTextColor(getglobalTextColor1().toColorInt())
                mBind.e.b.setTextColor(getglobalTextColor1().toColorInt())
                if (backGroundColorLists?.size == 2) {
                    val gd = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(backGroundColorLists?.get(0).toColorInt(), backGroundColorLists?.get(1).toColorInt())
                    )
                    mBind.a.background = gd
                } else {
                    mBind.a.setBackgroundColor(backGroundColorLists?.get(0).toColorInt())
                }
            }
        }
    }


    override fun lazyLoadData() {
    }
}
