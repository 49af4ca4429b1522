/*
 * Shows the current child's rewards in a two-column grid and marks each one by whether the child's
 * coins cover it. initView fills in the intro text, avatar, theme colours and grid once. onResume
 * then reloads the child's rewards from Realm and recomputes the coin balance, which the adapter
 * reads as it binds each row. The activity is its own coroutine scope backed by a MainScope, so
 * its launches run on the main thread until onDestroy cancels them. It listens on the event bus
 * from initView until onDestroy and refreshes the avatar when a matching event arrives.
 */
package com.dradanor.orunningplus.function.childAward

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.dravelio.callback.DispatchListener
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ChildRewardBean
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.databinding.ActivityChildAwardBinding
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.query
import com.dradanor.orunningplus.bean.ChildRedeemHistory
import com.dradanor.orunningplus.bean.ChildTaskBean
import com.dradanor.orunningplus.bean.ChildTaskHistoryBean
import event.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import kotlin.coroutines.CoroutineContext

/**
 * 奖励界面
 */
class AwardActivity : BaseActivity<ActivityChildAwardBinding>(), CoroutineScope {

    /**
     * Backs the adapter's data, because the same list instance is handed to AwardAdapter; onResume
     * clears and refills it in place rather than replacing it.
     */
    val rewardList = arrayListOf<ChildRewardBean>()

    private val historyList = arrayListOf<ChildRewardBean>()
    private var pendingSync = 0
    private var pendingRetry = 0
    private var pendingCount = 0
    lateinit var adapter: AwardAdapter

    /**
     * Supplies the Job and main dispatcher that coroutineContext returns, so cancel() in onDestroy
     * stops every launch this screen started.
     */
    private val scope = MainScope()
    override fun getLayoutId(): Int {
        return LayoutIds.activity_child_award
    }

    override fun initInfo() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The subscriber is sticky, so a children_main_message posted before this screen opened is
        // still delivered once registration happens here.
        registerEventBus(this)
        val patriarchMod = PatriarchBean().queryFirst { }
        // The intro string's %s placeholder gets the first stored PatriarchBean's name, or the
        // generic kids label when there is no record or its name is null.
        if (patriarchMod?.name != null) {
            mBind.tvIntroduction.text = OSportApplication.getAppContext().resources.getString(StringRes.task_rewards_introduct).replace("%s", patriarchMod.name!!)
        }else{
            mBind.tvIntroduction.text = OSportApplication.getAppContext().resources.getString(StringRes.task_rewards_introduct).replace("%s", OSportApplication.getAppContext().resources.getString(StringRes.home_kids))
        }
        loadAvatar()

