/*
 * Offers a fixed set of reward icons in a three-column grid and tints its title bar from the
 * theme. Item clicks are routed through a DispatchListener with code 6. The back arrow is routed
 * through a DispatchClickListener with code 4. Both listeners receive this activity.
 */
package com.dradanor.orunningplus.function.childAward

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.just.agentweb.R
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAwardIconSelectBinding
import app.ui.listener.DispatchClickListener

class AwardIconSelectActivity : BaseActivity<ActivityAwardIconSelectBinding>() {

    /**
     * Fifteen drawable ids are given to the adapter as its data, so each grid position shows the
     * icon at the same index, and reordering this list changes which icon sits at a position.
     */
    val iconResIds = arrayListOf(
        DrawableIds.reward_allowance,
        DrawableIds.reward_art,
        DrawableIds.reward_ball,
        DrawableIds.reward_games,
        DrawableIds.reward_cycling,
        DrawableIds.reward_music,
        DrawableIds.reward_outdoor,
        DrawableIds.reward_outing,
        DrawableIds.reward_puzzle,
        DrawableIds.reward_school_supplies,
        DrawableIds.reward_tv,
        DrawableIds.reward_zoo,
        DrawableIds.reward_icecream,
        DrawableIds.reward_shopping,
        DrawableIds.reward_hamburger
    )

    override fun getLayoutId(): Int {
        return LayoutIds.activity_award_icon_select
    }

    override fun initInfo() {
    }

    override fun initView() {
        mBind.rvIcon.layoutManager = GridLayoutManager(this, 3) // 三列
        val adapter = AwardIconAdapter(LayoutIds.item_award_icon, iconResIds)
        adapter.setOnItemClickListener(DispatchListener(this, 6))
        mBind.rvIcon.adapter = adapter

        // The theme block runs only when navBackColor is non-null; inside it, an empty colour
        // string falls back to white and a malformed one makes Color.parseColor throw.
        if(themeColor?.navBackColor != null) {
            mBind.titleBar.toolbarBackground.setBackgroundColor(if (themeColor?.navBackColor != "" && !TextUtils.isEmpty(
                    themeColor?.navBackColor
                )) Color.parseColor(
                themeColor?.navBackColor
            ) else Color.WHITE)
            mBind.titleBar.tvTitle.setTextColor(if (themeColor?.globalTextColor != "" && !TextUtils.isEmpty(
                    themeColor?.globalTextColor
                )) Color.parseColor(
                themeColor?.globalTextColor
            ) else Color.WHITE)
        }
        mBind.titleBar.ivBack.setOnClickListener(DispatchClickListener(this, 4))
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }


}
