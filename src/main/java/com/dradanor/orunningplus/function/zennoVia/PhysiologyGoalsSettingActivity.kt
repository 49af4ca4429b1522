/*
 * Lets the user turn a menstrual-tracking feature on or off and shows its current mode, reading
 * and writing flags through SharedPrefsUtils. initView colours the screen from the active theme,
 * fills the cycle summary text, sets the switch and row visibility from the
 * "first_womens_health_button_open" flag, and links each row to a settings screen through
 * JumpHelper. Turning the switch on reverts it at once and asks for confirmation; turning it off
 * asks too, and Cancel re-checks it. The dialog buttons write flags and post EventBus messages,
 * which onGetEvent handles on the main thread by calling updateModeViews or unchecking the switch.
 * suppressSwitchDialog stops these code-driven switch changes from opening another dialog.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.PackageUtils
import app.callbacks.Subscribe
import com.just.agentweb.R
import com.dradanor.db.model.MenstruationModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPhysiologyGoalsSettingBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.UtilsHolder
import com.dradanor.orunningplus.view.CommonDialog
import event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import textutils.StringUtils
import res.StringRes

/**
 * Uses mBind plus the theme, toolbar and EventBus helpers that BaseActivity provides.
 */
class PhysiologyGoalsSettingActivity : BaseActivity<ActivityPhysiologyGoalsSettingBinding>() {
    /**
     * Read from the settings manager once, when the activity object is constructed.
     */
    @JvmField
    val menstruationModel: MenstruationModel = AccountManager.settingsManager.menstruationModel
    /**
     * Cleared when the enable dialog is cancelled, or when a back event arrives while the feature
     * is off. The enable dialog's Confirm button reads it to choose between the back path and the
     * normal path. Nothing in this class sets it back to true, so once it is cleared, every later
     * Confirm takes the back path.
     */
    @JvmField
    var toggleAllowed = true
    /**
     * True only while setZennoViaCheckedQuietly is running; the switch listener returns at once
     * while it is set.
     */
    private var suppressSwitchDialog = false

    /** Sets the switch without its change listener opening the dialog. */
    private fun setZennoViaCheckedQuietly(checked: Boolean) {
        // Setting isChecked to a new value calls the change listener before the setter returns, so
        // the flag must be raised first and lowered afterwards. Without it, reverting the switch
        // from inside the listener would open a second dialog.
        suppressSwitchDialog = true
        mBind.switchZennoVia.isChecked = checked
        suppressSwitchDialog = false
    }


    override fun getLayoutId(): Int = LayoutIds.activity_physiology_goals_setting