        // Theme colours are applied only when navBackColor is non-empty; an empty title or intro
        // colour falls back to white, and Color.parseColor throws on a malformed colour string.
        if (themeColor.navBackColor != "") {
            mBind.viewTitleBar.setBackgroundColor(if (themeColor.navBackColor != "" && !TextUtils.isEmpty(
                    themeColor.navBackColor
                )
            ) Color.parseColor(
                themeColor.navBackColor
            ) else Color.WHITE)
            mBind.tvTitle.setTextColor(if (themeColor.globalTextColor != "" && !TextUtils.isEmpty(
                    themeColor.globalTextColor
                )
            ) Color.parseColor(
                themeColor.globalTextColor
            ) else Color.WHITE)
            mBind.tvIntroduction.setTextColor(if (themeColor.globalTextColor != "" && !TextUtils.isEmpty(
                    themeColor.globalTextColor
                )
            ) Color.parseColor(
                themeColor.globalTextColor
            ) else Color.WHITE)
        }
        // Exactly two background colours give a left-to-right gradient; otherwise only the first
        // is used as a solid colour, and a null list gives white because get(0) then yields null.
        if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {

            val g = (if (
                backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                    backGroundColorLists?.get(0)
                )
            ) Color.parseColor(
                backGroundColorLists?.get(0)
            ) else Color.WHITE)
            val g1 = (if (
                backGroundColorLists?.get(1) != "" && !TextUtils.isEmpty(
                    backGroundColorLists?.get(1)
                )
            ) Color.parseColor(
                backGroundColorLists?.get(1)
            ) else Color.WHITE)
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    g,
                    g1

                )
            )
            mBind.viewBackground.background = drawable

        } else {
            mBind.viewBackground.setBackgroundColor(if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                    backGroundColorLists?.get(0)
                )
            ) Color.parseColor(
                backGroundColorLists?.get(0)
            ) else Color.WHITE)
        }
        mBind.rvReward.layoutManager = GridLayoutManager(this, 2) // 两列
        adapter = AwardAdapter(LayoutIds.item_child_reward, rewardList)
        // Item clicks go through DispatchListener with this activity and code 4; the back and
        // history buttons use AwardClickListener codes 0 and 1.
        adapter.setOnItemClickListener(DispatchListener(this, 4))
        mBind.rvReward.adapter = adapter
        mBind.btnBack.setOnClickListener(AwardClickListener(this, 0))
        mBind.btnHistory.setOnClickListener(AwardClickListener(this, 1))
        // Posted to the main dispatcher, so it runs after initView returns; rewardList is still
        // empty here until the onResume launch refills it.
        launch {
            adapter.notifyDataSetChanged()
        }

    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        // Cancelling the MainScope drops any onResume reload that has not yet run.
        cancel()
    }

    fun loadAvatar() {
        mBind.ivDefaultAvatar.visibility = View.VISIBLE
        mBind.ivCustomAvatar.visibility = View.GONE
        // The stored value picks the avatar: "0" to "11" select preset01 to preset12 and return
        // early; anything else, including the default "12" used when nothing is stored, falls
        // through to the custom-avatar path.
        val result = SharedPrefsUtils.getString("avatar_selection", "12")

        when(result){
            "0" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
            "1" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset02)
            "2" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset03)
            "3" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset04)
            "4" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset05)
            "5" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset06)
            "6" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset07)
            "7" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset08)
            "8" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset09)
            "9" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset10)
            "10" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset11)
            "11" -> mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset12)
        }
        if(result == "0" || result == "1" || result == "2" || result == "3" ||
            result == "4" || result == "5" || result == "6" || result == "7" || result == "8"
            || result == "9" || result == "10" || result == "11"){
            return
        }

        val patriarch = PatriarchBean().queryFirst { }
        mBind.ivDefaultAvatar.visibility = View.GONE //隐藏默认头像
        mBind.ivCustomAvatar.visibility = View.VISIBLE //显示自定义头像

        val url = patriarch?.iconPath
        // A custom picture is loaded with Glide only when the patriarch has an iconPath and the
        // name_path flag is true; otherwise the default view is shown again with preset01, so
        // selection "12" with no patriarch record ends on preset01.
        if (url != null && SharedPrefsUtils.getBoolean("name_path", false)) {
            val context = OSportApplication.getAppContext()
            Glide.with(context).load(url).into(mBind.ivCustomAvatar)
        }else{
            mBind.ivDefaultAvatar.visibility = View.VISIBLE //显示默认头像
            mBind.ivCustomAvatar.visibility = View.GONE //隐藏自定义头像
            mBind.ivDefaultAvatar.setBackgroundResource(DrawableIds.portrait_preset01)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onGetEvent(event: EventMessage) {
        // For this tag the payload must be a PatriarchBean or the cast throws; the avatar reloads
        // only when that bean has a name, and loadAvatar then re-reads the stored record rather
        // than using this payload.
        when (event.tag) {
            "children_main_message" -> {
                val patriarch = event.payload as PatriarchBean
                if(patriarch.name != null){
                    loadAvatar()
                }
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Re-binds every item each time the screen comes back to the foreground, so redeem colours
        // follow the current coinBalance: the child's rewards, and the coins of its ticked tasks less those redeemed.
        launch {
            // A missing child_id reads as 0. Example: ticked tasks worth 5 and 10 coins and one
            // redemption of 8 give 15 - 8 = 7; a ticked task with no matching ChildTaskBean adds
            // 0, and the balance goes negative when redemptions exceed earnings.
            val childId = SharedPrefsUtils.getInt("child_id", 0).toLong()
            rewardList.clear()
            rewardList.addAll(ChildRewardBean().query { equalTo("userId", childId) })
            adapter.coinBalance = ChildTaskHistoryBean().query { equalTo("userId", childId); equalTo("isOpen", true) }
                .sumOf { done -> ChildTaskBean().queryFirst { equalTo("id", done.taskId) }?.coinNumber ?: 0 } -
                ChildRedeemHistory().query { equalTo("userId", childId) }.sumOf { it.coinNum }
            adapter.notifyDataSetChanged()
        }

    }
}
