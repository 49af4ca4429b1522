/*
 * Lists preset reward names vertically, reusing the task-name screen's layout and TaskNameAdapter.
 * Item clicks go to a DispatchListener with code 7. The back and confirm buttons use
 * AwardNameEditClickListener codes 0 and 1. Only the title bar background follows the theme.
 */
package com.dradanor.orunningplus.function.childAward

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.just.agentweb.R
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityTaskNameEditBinding
import com.dradanor.orunningplus.function.childTask.TaskNameAdapter
import com.dradanor.orunningplus.utils.ShareUtils
import res.StringRes

class AwardNameEditActivity : BaseActivity<ActivityTaskNameEditBinding>() {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Starts at -1, below every valid list position.
     */
    var selectedIndex: Int = -1

    /**
     * Ten localized names, resolved through ShareUtils once, when the activity object is
     * constructed, and passed to the adapter in this order.
     */
    val nameList = arrayListOf(
        ShareUtils.getAppString(StringRes.reward_name_bake_dessert),
        ShareUtils.getAppString(StringRes.reward_name_buy_new_toy),
        ShareUtils.getAppString(StringRes.reward_name_buy_new_clothes),
        ShareUtils.getAppString(StringRes.reward_name_day_at_amusement_park),
        ShareUtils.getAppString(StringRes.reward_name_go_swimming),
        ShareUtils.getAppString(StringRes.reward_name_play_outside),
        ShareUtils.getAppString(StringRes.reward_name_play_a_game),
        ShareUtils.getAppString(StringRes.reward_name_trip_to_zoo),
        ShareUtils.getAppString(StringRes.reward_name_family_vacation),
        ShareUtils.getAppString(StringRes.reward_name_eat_out),
    )

    override fun getLayoutId(): Int = LayoutIds.activity_task_name_edit

    override fun initInfo() {
    }

    override fun initView() {
        // An empty navBackColor gives a white bar, while a null one leaves the layout's own colour
        // in place.
        if(themeColor?.navBackColor != null) {
            mBind.viewTitleBar.setBackgroundColor(if (themeColor?.navBackColor != "" && !TextUtils.isEmpty(
                    themeColor?.navBackColor
                )
            ) Color.parseColor(
                themeColor?.navBackColor
            ) else Color.WHITE)
        }
        mBind.btnBack.setOnClickListener(AwardNameEditClickListener(this, 0))

        mBind.btnConfirm.setOnClickListener(AwardNameEditClickListener(this, 1))

        mBind.rvTaskName.layoutManager = LinearLayoutManager(this)
        val adapter = TaskNameAdapter(LayoutIds.item_task_name, nameList)
        adapter.setOnItemClickListener(DispatchListener(this, 7))
        // Binds the adapter to this RecyclerView so that the adapter holds a reference to the list
        // it feeds.
        adapter.bindToRecyclerView(mBind.rvTaskName)
        mBind.rvTaskName.adapter = adapter
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }


}