    override fun initInfo() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Must happen before any event can arrive for onGetEvent; onDestroy undoes it.
        registerEventBus(this)
        val appPackage = PackageUtils.getPackageName(
            OSportApplication.contextHolder,
            UtilsHolder.commonUtils
        )
        // Theme text and background colours are applied only when globalTextColor is non-null;
        // otherwise the layout's own colours stay.
        if (getThemeColor()?.globalTextColor != null) {
            mBind.tvSwitchTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvModeTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvPeriodTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvGoalTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvCycleAndMenstrual.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            //toolbar标题
            if (getThemeColor()?.themeName == "white" && appPackage == "com.dradanor.crivitwatch") {
                // For the "white" theme under that one package name, the toolbar gets a fixed
                // black background and a white title instead of navBackColor and navTextColor.
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.black
                    )
                )
                mBind.includeToolbar.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.white
                    )
                )
            } else {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navBackColor
                    )
                )
                mBind.includeToolbar.tvTitle.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navTextColor
                    )
                )
            }
            //渐变色背景
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                //二级渐变
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(
                                0
                            )
                        ),
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(
                                1
                            )
                        )
                    )
                )
                // With exactly two colours, the background is a left-to-right gradient from the
                // first colour to the second.
                mBind.backgroundLayout.background = gradientDrawable
            } else {
                // Any other count uses the first colour as a flat fill; a null list passes null to
                // parseColorOrDefault.
                mBind.backgroundLayout.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(
                            0
                        )
                    )
                )
            }
        }
        // The back icon is tinted with navImageColor unless that value is empty or the theme is
        // named "white". A null theme passes both checks, so parseColorOrDefault then gets null.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                mBind.includeToolbar.ivBack.setColorFilter(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.navImageColor
                    )
                )
            }
        }
        // For that package, a white tint is applied after the theme tint above.
        if (appPackage == "com.dradanor.crivitwatch") {
            ChildTaskUtils.setImageTint(R.color.white, mBind.includeToolbar.ivBack)
        }

        // Plain text substitution into the localized template: "%s" becomes cycleLength and "%d"
        // becomes periodLength. For example, a cycle of 28 and a period of 5 put "28" and "5" in
        // those places.
        mBind.tvCycleAndMenstrual
            .text = StringUtils.replace(
                StringUtils.replace(
                    com.jieli.component.utils.ComponentUtilsAliases.j(
                        OSportApplication.contextHolder,
                        StringRes.zennoVia_setting_cycleAndMenstrual,
                        "getString(...)"
                    ),
                    "%s",
                    AccountManager.settingsManager.menstruationModel.cycleLength.toString()
                ),
                "%d",
                AccountManager.settingsManager.menstruationModel.periodLength.toString()
            )
        // Both branches set the switch to the stored flag. This runs before the listener is
        // attached, so it opens no dialog.
        if (SharedPrefsUtils.getBoolean("first_womens_health_button_open", false)){
            mBind.switchZennoVia.isChecked = SharedPrefsUtils.getBoolean("first_womens_health_button_open", false)
        }else{
            mBind.switchZennoVia.isChecked = false
        }

        initToolbar(
            mBind.includeToolbar, getString(StringRes.physiological_menstruation_setting),
            true,
        )
        // Opens the cycle settings screen with an empty Bundle; the period row below opens the
        // same screen with EXTRA_OPEN_MENSTRUAL set to true.
        mBind.cycleItemLayout.setOnClickListener {
            JumpHelper.go(
                this,
                StoredSettings.Activity.MENSTRUAL_CYCLE_SETTINGS_ACTIVITY,
                Bundle()
            )
        }
        mBind.periodItemLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_OPEN_MENSTRUAL", true)
            JumpHelper.go(
                this,
                StoredSettings.Activity.MENSTRUAL_CYCLE_SETTINGS_ACTIVITY,
                bundle
            )
        }
        // Opens the goals screen with an empty Bundle.
        mBind.goalItemLayout.setOnClickListener {
            JumpHelper.go(
                this,
                StoredSettings.Activity.MENSTRUATION_GOALS_SETTING_ACTIVITY,
                Bundle()
            )
        }
        // The goal and period rows are shown only while the feature flag is on; onResume repeats
        // this check.
        if (SharedPrefsUtils.getBoolean("first_womens_health_button_open", false)){
            mBind.goalItemLayout.visibility= View.VISIBLE
            mBind.periodItemLayout.visibility= View.VISIBLE
        }else{
            mBind.goalItemLayout.visibility= View.GONE
            mBind.periodItemLayout.visibility= View.GONE
        }
        // Depends on a different key than the switch. If "first_womens_health" is true but the
        // open flag is false, updateModeViews makes the rows clickable, but the else branch
        // further down runs later and makes them unclickable again.
        if (SharedPrefsUtils.getBoolean("first_womens_health", false)) {
            updateModeViews()
        }

        //点击
        mBind.switchZennoVia.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchDialog) return@setOnCheckedChangeListener
            // Any change made by the user lands here, after the switch has already changed.
            if (isChecked) {
                // The switch goes back to off straight away. In the code below, only the
                // toggleAllowed-false path of Confirm checks it again.
                setZennoViaCheckedQuietly(false)
                CommonDialog.Builder(this)
                    .setTitle(getString(StringRes.dialog_prompt))
                    .setMessage(getString(StringRes.zennovia_switch_set_text))
                    .setCancelable(false)
                    .setLeftButtonText(getString(StringRes.cancel))
                    .setRightButtonText(getString(StringRes.Confirm))
                    .setLeftButtonListener(object : CommonDialog.IButtonRightListener {
                        @SuppressLint("SuspiciousIndentation")
                        override fun onClick(dialog: Dialog) {
                            // Cancel leaves the switch off and clears toggleAllowed, so the next
                            // Confirm takes the back path.
                            dialog.dismiss()
                            toggleAllowed = false
                        }
                    })
                    .setRightButtonListener(object : CommonDialog.IButtonRightListener {
                        @SuppressLint("SuspiciousIndentation")
                        override fun onClick(dialog: Dialog) {
                            dialog.dismiss()
                            // No handler in this class listens for "first_womens_health". The
                            // "first_womens_health_button" flag is written only while it is still
                            // false.
                            EventBus.getDefault().post(EventMessage("first_womens_health"))
                            if (!SharedPrefsUtils.getBoolean("first_womens_health_button", false)){
                                SharedPrefsUtils.savePrefBoolean("first_womens_health_button", true)
                            }
                            // When toggleAllowed is false, the back event is posted and the switch
                            // is re-checked quietly. When it is true,
                            // "event_first_menstrual_cycle" is posted, which calls updateModeViews
                            // here, and the switch is left as it is.
                            if (!toggleAllowed) {
                                EventBus.getDefault()
                                    .post(EventMessage("event_first_menstrual_cycle_back"))
                                setZennoViaCheckedQuietly(true)
                            } else {
                                EventBus.getDefault().post(EventMessage("event_first_menstrual_cycle"))
                            }
                        }
                    })
                    .create().show()
            } else {
                // Switching off leaves the switch unchecked while the dialog is open.
                CommonDialog.Builder(this)
                    .setTitle(getString(StringRes.dialog_prompt))
                    .setMessage(getString(StringRes.zennovia_switch_close_text))
                    .setCancelable(false)
                    .setLeftButtonText(getString(StringRes.cancel))
                    .setRightButtonText(getString(StringRes.Confirm))
                    .setLeftButtonListener(object : CommonDialog.IButtonRightListener {
                        @SuppressLint("SuspiciousIndentation")
                        override fun onClick(dialog: Dialog) {
                            dialog.dismiss()
                            // Cancel puts the switch back on without triggering the listener.
                            setZennoViaCheckedQuietly(true)
                        }
                    })
                    .setRightButtonListener(object : CommonDialog.IButtonRightListener {
                        @SuppressLint("SuspiciousIndentation")
                        override fun onClick(dialog: Dialog) {
                            dialog.dismiss()
                            if (!SharedPrefsUtils.getBoolean("first_womens_health_button", false)){
                                SharedPrefsUtils.savePrefBoolean("first_womens_health_button", true)
                            }
                            // Confirm turns the feature flag off and resets the cycle-switch
                            // flags. The rows here are not refreshed; onResume and the next
                            // initView read the new flag.
                            SharedPrefsUtils.savePrefBoolean("first_womens_health_button_open", false)
                            EventBus.getDefault().post(EventMessage("event_first_menstrual_back"))
                            SharedPrefsUtils.savePrefBoolean("first_menstrual_cycle_switch", false)
                            SharedPrefsUtils.savePrefBoolean("first_menstrual_cycle_switch_his_back", true)
                        }
                    })
                    .create().show()
            }
        }

        // Show the views that match the selected mode; with the switch off all items stay unclickable
        if (SharedPrefsUtils.getBoolean("first_womens_health_button_open", false)) {
            // "first_selected_mode" defaults to "0". "0" and "1" select those modes, and any other
            // value, such as "2" or "7", selects mode two.
            if (SharedPrefsUtils.getString(
                    "first_selected_mode",
                    "0"
                ) == "0"
            ) {
                mBind.modeZeroSelected.visibility = View.VISIBLE
                mBind.modeZeroUnselected.visibility = View.GONE
                mBind.modeOneUnselected.visibility = View.VISIBLE
                mBind.modeTwoUnselected.visibility = View.VISIBLE
            } else if (SharedPrefsUtils.getString(
                    "first_selected_mode",
                    "0"
                ) == "1"
            ) {
                mBind.modeOneSelected.visibility = View.VISIBLE
                mBind.modeZeroUnselected.visibility = View.VISIBLE
                mBind.modeOneUnselected.visibility = View.GONE
                mBind.modeTwoUnselected.visibility = View.VISIBLE
            } else {
                mBind.modeTwoSelected.visibility = View.VISIBLE
                mBind.modeZeroUnselected.visibility = View.VISIBLE
                mBind.modeOneUnselected.visibility = View.VISIBLE
                mBind.modeTwoUnselected.visibility = View.GONE
            }
        } else {
            mBind.modeZeroSelected.visibility = View.GONE
            mBind.modeOneSelected.visibility = View.GONE
            mBind.modeTwoSelected.visibility = View.GONE
            // setOnClickListener marks a view clickable, so these calls must come after the
            // listeners above; otherwise the rows would stay tappable while the feature is off.
            mBind.modeItemLayout.isClickable = false
            mBind.goalItemLayout.isClickable = false
            mBind.cycleItemLayout.isClickable = false
            mBind.periodItemLayout.isClickable = false

            // With the feature off, only the three unselected mode icons are shown.
            mBind.modeZeroUnselected.visibility = View.VISIBLE
            mBind.modeOneUnselected.visibility = View.VISIBLE
            mBind.modeTwoUnselected.visibility = View.VISIBLE
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView, so events stop reaching this finished activity.
        unregisterEventBus(this)
    }

    companion object {
        const val defaultMode = 0
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view changes here are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when(event.message){
            "event_first_menstrual_cycle"->{
                // Posted by the enable dialog's Confirm button when toggleAllowed is true.
                updateModeViews()
            }
            "event_first_menstrual_cycle_back"->{
                // Acts only while the feature flag is off. A MAIN subscriber that is posted to
                // from the main thread runs before post returns. So when the enable Confirm posts
                // this event, the switch is unchecked here first and then re-checked by that
                // Confirm.
                if (!SharedPrefsUtils.getBoolean("first_womens_health_button_open", false)){
                    toggleAllowed = false
                    setZennoViaCheckedQuietly(false)
                }
            }
        }
    }

    /**
     * Makes all four rows tappable, shows the icons for the stored mode using the same "0" / "1" /
     * other rule as initView, and reapplies the theme text colours.
     */
    fun updateModeViews() {
        mBind.modeItemLayout.isClickable = true
        mBind.goalItemLayout.isClickable = true
        mBind.cycleItemLayout.isClickable = true
        mBind.periodItemLayout.isClickable = true
        if (SharedPrefsUtils.getString(
                "first_selected_mode",
                "0"
            ) == "0"
        ) {
            mBind.modeZeroSelected.visibility = View.VISIBLE
            mBind.modeZeroUnselected.visibility = View.GONE
            mBind.modeOneUnselected.visibility = View.VISIBLE
            mBind.modeTwoUnselected.visibility = View.VISIBLE
        } else if (SharedPrefsUtils.getString(
                "first_selected_mode",
                "0"
            ) == "1"
        ) {
            mBind.modeOneSelected.visibility = View.VISIBLE
            mBind.modeZeroUnselected.visibility = View.VISIBLE
            mBind.modeOneUnselected.visibility = View.GONE
            mBind.modeTwoUnselected.visibility = View.VISIBLE
        } else {
            mBind.modeTwoSelected.visibility = View.VISIBLE
            mBind.modeZeroUnselected.visibility = View.VISIBLE
            mBind.modeOneUnselected.visibility = View.VISIBLE
            mBind.modeTwoUnselected.visibility = View.GONE
        }

        // parseColorOrDefault receives null when no theme colour is set.
        mBind.tvModeTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
        mBind.tvCycleAndMenstrual.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
        mBind.tvPeriodTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
        mBind.tvGoalTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
    }

    /**
     * Re-syncs the visibility of the goal and period rows after returning from another screen,
     * since the dialogs and sub-screens can change the flag. The switch and the mode icons are not
     * touched here.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.logDebug("onResumeonResume￥")

        if (SharedPrefsUtils.getBoolean("first_womens_health_button_open", false)){
            mBind.goalItemLayout.visibility= View.VISIBLE
            mBind.periodItemLayout.visibility= View.VISIBLE
        }else{
            mBind.goalItemLayout.visibility= View.GONE
            mBind.periodItemLayout.visibility= View.GONE
        }
    }
}
