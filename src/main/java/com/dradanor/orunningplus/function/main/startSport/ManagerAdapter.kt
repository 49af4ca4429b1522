/*
 * Binds one grid cell per sport code. The sign of the Int picks the action badge, and its absolute
 * value picks the sport icon and label. ManagerSportActivity builds two of these adapters, one
 * over its positive selected codes and one over the negative unselected codes, so one binding
 * serves both grids. The theme colour model is read once, when the adapter is created.
 */
package com.dradanor.orunningplus.function.main.startSport

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.GeoLogUtils
import res.StringRes

/**
 * The Int list goes straight to BaseQuickAdapter. Absolute values 1 to 16 are recognised, and any
 * other value leaves the icon and label views as they were.
 */
class ManagerAdapter(layoutResId: Int, data: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {
    /**
     * This is read once at construction and may be null, which is why convert uses a safe call on
     * it.
     */
    val themeColor = GeoLogUtils.dispatcherType4.getColorModel()

    /**
     * It is called for each bound cell: it first sets the add or delete badge, then maps the
     * absolute code to an icon and a string. Zero counts as unselected, so it gets the add badge
     * and then, matching no code, falls to the unknown branch.
     */
    override fun convert(holder: BaseViewHolder, item: Int) {
        // 正数为已选运动（显示删除），负数为未选运动（显示添加）
        if (item > 0) {
            holder.setImageResource(ViewIds.iv_del, DrawableIds.management_delete)
        } else {
            holder.setImageResource(ViewIds.iv_del, DrawableIds.management_add)
        }
        // Stripping the sign lets both grids share one lookup, so -4 and 4 both resolve to hiking.
        // Math.abs(Int.MIN_VALUE) stays negative, so that value matches no branch.
        val t = Math.abs(item)
        if (t == 1) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_walking)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_walk)
        } else if (t == 2) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_running)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_run)
        } else if (t == 3) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_runindoor)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_runindoor)
        } else if (t == 4) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_hiking)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_hiking)
        } else if (t == 5) {
            // Code 5 reuses the running icon, and only its label differs from code 2.
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_running)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_cross_run)
        } else if (t == 6) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_cycling)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_cycing)
        } else if (t == 7) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_swimming)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_swim)
        } else if (t == 8) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_badminton)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_badminton)
        } else if (t == 9) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_baseball)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_baseball)
        } else if (t == 10) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_basketball)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_basketball)
        } else if (t == 11) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_football)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_football)
        } else if (t == 12) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_skipping)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_skipping)
        } else if (t == 13) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_tabletennis)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_tabletennis)
        } else if (t == 14) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_volleyball)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_volleyball)
        } else if (t == 15) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_yoga)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_yoga)
        } else if (t == 16) {
            holder.setImageResource(ViewIds.iv_sport_icon, DrawableIds.management_tennis)
            holder.setText(ViewIds.tv_sport_type, StringRes.sport_type_tennis)
        } else {
            // This branch only logs. The cell keeps the badge set above but gets no icon or label
            // here.
            GeoLogUtils.debug("未知运动")
        }
        themeColor?.getGlobalTextColor()
    }
}
