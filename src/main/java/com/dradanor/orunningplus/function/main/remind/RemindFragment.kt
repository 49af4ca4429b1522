/*
 * Shows the reminder list screen: a themed toolbar and tip area, a RecyclerView bound to
 * reminderList through RemindAdapter, and an add button that opens AddRemindActivity. initView
 * registers this fragment on the event bus and wires up every view. onDetach undoes the
 * registration and clears the presenter's view. A HealthDetailPresenter built with 1 is created
 * lazily by whichever of initInjector, lazyLoadData, viewResume or onGetEvent runs first.
 * loadReminders runs on resume while the device is connected, and whenever an UPDATE_TYPE_ALARM
 * event arrives.
 */
package com.dradanor.orunningplus.function.main.remind

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.db.model.RemindModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentRemindBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.veepoo.protocol.OneLineHelpers
import event.EventMessage
import app.health.presenter.HealthDetailPresenter
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.today.SportView

class RemindFragment : BaseFragment<FragmentRemindBinding>(), SportView {

    override fun getLayoutId() = LayoutIds.fragment_remind

    /**
     * The isInitialized guard means the presenter is built only once, even though the same guard
     * is repeated in lazyLoadData and onGetEvent.
     */
    override fun initInjector() {
        if (!::mPresenter.isInitialized) {
            this.mPresenter = HealthDetailPresenter(1)
            mPresenter.view = this
        }
    }

    lateinit var mPresenter: HealthDetailPresenter
    lateinit var remindAdapter: RemindAdapter
    private var isLoaded: Boolean = false
    /**
     * Read when the fragment object is constructed, not on each initView.
     */
    val customizationEnabled: Boolean = ThemeSettings.getConfig().isCustomizationEnabled()
    /**
     * The add button compares the size of this list against the device's maximum reminder count.
     */
    var reminderList: ArrayList<RemindModel> = ArrayList()

