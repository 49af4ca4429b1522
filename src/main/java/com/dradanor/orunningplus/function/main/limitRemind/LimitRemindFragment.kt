/*
 * Lists the reminders held by a HealthDetailPresenter and lets the user open
 * AddLimitRemindActivity to add one. The presenter is created lazily with argument 4 by whichever
 * of initInjector, lazyLoadData, onGetEvent or viewResume runs first. onDetach clears its view and
 * drops the event bus registration that initView makes. Reminders reload on each resume only while
 * BleDeviceManager reports a connection, but on every "UPDATE_TYPE_ALARM" event regardless of it.
 * checkRemindLimit compares a count against a maximum before starting the add screen.
 */
package com.dradanor.orunningplus.function.main.limitRemind

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentLimitRemindBinding
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.veepoo.protocol.OneLineHelpers
import event.EventMessage
import itemclicks.RemindItemClickListener
import listeners.LimitRemindClickListener
import app.debug.BleLogHelper
import mvp.LimitRemindView
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util2.PackageUtils
import app.health.presenter.HealthDetailPresenter
import res.StringRes
import textutils.StringUtils

class LimitRemindFragment : BaseFragment<FragmentLimitRemindBinding>(), LimitRemindView {
    val isCustomizedBrand: Boolean = ThemeSettings.current().isCustomizedBrand()
    lateinit var mPresenter: HealthDetailPresenter
    var pendingUpdate = false
    lateinit var remindAdapter: RemindAdapter
    var remindList = arrayListOf<RemindModel>()

    /**
     * Runs on the main thread. The event can arrive before initInjector, so the presenter is
     * created first if needed, and then it reloads without checking the device connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.action) {
            "UPDATE_TYPE_ALARM" -> {
                if (!::mPresenter.isInitialized) {
                    lazyLoadData()
                }
                mPresenter.loadReminders()
            }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_limit_remind
    }

    override fun initInjector() {
        // Guarded so that a repeated injection keeps the existing presenter and its attached view.
        if (!::mPresenter.isInitialized) {
            mPresenter = HealthDetailPresenter(4)
            mPresenter.view = this
        }
    }

    override fun initView() {
        // Paired with unRegisterEventBus in onDetach, so events arrive from view setup until the
        // fragment detaches.
        registerEventBus(this)
        if (getnavImageColor1() != "") {
        }
        if (getNavBackColor1() != "") {
            // The top bar takes the nav back color unless the theme is "white" on a customized
            // brand; a null or empty value falls back to white.
            if (getThemeColor()?.themeName != "white" || !isCustomizedBrand) {
                val navBackColor = getNavBackColor1()
                mBind.topbar.setBackgroundColor(
                    if (navBackColor != "" && !navBackColor.isNullOrEmpty()) Color.parseColor(navBackColor) else Color.WHITE
                )
            }
        }
        // Resolved once here and compared against fixed package names below to pick per-brand
        // adjustments.
        val mCPackageName = PackageUtils.getPackageName(OSportApplication.instance, ThemeSettings.commonUtils)
        if (getglobalTextColor1() != "") {
            // Title and add-button text colors apply to non-customized brands and to one listed
            // package.
            if (!isCustomizedBrand || mCPackageName.equals("com.dradanor.gojiactive")
            ) {
                mBind.topRemindText.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getnavTextColor1()
                    )
                )
                mBind.mAdd.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getnavTextColor1()
                    )
                )
            }
            if (mCPackageName.equals("com.dradanor.silvercrestwatch")) {
                OneLineHelpers.n(
                    ColorRes.colorPrimary,
                    mBind.mAdd
                )
            }
            if (mCPackageName.equals("com.dradanor.crivitwatch")) {
                if (getThemeColor()?.themeName == "white") {
                    OneLineHelpers.n(
                        ColorRes.colorPrimary,
                        mBind.mAdd
                    )
                }
            }
            mBind.listTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            val backGroundColorList = getBackGroundColorLists()
            // Two entries give a left-to-right gradient on the add-reminder area; any other size
            // uses the first entry as a flat color.
            if (backGroundColorList != null && backGroundColorList.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.clAddReminder.background = gradientDrawable
            } else {
                mBind.clAddReminder.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }
            if (getThemeColor()?.navImageColor != "") {
                if (getThemeColor()?.themeName != "white") {
                    mBind.back.setColorFilter(
                        CommonUtils.parseColorOrDefault(
                            getThemeColor()?.navImageColor
                        )
                    )
                }
            }
        }
        mBind.remindAddText.text = "+ " + getString(StringRes.reminders_add)
        mBind.mAdd.setOnClickListener(
            LimitRemindClickListener(
                this@LimitRemindFragment,
                0
            )
        )
        // The adapter is built on remindList; the switch and delete callbacks and the item click
        // listener each get their own integer code.
        remindAdapter = RemindAdapter(LayoutIds.item_limit_reminder, remindList)
        remindAdapter.openLoadAnimation(1)
        mBind.reminderRecyclerview.layoutManager = LinearLayoutManager(mActivity)
        remindAdapter.onSwitchClick = io.realm.kotlin.internal.SharedCallbacks(this@LimitRemindFragment, 13)
        remindAdapter.onDeleteClick = io.reactivex.internal.operators.completable.f(this@LimitRemindFragment, 12)
        mBind.reminderRecyclerview.adapter = remindAdapter
        remindAdapter.setOnItemClickListener(RemindItemClickListener(this, 22))
        mBind.remindAddText.setOnClickListener(
            LimitRemindClickListener(this, 1)
        )
        mBind.back.setOnClickListener(
            LimitRemindClickListener(
                this@LimitRemindFragment,
                2
            )
        )
        // The back button is made visible only when the stored flag is true; otherwise it keeps
        // the visibility set in the layout.
        if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
            mBind.back.visibility = View.VISIBLE
        }
    }

    override fun lazyLoadData() {
        if (!::mPresenter.isInitialized) {
            mPresenter = HealthDetailPresenter(4)
            mPresenter.view = this
        }
    }

    /**
     * Clearing the view stops later presenter callbacks from reaching a detached fragment; the
     * isInitialized check avoids reading an unset lateinit.
     */
    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }

    override fun viewResume() {
        AppLogger.logDebug(
            "viewResume  "
        )
        // Creates the presenter only if it is missing. Loading then needs a connected device;
        // otherwise the log records both the presenter state and the connection state.
        if (!::mPresenter.isInitialized) {
            lazyLoadData()
        }
        if (::mPresenter.isInitialized && BleDeviceManager.instance.isConnected()) {
            mPresenter.loadReminders()
        } else {
            AppLogger.logDebug(
                "设备未连接或未初始化  " +
                        (if (::mPresenter.isInitialized) true else false) + "   BleDeviceManager.instance.isConnected()  " +
                        BleDeviceManager.instance.isConnected()
            )
        }
    }

    /**
     * size is the current count and number the maximum. With size 5 and number 8, the add screen
     * opens if a device is connected, or else the not-connected toast shows. With size 8 and
     * number 8, reminders_hint1 is shown with its "6" replaced by "8".
     */
    fun checkRemindLimit(size: Int, number: Int) {
        BleLogHelper.logPair(size, number, "size ", "   number  ")
        if (size < number) {
            if (BleDeviceManager.instance.isConnected()) {
                startActivity(
                    Intent(activity, AddLimitRemindActivity::class.java)
                )
            } else {
                showToast(getString(StringRes.device_state_not_conn))
            }
        } else {
            val msgFormat = getString(StringRes.reminders_hint1)
            showToast(
                StringUtils.replaceText(msgFormat, "6", number.toString())
            )
        }
    }
}
