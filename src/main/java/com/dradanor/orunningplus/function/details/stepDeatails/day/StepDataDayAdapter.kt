/*
 * Binds each StepLastBean into a cell one seventh of the screen wide. The cell shows pressure as
 * percentage text and circular progress, recolours the indicator for type 2 entries, and tints
 * both texts from a colour model copied once at construction.
 */
package com.dradanor.orunningplus.function.details.stepDeatails.day

import android.graphics.Color
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.jieli.component.utils.ComponentUtils
import com.just.agentweb.R
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.StepLastBean
import com.dradanor.orunningplus.utils.GeoLogUtils

import java.util.ArrayList

class StepDataDayAdapter(layoutResId: Int, data: ArrayList<StepLastBean>?) :
    BaseQuickAdapter<StepLastBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Replacing the shared model later does not change this field, while assigning the field
     * directly takes effect on the next bind.
     */
    var colorModel: DataColorModel? = null

    init {
        colorModel = GeoLogUtils.instance.colorModel
    }

    /**
     * A null bean leaves the cell untouched, and a null holder turns every view update into a
     * no-op through safe calls.
     */
    override fun convert(helper: BaseViewHolder?, bean: StepLastBean?) {
        if (bean != null) {
            //平均每天
            val itemView = helper?.itemView
            itemView?.context?.resources?.displayMetrics?.let {
                // Integer division, e.g. 1080 px / 7 = 154 px per cell; if layoutParams is null,
                // no width is set.
                val width = it.widthPixels / 7
                itemView.layoutParams?.width = width
            }
            val progressBar: CircularProgressIndicator? = helper?.getView(ViewIds.progress_volume)
            // Only type 2 changes the indicator and track colours; other types leave them as they
            // are.
            if (bean.type == 2) { //睡眠进度条颜色修改
                progressBar?.setIndicatorColor(
                    ComponentUtils.getColorCompat(
                        OSportApplication.contextHolder,
                        ColorRes.purple_sleep_color
                    )
                )
                progressBar?.trackColor = ContextCompat.getColor(AppContextHolder.appContext,ColorRes.sleep_goals_cycle_bg)
            }
            // Zero or negative pressure clears the percentage text and progress.
            if (bean.pressure > 0) {
                // For example, pressure 75 shows "75%" and sets progress to 75.
                helper?.setText(ViewIds.tv_item_step, "${bean.pressure}%")
                progressBar?.setProgress(bean.pressure)
            } else {
                helper?.setText(ViewIds.tv_item_step, "")
                progressBar?.setProgress(0)
            }
            helper?.setText(ViewIds.tv_item_step_str, bean.str)
            // Text colours change only when both colorModel and its globalTextColor are non-null.
            if (null != colorModel) {
                val textColor = colorModel?.globalTextColor
                if (null != textColor) {
                    // A non-empty string goes through Color.parseColor, which throws
                    // IllegalArgumentException if unparseable; an empty one falls back to the
                    // white resource.
                    helper?.setTextColor(
                        ViewIds.tv_item_step, if (textColor != "" && !TextUtils.isEmpty(
                                textColor
                            )
                        ) Color.parseColor(textColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white)
                    )

                    // The label text gets the same colour choice.
                    helper?.setTextColor(
                        ViewIds.tv_item_step_str, if (textColor != "" && !TextUtils.isEmpty(
                                textColor
                            )
                        ) Color.parseColor(textColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white)
                    )
                }
            }

        }
    }

}