    override fun initView() {

        registerEventBus(this)
        // A null color also passes this check and then falls back to white. When the theme is
        // named "white" and customization is on, the toolbar keeps its layout background.
        if (getNavBackColor1() != "") {
            if (themeColor?.themeName != "white" || !customizationEnabled) {
                val navBackColor = getNavBackColor1()
                mBind.toolbarLayout.setBackgroundColor(if (navBackColor != null && navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE)

            }
        }

        val appPackage = ThemeSettings.getAppPackage(OSportApplication.contextHolder)

        // All theming below, including the tint on ivToolbarIcon, runs only when a global text
        // color is set. Two specific app packages get extra handling of the title and back text
        // colors.
        if (getglobalTextColor1() != "") {
            if (!customizationEnabled || appPackage == "com.dradanor.gojiactive") {
                mBind.tvTitle.setTextColor(ThemeSettings.parseColorOrDefault(getnavTextColor1()))
                mBind.tvBack.setTextColor(ThemeSettings.parseColorOrDefault(getnavTextColor1()))
            }
            if (appPackage == "com.dradanor.silvercrestwatch") {
                OneLineHelpers.n(ColorRes.colorPrimary, mBind.tvBack)
            }

            if (appPackage == "com.dradanor.crivitwatch" && themeColor?.themeName == "white") {
                OneLineHelpers.n(ColorRes.colorPrimary, mBind.tvBack)
            }

            mBind.includeTip.tvTipTitle.setTextColor(ThemeSettings.parseColorOrDefault(getglobalTextColor1()))
            mBind.includeTip.tvTipContent.setTextColor(ThemeSettings.parseColorOrDefault(getglobalTextColor1()))
            mBind.includeTip.tvTipHint.setTextColor(ThemeSettings.parseColorOrDefault(getglobalTextColor1()))
            // Two background colors give a left-to-right gradient on the content area only.
            // Otherwise the first color fills both the content area and the tip layout.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(ThemeSettings.parseColorOrDefault(backGroundColorLists?.get(0)), ThemeSettings.parseColorOrDefault(backGroundColorLists?.get(1)))
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.contentLayout.background = drawable
            } else {
                mBind.contentLayout.setBackgroundColor(ThemeSettings.parseColorOrDefault(backGroundColorLists?.get(0)))
                mBind.includeTip.tipLayout.setBackgroundColor(ThemeSettings.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
            ChildTaskUtils.setImageTint(ColorRes.toolbarIconColor, mBind.ivToolbarIcon)
        }

        mBind.tvAddReminder.text = "+ " + getString(StringRes.reminders_add)
        mBind.tvBack.setOnClickListener {
            activity?.finish()
        }

        remindAdapter = RemindAdapter(LayoutIds.item_reminder, reminderList)
        remindAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        mBind.rvReminder.layoutManager = LinearLayoutManager(mActivity)


        remindAdapter.onDeleteListener = io.reactivex.internal.operators.completable.f(this, 27)

        remindAdapter.onSwitchListener = {
        }
        mBind.rvReminder.adapter = remindAdapter

        remindAdapter.setOnItemClickListener {

                _, _, _ ->

        }


        // The add button checks the mac of the model read here. An empty mac shows the
        // not-connected toast. With no reminders yet, the button opens the add screen directly,
        // skipping the isConnected2 check that checkReminderCount makes.
        val deviceInfoModel = ManagerHolder.settingsManager.getDeviceInfo()
        mBind.tvAddReminder.setOnClickListener {
            if (deviceInfoModel.mac != "") {
                if (reminderList.isNotEmpty()) {
                    checkReminderCount(reminderList.size, deviceInfoModel.maxReminderCount)
                } else {
                    startActivity(Intent(activity, AddRemindActivity::class.java))
                }
            } else {
                showToast(getString(StringRes.device_state_not_conn))
            }
        }

        mBind.ivToolbarIcon.setOnClickListener {
            activity?.finish()
        }

        // The toolbar icon is made visible only for a custom icon setting on a device not named
        // DEVICE_FUNDO. Otherwise its layout visibility stands.
        if ((SharedPrefsUtils.getBoolean("customization_ic", false) || ThemeSettings.isCustomIcon()) && deviceInfoModel.deviceName != "DEVICE_FUNDO") {
            mBind.ivToolbarIcon.visibility = View.VISIBLE
        }

    }

    /**
     * Repeats the lazy presenter setup from initInjector and loads no data itself.
     */
    override fun lazyLoadData() {

        if (!::mPresenter.isInitialized) {
            this.mPresenter = HealthDetailPresenter(1)
            mPresenter.view = this
        }

    }

    /**
     * Ends the event bus registration made in initView and sets the presenter's view to null, so
     * the presenter no longer points at this fragment.
     */
    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
        if (::mPresenter.isInitialized)
            mPresenter.view = null
    }

    /**
     * Delivered on the main thread. Only the UPDATE_TYPE_ALARM type reloads reminders, creating
     * the presenter first if needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if ("UPDATE_TYPE_ALARM" == event.type) {
            if (!::mPresenter.isInitialized) {
                this.mPresenter = HealthDetailPresenter(1)
                mPresenter.view = this
            }
            mPresenter.loadReminders()
        }
    }


    /**
     * Reloads reminders only when the presenter exists and the device is connected. Otherwise it
     * logs both flags and leaves the list as it is.
     */
    override fun viewResume() {
        AppLogger.log("viewResume  ")
        if (!::mPresenter.isInitialized) {
            lazyLoadData()
        }
        if (::mPresenter.isInitialized && ManagerHolder.userManager.isConnected2) {
            mPresenter.loadReminders()
            return
        }
        AppLogger.log("\u8bbe\u5907\u672a\u8fde\u63a5\u6216\u672a\u521d\u59cb\u5316  " + ::mPresenter.isInitialized
                + "   BleDeviceManager.instance.isConnected()  " + ManagerHolder.userManager.isConnected2)
    }

    /**
     * Opens the add screen only while size is below number and the device is connected. For
     * example, 5 of 6 opens it, while 6 of 6 shows the limit hint.
     */
    fun checkReminderCount(size: Int, number: Int) {
        AppLogger.log("size " + size + "   number  " + number)
        if (size < number) {
            if (ManagerHolder.userManager.isConnected2) {
                startActivity(Intent(activity, AddRemindActivity::class.java))
            } else {
                showToast(getString(StringRes.device_state_not_conn))
            }
        } else {
            var s: String = getString(StringRes.reminders_hint1)
            // Every "6" in the hint text is replaced with the device maximum, e.g. a maximum of 10
            // turns each "6" into "10".
            s = s.replace("6", number.toString())
            showToast(s)
        }

    }
}
