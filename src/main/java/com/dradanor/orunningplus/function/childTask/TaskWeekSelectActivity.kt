/*
 * Lets the user pick weekdays for a task: the incoming "weekStr" marks rows as selected, a
 * RecyclerView shows them through TaskWeekAdapter, item taps go to DispatchListener code 11 and
 * the two buttons to TaskWeekSelectClickListener codes 0 and 1. The adapter is given weekItems
 * itself, so the selection flags set here and the ones the adapter displays live on the same
 * objects.
 */
package com.dradanor.orunningplus.function.childTask

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.debug.BleLogHelper
import com.just.agentweb.R
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityTaskWeekBinding
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import res.StringRes

class TaskWeekSelectActivity : BaseActivity<ActivityTaskWeekBinding>() {

    @JvmField
    val weekBuilder: StringBuilder = StringBuilder()
    /**
     * Fixed order Sunday to Saturday; a row's position here is the position of its character in
     * the week string.
     */
    @JvmField
    val weekItems: ArrayList<TaskWeekModel> =
        arrayListOf(
            TaskWeekModel(ShareUtils.getAppString(StringRes.longsunday)),
            TaskWeekModel(ShareUtils.getAppString(StringRes.longmonday)),
            TaskWeekModel(ShareUtils.getAppString(StringRes.longtuesday)),
            TaskWeekModel(ShareUtils.getAppString(StringRes.longwednesday)),
            TaskWeekModel(ShareUtils.getAppString(StringRes.longthursday)),
            TaskWeekModel(ShareUtils.getAppString(StringRes.longfriday)),
            TaskWeekModel(ShareUtils.getAppString(StringRes.longsaturday))
        )

    override fun getLayoutId(): Int {
        return LayoutIds.activity_task_week
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    override fun initView() {
        // The background is changed only when the theme has navBackColor; an empty one falls back
        // to white.
        if (getThemeColor()?.navBackColor != null) {
            val navBackColor = getThemeColor()?.navBackColor
            getMBind().c.setBackgroundColor(
                if (navBackColor?.isNotEmpty() == true && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ContextCompat.getColor(this, R.color.white)
            )
        }

        var weekStr = intent.getStringExtra("weekStr")

        BleLogHelper.logTwoStrings("传递的字符串：", weekStr)

        // builder is the same list object as weekItems, not a copy.
        var builder = weekItems

        // Character i of weekStr sets row i: "1" selects, anything else clears, so "0100010"
        // selects Monday and Friday. A null or empty string leaves the rows as constructed.
        if (!weekStr.isNullOrEmpty() && weekStr?.isNotEmpty() == true) {
            for (index in weekStr.indices) {
                val singleStr = weekStr[index]
                builder[index].isSelected = singleStr.toString() == "1"
            }
        }
        GeoLogUtils.logDebug(builder.toString())

        getMBind().d.layoutManager = LinearLayoutManager(this)
        var inputAdapter =
            TaskWeekAdapter(LayoutIds.item_task_name, builder)
        inputAdapter.setOnItemClickListener(DispatchListener(this, 11))
        getMBind().d.adapter = inputAdapter


        getMBind().a.setOnClickListener(TaskWeekSelectClickListener(this, 0))
        getMBind().b.setOnClickListener(TaskWeekSelectClickListener(this, 1))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
