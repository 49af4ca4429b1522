/*
 * Shows past breast check dates. initView tints the toolbar, back icon and background from the
 * current theme. It then loads every BreastHistoryTimeModel from Realm, keeps those whose day has
 * already begun and hands them to BreastHistoryAdapter in a vertical list. Each theme color string
 * here that is null or empty falls back to the white color resource.
 */
package com.dradanor.orunningplus.function.breast

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.database.RealmDatabase
import res.StringRes
import com.just.agentweb.R
import com.dradanor.db.model.BreastHistoryTimeModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBreastDetectionHistoryBinding
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import io.realm.kotlin.ext.query
import java.util.Calendar

/**
 * 乳房检测历史记录
 */
class BreastDetectionHistoryActivity :
    BaseActivity<ActivityBreastDetectionHistoryBinding>() {

    override fun getLayoutId(): Int = LayoutIds.activity_breast_detection_history

    override fun initInfo() {

    }

    override fun initData() {
    }

    override fun initView() {
        initToolbar(
            getMBind().includeToolbar,
            OSportApplication.getContext().getString(StringRes.breast_detection_history),
            true
        )

        // Theming runs only when the theme defines globalTextColor; the toolbar colors are skipped
        // only for a theme named white while the theme config is enabled.
        if (getThemeColor()?.globalTextColor != null) {
            val isValidThemeColor = CommonUtils.getThemeConfig().isEnabled()
            if (getThemeColor()?.themeName != "white" || !isValidThemeColor) {

                val navBackColor = getThemeColor()?.navBackColor
                getMBind().includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) {
                        Color.parseColor(navBackColor)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                )

                val navTextColor = getThemeColor()?.navTextColor
                getMBind().includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) {
                        Color.parseColor(navTextColor)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                )

            }


            // 设置页面渐变背景色
            if ((getBackGroundColorLists() != null) && (getBackGroundColorLists()?.size == 2)) {
                val startColor = getBackGroundColorLists()?.get(0)
                val startColorInt = if (startColor != "" && !TextUtils.isEmpty(startColor)) {
                    Color.parseColor(startColor)
                } else {
                    ContextCompat.getColor(this, R.color.white)
                }
                val endColor = getBackGroundColorLists()?.get(1)
                val gb = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        startColorInt,
                        if (endColor != "" && !TextUtils.isEmpty(endColor)) {
                            Color.parseColor(endColor)
                        } else {
                            ContextCompat.getColor(this, R.color.white)
                        }
                    )
                )
                getMBind().bgView.setBackground(gb)
            } else {
                val bgColor = getBackGroundColorLists()?.get(0)
                getMBind().bgView.setBackgroundColor(
                    if (bgColor != "" && !TextUtils.isEmpty(bgColor)) {
                        Color.parseColor(bgColor)
                    } else {
                        ContextCompat.getColor(this, R.color.white)
                    }
                )
            }

            //设置返回按钮颜色
            if (getThemeColor()?.navImageColor != "") {
                if (getThemeColor()?.themeName != "white") {

                    val navImageColor = getThemeColor()?.navImageColor
                    getMBind().includeToolbar.ivBack.setColorFilter(
                        if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) {
                            Color.parseColor(navImageColor)
                        } else {
                            ContextCompat.getColor(this, R.color.white)
                        }
                    )

                }
            }

        }

        getMBind().recyclerView.layoutManager = LinearLayoutManager(this)
        val realm = RealmDatabase.db

        // All stored entries are read with no sort, so they are listed in the order the query
        // returns them.
        val dataList =
            realm.query<BreastHistoryTimeModel>().find()
        AppLogger.logDebug("乳房检测历史：$dataList")

        val filterData = ArrayList<BreastHistoryTimeModel>()

        // Keep only the records whose day has already started
        for (item in dataList) {
            // Each entry's date is set on a fresh Calendar at 00:00 of that day; month - 1 turns
            // the stored 1 to 12 month into Calendar's zero-based one.
            val selectedCalendar: Calendar = Calendar.getInstance()
            selectedCalendar[Calendar.YEAR] = item.year
            selectedCalendar[Calendar.MONTH] =
                item.month - 1
            selectedCalendar[Calendar.DAY_OF_MONTH] =
                item.day
            selectedCalendar[Calendar.HOUR_OF_DAY] = 0
            selectedCalendar[Calendar.MINUTE] = 0

            val selectedTime: Long = selectedCalendar.time.time

            val currentTime: Long = System.currentTimeMillis()
            // An entry dated today passes once the current time is past its 00:00 mark, so today's
            // entry is shown and tomorrow's is not.
            if (currentTime >= selectedTime) {
                filterData.add(item)
            }
        }

        AppLogger.logDebug("filterData：" + filterData.size)


        // The adapter gets only the filtered list, so entries for days that have not begun never
        // appear.
        val adapter = BreastHistoryAdapter(LayoutIds.item_breast_history_time, filterData)

        getMBind().recyclerView.adapter = adapter
    }

    override fun onClick(v: View) {
    }
}
