/*
 * Shows the list of stored PatriarchBean records and reacts to list, Bluetooth and battery events.
 * On first use it may save one bean built from shared preferences, the current device and the
 * current user. It then re-queries Realm and shows either the list view p or the empty view o.
 * Event handling depends on the EventBus registration made in initView and removed in
 * onDestroyView. A patriarch_message event rebuilds the list. Bluetooth connection states call
 * setConnectState, which only refreshes the adapter when a feature flag is on.
 */
package com.dradanor.orunningplus.function.main.fit4Kid

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.databinding.FragmentPatriarchBinding
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.patriarch.action.FragmentClickListener
import app.reminder.ViewHelper
import logging.LogHelper
import app.util2.PackageUtils
import com.jieli.component.utils.ComponentUtilsAliases
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PatriarchFragment : BaseFragment<FragmentPatriarchBinding>() {
    /**
     * Filled from Realm when the fragment object is constructed. initView and the
     * patriarch_message event later replace it with a fresh query.
     */
    var patriarchBeans: ArrayList<PatriarchBean> = ArrayList(PatriarchBean().queryAll())
    var adapter: PatriarchAdapter? = null

    override fun initInjector() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_patriarch
    }


    override fun initView() {
        registerEventBus(this)
        // Runs while the flag is false and at least one UserInfo row exists. It saves one bean for
        // the current child and device, with child_id defaulting to 0 and background_color to 1.
        if (!SharedPrefsUtils.getBoolean("children_task_reward", false)){
            val model = ViewHelper.getCurrentUserInfo()
            if (!UserInfo().queryAll().isEmpty()){
                    val patriarchBean =  PatriarchBean()
                        patriarchBean.id = SharedPrefsUtils.getInt("child_id",0)
                        patriarchBean.macAddress = AccountManager.getSettingsManager().getCurrentDevice().macAddress
                        patriarchBean.macBleName = AccountManager.getSettingsManager().getCurrentDevice().bleName
                        patriarchBean.color = SharedPrefsUtils.getInt("background_color",1)
                        patriarchBean.iconPath = model.iconPath
                        patriarchBean.name = model.name
                            patriarchBean.save()
                    }
        }
        // The kids app builds always mark the task reward flag as set
        val packageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils)
        // The flag is written after the save block, so the first initView in these builds still
        // saves a bean. Other packages are not marked here, so for them the block can run again on
        // each initView while the flag stays false.
        if (packageName.equals("com.dradanor.fitness4kids") || packageName.equals("com.abyxfit.abyxfitkiddo")){
            SharedPrefsUtils.putValue(true, "children_task_reward")
        }
        // A null color list also enters this block, since null != "" is true.
        // TextUtils.isEmpty(null) then selects white.
        if (getBackGroundColorLists()?.get(0) != ""){
            mBind.n.setBackgroundColor(
                if (getBackGroundColorLists()?.get(0) != "" &&
                    !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) {
                    Color.parseColor(getBackGroundColorLists()?.get(0))
                } else {
                    ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
                })
        }
        if (getglobalTextColor1()!=""){
            mBind.q.setTextColor(if (getglobalTextColor1() != ""&&
                !TextUtils.isEmpty(getglobalTextColor1())) {
                Color.parseColor(getglobalTextColor1())
            } else {
                ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white)
            })
        }
        // Thirteen views share FragmentClickListener with indices 0 to 12. Each index is used
        // once, but not in call order, for example j gets 0 and a gets 5.
        mBind.a.setOnClickListener(FragmentClickListener(this, 5))
        mBind.b.setOnClickListener(FragmentClickListener(this, 6))
        mBind.f.setOnClickListener(FragmentClickListener(this, 9))
        mBind.g.setOnClickListener(FragmentClickListener(this, 10))
        mBind.h.setOnClickListener(FragmentClickListener(this, 11))
        mBind.i.setOnClickListener(FragmentClickListener(this, 12))
        mBind.j.setOnClickListener(FragmentClickListener(this, 0))
        mBind.k.setOnClickListener(FragmentClickListener(this, 1))
        mBind.l.setOnClickListener(FragmentClickListener(this, 2))
        mBind.m.setOnClickListener(FragmentClickListener(this, 3))
        mBind.c.setOnClickListener(FragmentClickListener(this, 4))
        mBind.d.setOnClickListener(FragmentClickListener(this, 7))
        mBind.e.setOnClickListener(FragmentClickListener(this, 8))
        // Queried again after the possible save above, so a bean created on this pass already
        // appears in the list.
        val patriarchBean = PatriarchBean().queryAll()
        AppLogger.logDebug("输出patriarchBean==￥$patriarchBean")
        if (patriarchBean.isNotEmpty()) {
            patriarchBeans = ArrayList(patriarchBean)
            mBind.p.visibility = View.VISIBLE
            mBind.o.visibility = View.GONE
            // Every rebuild installs a new layout manager and a new adapter over a fresh copy of
            // the query result, rather than updating the previous adapter.
            mBind.p.layoutManager = LinearLayoutManager(AppContextHolder.getAppContext())
            adapter = PatriarchAdapter(LayoutIds.item_patriarch, patriarchBeans)
            mBind.p.adapter = adapter
        } else {
            // Only o is changed here. p keeps its layout visibility, and no adapter is created on
            // this pass.
            mBind.o.visibility = View.VISIBLE
        }

        // The safe call skips this when no adapter exists, for example when the list was empty on
        // the first view creation.
        adapter?.setOnItemClickListener(DispatchingListener(this,27))

    }


    override fun lazyLoadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerEventBus in initView, so events stop reaching this fragment once its
        // views are gone.
        unRegisterEventBus(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Rebuilds the list the same way initView does, except that the item click listener is
        // attached inside the non-empty branch.
        if (event.type.equals("patriarch_message") ){
            val patriarchBean = PatriarchBean().queryAll()
            if (patriarchBean.isNotEmpty()) {
                patriarchBeans = ArrayList(patriarchBean)
                mBind.p.visibility = View.VISIBLE
                mBind.o.visibility = View.GONE
                mBind.p.layoutManager = LinearLayoutManager(AppContextHolder.getAppContext())
                adapter = PatriarchAdapter(LayoutIds.item_patriarch, patriarchBeans)
                mBind.p.adapter = adapter
                adapter?.setOnItemClickListener(DispatchingListener(this,27))
            } else {
                mBind.o.visibility = View.VISIBLE
            }
        }else if (event.type.equals("BLUETOOTH_MESSAGE")){
            // Only String payloads are handled. CONNECTION_SUCCESS refreshes the adapter inside
            // setConnectState when the feature is enabled and then again directly. Unknown states
            // match no case, and the t call below still runs for every String payload.
            if (event.data is String) {
                val state = event.data as String
                when (state) {
                    "CONNECTIONNTING" -> {}
                    "CONNECTION_SUCCESS" -> {
                        AppLogger.logDebug("连接成功  "+ AccountManager.getSettingsManager().getCurrentDevice() +" ")
                        setConnectState(true)
                        adapter?.notifyDataSetChanged()
                    }
                    "CONNECTION_FAILED"  -> setConnectState(false)
                    "CONNECTION_FAILED_RECONNECT" -> setConnectState(false)
                }
                ComponentUtilsAliases.t(event.data,"输出BLUETOOTH_MESSAGE")
            }

        }else if (event.type.equals("UPDATE_TYPE_BATTERY")){
            // Battery updates are only logged, and the list is not refreshed.
            AppLogger.logDebug("输出UPDATE_TYPE_BATTERY")
        }

    }

    fun setConnectState(isConnected: Boolean) {

        LogHelper.logWithValue("setConnectState  ",isConnected)
        // Nothing happens unless ViewHelper.isFeatureEnabled() returns true. Both branches refresh
        // the adapter in the same way, and isConnected is not stored, so the value only decides
        // whether the error log is written.
        if (ViewHelper.isFeatureEnabled()) {
            if (isConnected) {
                adapter?.notifyDataSetChanged()
            } else {
                AppLogger.logError("断开连接2")
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun viewResume() {

    }
}
