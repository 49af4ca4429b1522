/*
 * Shows the entry screen for one business-card platform, chosen by the "BusinessCardType" intent
 * extra, which also sets the toolbar title. It applies the same theme coloring as
 * BusinessCardActivity. The card image, help link and confirm button each get a CardActionListener
 * with index 0, 1 or 2. Two paths run a BackgroundTask on the UI thread: an activity result with
 * requestCode 2, and an event bus message keyed "set_name_card_type_return". The event bus
 * registration made in initView is released in onDestroy, so events arrive only between those two
 * calls.
 */
package com.dradanor.orunningplus.function.businessCard

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWechatBusinessCardBinding
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.ThemeManager
import com.dradanor.orunningplus.utils.ThemeSettings
import app.card.CardActionListener
import app.debug.BleLogHelper
import event.EventMessage
import app.helpers.SharedHelpers
import app.callbacks.Subscribe
import app.tasks.BackgroundTask
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class WechatBusinessCardActivity : BaseActivity<ActivityWechatBusinessCardBinding>() {
    var cardTitle: String? = null
    /**
     * Platform index using the same 0 to 8 numbering as BusinessCardActivity. Both 8 and any
     * unknown value are treated as the "other" card.
     */
    var businessCardType = 8
    /**
     * Only results returned with this code are handled in onActivityResult; other codes go
     * straight to the superclass.
     */
    val requestCode = 2

    override fun getLayoutId(): Int {
        return LayoutIds.activity_wechat_business_card
    }

    override fun initInfo() {

    }

    override fun initData() {

    }

    override fun initView() {
        // A missing extra falls back to 8, which gives the "other" title.
        businessCardType = intent.getIntExtra("BusinessCardType", 8)

        initToolbar(
            mBind.includeToolbar,
            AppContextHolder.getAppContext().getString(StringRes.notification_other),
            true
        )
        // Replaces the title just set by initToolbar. Values outside 0 to 7 keep the "other"
        // string.
        mBind.includeToolbar.tvTitle.text  = when(businessCardType){
            0 -> {getString(StringRes.notification_wechat)}
            1 -> {getString(StringRes.notification_qq)}
            2 -> {getString(StringRes.notification_facebook)}
            3 -> {getString(StringRes.notification_whatsapp)}
            4 -> {getString(StringRes.notification_x)}
            5 -> {getString(StringRes.notification_instagram)}
            6 -> {getString(StringRes.notification_line)}
            7 -> {getString(StringRes.notification_skype)}
            else -> {getString(StringRes.notification_other)}
        }
        // Must stay paired with unregisterEventBus in onDestroy. Otherwise the bus keeps a
        // reference to this finished activity and may keep delivering events to it.
        registerEventBus(this)



        if (getThemeColor()?.globalTextColor != null) {
            val themeManager = ThemeManager.instance
            val mode = ThemeSettings.getInstance().isBlackTheme
            if (getThemeColor()?.themeName != "white" || !mode) {
                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor == "" || TextUtils.isEmpty(navBackColor)) {
                        ContextCompat.getColor(this, R.color.white)
                    } else {
                        Color.parseColor(navBackColor) // 解析并应用颜色
                    })
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor == "" || TextUtils.isEmpty(navTextColor)) {
                        ContextCompat.getColor(this, R.color.white)
                    } else {
                        Color.parseColor(navTextColor) // 解析并应用颜色
                    })
            }

            mBind.tvLabel.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvDescription.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHint.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHint.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))



            if (getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.rootLayout.setBackground(gradientDrawable)
            }else{
                if (getThemeColor()?.themeName!=""){
                    mBind.rootLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                }
            }
        }



        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor == "" || TextUtils.isEmpty(navImageColor)) { // 检查颜色值是否为空
                    ContextCompat.getColor(this, R.color.white)
                } else {
                    Color.parseColor(navImageColor) // 解析并应用颜色
                })
        }

        mBind.ivCardImage.setOnClickListener(CardActionListener(this, 0))
        mBind.tvHelp.setOnClickListener(CardActionListener(this, 1))
        mBind.tvConfirm.setOnClickListener(CardActionListener(this, 2))
        // The confirm button starts disabled; in this class it is only styled.
        mBind.tvConfirm.isEnabled = false
        // Assigning flags replaces every paint flag, anti-aliasing included, so the next line
        // turns anti-aliasing back on after setting the underline.
        mBind.tvHelp.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBind.tvHelp.paint.isAntiAlias = true
        mBind.tvHelp.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.pickerview_timebtn_nor))
        SharedHelpers.getThemeColor(OSportApplication.contextHolder, R.color.white, mBind.tvConfirm)
        val logTag = LogTags.TAG
        BleLogHelper.logIntString(businessCardType, "输出type==") // 输出
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both checks must match, so a cancelled result or another request code is ignored here. A
        // null Intent passes a null Uri on to the task.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val editUri: Uri? = if (data != null) data.data else null
            // Activity.runOnUiThread runs the task at once when already on the main thread, which
            // is where onActivityResult is delivered.
            this.runOnUiThread(BackgroundTask(11, this, editUri))

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {

    }

    companion object {
        const val wechatType = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the event subscription started in initView.
        unregisterEventBus(this)
    }


    /**
     * Every EventMessage reaches this method, but only the "set_name_card_type_return" key
     * triggers work. ThreadMode.MAIN delivers on the main thread, so runOnUiThread runs the task
     * immediately rather than queuing it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.key == "set_name_card_type_return") {
            this.runOnUiThread(BackgroundTask(12, event, this))
        }
    }
}
