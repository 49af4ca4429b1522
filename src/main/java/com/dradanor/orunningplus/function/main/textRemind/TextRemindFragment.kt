/*
 * Hosts the reminder list screen and links it to a HealthDetailPresenter that loads, switches,
 * deletes and counts reminders. initView themes the toolbar and content area, then builds a
 * TextRemindAdapter over the fragment's own reminders list. It sends the adapter's switch and
 * delete callbacks to the presenter. The presenter can be created from initInjector, lazyLoadData,
 * an event or viewResume, and every one of these paths checks isInitialized first, so only one
 * instance is made. Reminders reload when the view resumes while a device is connected, and when
 * an "UPDATE_TYPE_ALARM" event arrives.
 */
package com.dradanor.orunningplus.function.main.textRemind

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.RemindTextModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentRemindBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.veepoo.protocol.OneLineHelpers
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.health.presenter.HealthDetailPresenter
import remind.TextRemindView
import res.StringRes
import app.util2.PackageUtils

class TextRemindFragment :
    BaseFragment<FragmentRemindBinding>(), TextRemindView {

    private lateinit var mPresenter: HealthDetailPresenter
    var reminders = ArrayList<RemindTextModel>()
    /**
     * The renamed JVM getter avoids a signature clash with the explicit getRemindAdapter()
     * function below.
     */
    @get:JvmName("remindAdapterValue") lateinit var remindAdapter: TextRemindAdapter
    /**
     * Read once when the fragment is constructed.
     */
    private val themeEnabled = DateUtils.getThemeConfig().isEnabled()
    private var loaded = false
    override fun getLayoutId(): Int {
        return LayoutIds.fragment_remind
    }

    override fun initInjector() {
        if (!this::mPresenter.isInitialized) {
            mPresenter = HealthDetailPresenter(7)
            mPresenter.view = this
        }
    }

    override fun initView() {
        registerEventBus(this)
        // The toolbar color is set only when a nav color exists and either the theme is not named
        // "white" or theming is off. An empty value falls back to white.
        if (getNavBackColor1() != "") {
            if (getThemeColor()?.getThemeName() != "white" || !themeEnabled) {
                val navBackColor1 = getNavBackColor1()
                mBind.toolbarLayout.setBackgroundColor(
                    if (navBackColor1 != "" && !TextUtils.isEmpty(navBackColor1)) Color.parseColor(navBackColor1)
                    else Color.WHITE
                )
            }
        }
        // The resolved package name turns on the per-app text color changes below.
        val appPackageName = PackageUtils.getPackageName(OSportApplication, DateUtils.themeSettings)
        if (getglobalTextColor1() != "") {
            if (!themeEnabled || appPackageName == "com.dradanor.gojiactive") {
                mBind.tvTitle.setTextColor(ThemeSettings.parseColorSafe(getnavTextColor1()))
                mBind.tvBack.setTextColor(ThemeSettings.parseColorSafe(getnavTextColor1()))
            }
            if (appPackageName == "com.dradanor.silvercrestwatch") {
                OneLineHelpers.n(ColorRes.colorPrimary, mBind.tvBack)
            }
            mBind.emptyView.tvEmptyAdd.setTextColor(ThemeSettings.parseColorSafe(getglobalTextColor1()))
            mBind.emptyView.tvEmptyHint.setTextColor(ThemeSettings.parseColorSafe(getglobalTextColor1()))
            mBind.emptyView.tvEmptyTip.setTextColor(ThemeSettings.parseColorSafe(getglobalTextColor1()))
            // The empty-state container only gets the solid color. In the two-color gradient case
            // it keeps its layout background.
            if(getBackGroundColorLists()!=null &&
                getBackGroundColorLists()?.size == 2) {
                mBind.contentLayout.background =GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(ThemeSettings.parseColorSafe(getBackGroundColorLists()?.get(0)),
                        ThemeSettings.parseColorSafe(getBackGroundColorLists()?.get(1))));
            }else{
                mBind.contentLayout.setBackgroundColor(ThemeSettings.parseColorSafe(getBackGroundColorLists()?.get(0)))
                mBind.emptyView.emptyContainer.setBackgroundColor(ThemeSettings.parseColorSafe(getBackGroundColorLists()?.get(0)))
            }
            ChildTaskUtils.setImageTint(ColorRes.toolbarIconColor, mBind.ivEdit)
        }

        mBind.tvAdd.text = "+ " + getString(StringRes.reminders_add)
        mBind.tvBack.setOnClickListener { activity?.finish() }
        // The adapter is built over the same reminders list object the fragment holds.
        remindAdapter = TextRemindAdapter(LayoutIds.item_reminder, reminders)
        remindAdapter.openLoadAnimation(1)
        mBind.rvRemind.layoutManager = LinearLayoutManager(mActivity)
        // Row callbacks pass straight to the presenter. Any list refresh after a switch or delete
        // depends on the presenter.
        remindAdapter.reminderSwitchListener = { model, isOpen -> mPresenter.switchRemind(model, isOpen) }
        remindAdapter.reminderDeleteListener = { model -> mPresenter.deleteRemind(model) }
        mBind.rvRemind.adapter = remindAdapter
        // Only the row position is passed to the edit screen.
        remindAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(activity, AddTextRemindActivity::class.java)
            intent.putExtra("position", position)
            startActivity(intent)
        }
        // The current list size is checked against the presenter's maximum before adding.
        mBind.tvAdd.setOnClickListener { checkAddReminder(reminders.size, mPresenter.maxRemindCount) }
        mBind.ivEdit.setOnClickListener {
            // A full rebind is needed because convert is the only place that sets delete icon
            // visibility.
            remindAdapter.editMode = !remindAdapter.editMode
            remindAdapter.notifyDataSetChanged()
        }
        mBind.ivEdit.visibility=View.VISIBLE
    }


    override fun lazyLoadData() {
        if (!this::mPresenter.isInitialized) {
            mPresenter = HealthDetailPresenter(7)
            mPresenter.view = this
        }
    }

    /**
     * Unregistering and clearing the presenter's view here stops events and presenter callbacks
     * from reaching a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        unRegisterEventBus(this)
        if (this::mPresenter.isInitialized)
            mPresenter.view = null
    }

    /**
     * Delivered on the main thread. The presenter is created here if needed, so an update that
     * arrives before a resume can still reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "UPDATE_TYPE_ALARM") {
            if (!this::mPresenter.isInitialized) {
                mPresenter = HealthDetailPresenter(7)
                mPresenter.view = this
            }
            mPresenter.loadReminders()
        }
    }

    override fun viewResume() {
        AppLogger.v("viewResume  ")
        if (!this::mPresenter.isInitialized) {
            lazyLoadData()
        }
        // Reminders load only while the device reports connected. Otherwise only a log line is
        // written.
        if (this::mPresenter.isInitialized && AccountManager.getUserManager().isConnected2) {
            mPresenter.loadReminders()
        } else {
            AppLogger.v("设备未连接或未初始化  " + this::mPresenter.isInitialized + "   BleDeviceManager.instance.isConnected()  " + AccountManager.getUserManager().isConnected2)
        }
    }

    fun getRemindAdapter(): TextRemindAdapter {
        return remindAdapter
    }

    /**
     * Below the limit, the add screen opens if a device is connected; otherwise a not-connected
     * toast shows. At or above the limit, a hint toast shows instead.
     */
    fun checkAddReminder(size: Int, number: Int) {
        AppLogger.v("size $size   number  $number")
        if (size < number) {
            if (AccountManager.getUserManager().isConnected2) {
                startActivity(
                    Intent(
                        activity,
                        AddTextRemindActivity::class.java
                    )
                )
            } else showToast(getString(StringRes.device_state_not_conn))
        } else {
            // Every "6" in the hint text is replaced with the limit, e.g. a limit of 10 turns each
            // "6" into "10".
            showToast(
                getString(StringRes.reminders_hint1).replace(
                    "6",
                    number.toString()
                )
            )
        }
    }

    fun getMPresenter(): HealthDetailPresenter {
        return mPresenter
    }
}
