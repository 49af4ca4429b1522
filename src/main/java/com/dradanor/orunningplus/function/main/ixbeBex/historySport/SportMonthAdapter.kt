/*
 * Shows one expandable row per month of sport history. Each bind sums that month's sessions into
 * the adapter's total fields, writes distance, duration, session count and calories into the
 * header, and builds a fresh nested list of sessions. Tapping the arrow flips the month's select
 * flag and rebinds that row, which shows or hides the nested list. Tapping a session hands it to
 * trajectoryConfig. Optional theme colours are applied to the labels first.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.historySport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportYearData
import com.dradanor.orunningplus.function.contact.ContactCallbackDispatcher
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

class SportMonthAdapter(
    val monthList: ArrayDeque<SportYearData>,
    val trajectoryConfig: CallbackDispatcher,
    val sportDataCallback: ContactCallbackDispatcher
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These four totals are overwritten on every bind, so they hold the figures of whichever month
     * was bound last, not of the whole list.
     */
    var totalMileage: Float = 0f
    var totalDuration: Long = 0
    var totalSessions: Int = 0
    var totalCalories: Float = 0f
    val colorModel = AppLogger.type4.colorModel
    override fun getItemCount(): Int {
        return monthList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val monthHolder = holder as MonthViewHolder
        // Colours are applied only when a colour model exists and its gray colour is not empty;
        // the month title takes the global colour, and the four labels take the gray one.
        if (colorModel != null && colorModel.grayTextColor != "") {
            val parseColorOrDefault =
                CommonUtils.parseColorOrDefault(colorModel.globalTextColor)
            holder.totalMonthText.setTextColor(parseColorOrDefault)
            holder.mileageTotalText.setTextColor(
                CommonUtils.parseColorOrDefault(
                    colorModel.grayTextColor
                )
            )
            holder.durationTotalText.setTextColor(
                CommonUtils.parseColorOrDefault(
                    colorModel.grayTextColor
                )
            )
            holder.sessionsTotalText.setTextColor(
                CommonUtils.parseColorOrDefault(
                    colorModel.grayTextColor
                )
            )
            holder.caloriesTotalText.setTextColor(
                CommonUtils.parseColorOrDefault(
                    colorModel.grayTextColor
                )
            )
        }
        val monthData = monthList[position]

        // 计算总里程
        totalMileage = monthData.data.map { it.distance }.sum()
        // Summing an empty month gives 0 for each figure, so a month with no sessions shows zeros
        // instead of failing.
        totalDuration = monthData.data.map { it.sportTime }.sum()
        totalSessions = monthData.data.size // 总次数是数据集合的大小
        totalCalories = monthData.data.map { it.calories }.sum()
        monthHolder.mileageText.text = CommonUtils.formatNumber(totalMileage, "0.00")
        // Duration is divided by 60 with integer division, so 150 becomes 2 and 59 becomes 0; a
        // zero or negative total is shown unchanged.
        if (totalDuration >0){
            totalDuration /= 60
        }
        monthHolder.durationText.text = totalDuration.toString()
        monthHolder.sessionsText.text = totalSessions.toString()
        monthHolder.caloriesText.text = CommonUtils.formatNumber(totalCalories, "0.00")
        if (monthData.select) {
            monthHolder.expandIcon.setImageResource(DrawableIds.pull_hidden)
            monthHolder.ixbeBexList.visibility = View.VISIBLE
        } else {
            monthHolder.expandIcon.setImageResource(DrawableIds.drop_down)
            monthHolder.ixbeBexList.visibility = View.GONE
        }
        // The listener captures this bind's position and month. Flipping select and notifying only
        // this position makes onBindViewHolder run again for it, which swaps the icon and the
        // nested list's visibility.
        monthHolder.expandIcon.setOnClickListener {
            monthData.select = !monthData.select
            notifyItemChanged(position)
        }
        val monthText = monthData.month

        monthHolder.monthTitle.text = monthText
        // A new adapter and layout manager are created on every bind, and the adapter is backed
        // directly by the month's own session list.
        val limit_adapter  = IxbeBexAdapter(LayoutIds.item_limit_history_sport, monthData.data)

        monthHolder.ixbeBexList.adapter = limit_adapter
        monthHolder.ixbeBexList.layoutManager =
            LinearLayoutManager(monthHolder.itemView.context)

        // A tapped session opens its details.
        limit_adapter.setOnItemClickListener { _, _, positions ->
            trajectoryConfig(monthData.data[positions])
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.item_limit_sport, parent, false)
        return MonthViewHolder(view)

    }

    /**
     * Views are looked up once per inflated row and reused across every bind of that holder.
     */
    class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val monthTitle: ThemeTextView = view.findViewById(ViewIds.tv_str_month_total)
        val mileageText: ThemeTextView = view.findViewById(ViewIds.tv_mileage)
        val expandIcon: ImageView = view.findViewById(ViewIds.iv_select_sport)//是否展开收缩

        val durationText: ThemeTextView = view.findViewById(ViewIds.tv_sport_duration)
        val sessionsText: ThemeTextView = view.findViewById(ViewIds.tv_total_sessions)
        val caloriesText: ThemeTextView = view.findViewById(ViewIds.tv_total_calories)
        val ixbeBexList: RecyclerView = view.findViewById(ViewIds.rv_limit_sport)
        val totalMonthText: ThemeTextView = view.findViewById(ViewIds.tv_str_month_total)
        val mileageTotalText: ThemeTextView = view.findViewById(ViewIds.tv_sport_mileage)
        val durationTotalText: ThemeTextView = view.findViewById(ViewIds.tv_totals_duration)
        val sessionsTotalText: ThemeTextView = view.findViewById(ViewIds.tv_sessions)
        val caloriesTotalText: ThemeTextView = view.findViewById(ViewIds.tv_caloriess)
    }
}
