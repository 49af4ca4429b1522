/*
 * Binds one type tab per SportTypeBean. A selected item shows its line and the tab bar's selected
 * colour, while any other item hides the line and uses the unselected colour. The type code then
 * picks the label.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportTypeBean
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import res.StringRes

class SelectSportAdapter(layoutResId: Int, data: MutableList<SportTypeBean>?) :
    BaseQuickAdapter<SportTypeBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SportTypeBean) {
        val line = helper.getView<View>(ViewIds.view_line)
        val tvType = helper.getView(ViewIds.tv_select_type) as ThemeTextView
        // The model is fetched on every bind. If the model or the chosen colour is null,
        // setTextColor is skipped and the view keeps its current colour.
        val _themeColorModel = CommonUtils.getThemeColorModel()
        if (item.isSelect()) {
            line.setVisibility(View.VISIBLE)
            _themeColorModel?.getTabbarSelectColor()?.apply {
                tvType.setTextColor(CommonUtils.parseColorOrDefault(this))
            }
        } else {
            line.setVisibility(View.GONE)
            _themeColorModel?.getTabbarUnselectColor()?.apply {
                tvType.setTextColor(CommonUtils.parseColorOrDefault(this))
            }
        }
        // Type 100 is labelled as the activity plan, and 1, 2, 4, 5 and 6 match the sports
        // ManagerSportActivity offers. Any other code sets no text.
        when (item.getType()) {
            100 -> {
                helper.setText(ViewIds.tv_select_type, StringRes.activity_plan)
            }
            1 -> {
                helper.setText(ViewIds.tv_select_type, StringRes.sport_type_walk)
            }
            2 -> helper.setText(ViewIds.tv_select_type, StringRes.sport_type_run)
            4 -> helper.setText(ViewIds.tv_select_type, StringRes.sport_type_hiking)
            5 -> helper.setText(ViewIds.tv_select_type, StringRes.sport_type_cross_run)
            6 -> helper.setText(ViewIds.tv_select_type, StringRes.sport_type_cycing)
        }
    }
}
