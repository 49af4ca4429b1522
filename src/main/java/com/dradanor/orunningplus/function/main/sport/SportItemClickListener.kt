/*
 * Handles clicks for two lists of the sport fragment, with clickType choosing which. Type 0 serves
 * the sport-type picker: it stores the picked type on the fragment, shows its name, rebuilds the
 * type items, re-queries records for the selected date and closes the popup. Any other type serves
 * the record list. It posts the tapped record as a sticky event before opening the details screen,
 * so the event already exists when that screen starts.
 */
package com.dradanor.orunningplus.function.main.sport

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import app.callbacks.EventBus
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.databinding.FragmentSportBinding
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.utils.GeoLogUtils
import event.EventMessage

class SportItemClickListener(val fragment: SportFragment, val clickType: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Any value other than 0 takes the record branch, whose adapter items must be SportModel
        // or the cast fails.
        when (clickType) {
            0 -> {
                val sportModelItem = adapter?.getItem(position) as SportModelItem
                // Set first, because the query below reads fragment.sportType.
                fragment.sportType = sportModelItem.modelType
                GeoLogUtils.i("当前选中  position $position   sportModelItem $sportModelItem ")
                val binding = (fragment.mBind as FragmentSportBinding)
                binding.tvSportType.text = sportModelItem.modelTypeStr
                fragment.mPresenter.buildSportTypeItems()
                //按照当前的运动类型进行查询，并更新数据
                fragment.mPresenter.queryRecordsByDate(fragment.sportType, fragment.selectedDate)

                // Dismissed only when showing, so a click with the popup closed does nothing here.
                fragment.popupWindow.also { popup ->
                    if (popup.isShowing) popup.dismiss()
                }
            }
            else -> {
                val sportBean = adapter?.getItem(position) as SportModel
                GeoLogUtils.i("運動界面  sportBean  $sportBean")
                // A sticky post stays on the bus, so a subscriber that registers after this call
                // still receives it.
                EventBus.getDefault().postSticky(EventMessage("SPORT_DATE", sportBean))
                fragment.startTo(Intent(fragment.activity, SportDetailsActivity::class.java))
            }

        }
    }
}
