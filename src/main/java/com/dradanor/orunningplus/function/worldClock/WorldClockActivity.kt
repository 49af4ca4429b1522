/*
 * Builds the world clock screen: it applies theme colours, loads the saved clocks and shows them
 * in a list with an add button that is limited by a stored maximum. initView holds all of the
 * setup. It reads the clock list through a blocking Realm call, hands that same list to a
 * WorldClockAdapter and pushes a non-empty list to the current user manager. The activity
 * registers on the event bus in onStart and unregisters in onDestroy. A refresh event reruns
 * initView, so the list, the adapter and the sync are all rebuilt.
 */
package com.dradanor.orunningplus.function.worldClock

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.db.model.WorldClockModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityWorldClockBinding
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.function.trajectory.RealmWriteBlockTask
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.veepoo.protocol.OneLineHelpers
import app.listener.ActivityClickListener
import app.database.RealmDatabase
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.TimeZone

class WorldClockActivity : BaseActivity<ActivityWorldClockBinding>() {
    /**
     * Replaced on every initView run; the adapter built there wraps this same list instance.
     */
    var worldClocks = mutableListOf<WorldClockModel>()
    var worldClockAdapter: WorldClockAdapter? = null
    val deviceAddress = OneLineHelpers.e()
    override fun getLayoutId(): Int {
        return LayoutIds.activity_world_clock
    }

    override fun initInfo() {
        
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_world_clock), true)
        // The tip's placeholder is filled with the literal 5.
        mBind.tvMaxTip.text = getString(StringRes.world_clock_max_tip).replace("%s", "5")
        var tz = TimeZone.getDefault()
        // The local row's clock follows the device's default time zone id, so it shows the phone's
        // own local time.
        mBind.tvLocalTime.timeZone=tz.id

        // Theme styling runs only when a global text colour is configured; otherwise the layout's
        // own colours stay.
        if (themeColor?.getGlobalTextColor() != null) {
            val isViceTheme = ThemeSettings.getInstance().isViceTheme()
            // Nav and label colours are skipped only when the theme is "white" and the vice theme
            // is active at the same time; for example "white" without the vice theme still gets
            // them.
            if (themeColor?.getThemeName() != "white" || !isViceTheme) {
                mBind.includeToolbar.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.getNavTextColor()))
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(themeColor?.getNavBackColor()))
                mBind.tvMaxTip.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.getGrayTextColor()))
                mBind.tvLocalLabel.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor()))
                mBind.tvLocalTime.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.getGlobalTextColor()))

            }
            // Exactly two configured colours give a left-to-right gradient. Any other count uses
            // only the first entry as a flat colour. An empty entry falls back to white.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                var a = if (getBackGroundColorLists()?.get(0) != "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) {
                    Color.parseColor(getBackGroundColorLists()?.get(0))
                } else {
                    Color.WHITE
                }
                var b = if (getBackGroundColorLists()?.get(1) != "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(1))) {
                    Color.parseColor(getBackGroundColorLists()?.get(1))
                } else {
                    Color.WHITE
                }
                val colors = intArrayOf(a, b)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.layoutBackground.background = gradientDrawable
            } else {
                mBind.layoutBackground.setBackgroundColor( if (getBackGroundColorLists()?.get(0) != "" && !TextUtils.isEmpty(getBackGroundColorLists()?.get(0))) {
                    Color.parseColor(getBackGroundColorLists()?.get(0))
                } else {
                    Color.WHITE
                })
            }
        }
        // A null nav image colour passes the first check, because null is not equal to "".
        // TextUtils.isEmpty(null) then yields Color.WHITE as the tint.
        if (themeColor?.getNavImageColor() != ""&& themeColor?.getThemeName()!="white") {
            mBind.includeToolbar.ivBack.setColorFilter(if (themeColor?.getNavImageColor() != "" && !TextUtils.isEmpty(themeColor?.getNavImageColor())) {
                Color.parseColor(themeColor?.getNavImageColor())
            } else {
                Color.WHITE
            })
        }


        // The list must be loaded before the adapter is created, because the adapter is given this
        // exact list.
        worldClocks = RealmDatabase.db.writeBlocking(RealmWriteBlockTask(8)) as MutableList<WorldClockModel>
        worldClockAdapter = WorldClockAdapter(LayoutIds.item_world_clock, worldClocks)

        // An empty list is never synced, and nothing is synced when no current manager exists.
        if (worldClocks.isNotEmpty()){
            AccountManager.getUserManager().currManager?.also {manager->
                manager.syncWorldClock(worldClocks)

            }
        }
        // Row callbacks from the adapter go through this dispatcher.
        worldClockAdapter?.itemListener = CallbackDispatcher(this,16)
        // A tap on any row while a row is swiped open closes that row (animated) and clears the
        // adapter's editing state.
        worldClockAdapter?.setOnItemClickListener { adapter, view, position ->
            //是否正在编辑
            if (worldClockAdapter?.leftDeleteView!=null&&worldClockAdapter?.isEditing as Boolean){
                worldClockAdapter?.leftDeleteView?.closeWithAnimation()
                worldClockAdapter?.isEditing=false
                worldClockAdapter?.leftDeleteView=null
            }
        }

        mBind.rvWorldClock?.layoutManager = LinearLayoutManager(this)
        mBind.rvWorldClock?.adapter = worldClockAdapter
        // The add button hides once the count reaches the stored maximum (default 5). For example,
        // with 5 clocks, 5 > 4 hides it; with 4 clocks, 4 > 4 is false and it stays.
        if (worldClocks.size> SharedPrefsUtils.getInt( "world_clock_max_size",5)-1){
            mBind.btnAddWorldClock.visibility = View.GONE
        }
        // Add-button taps are routed through ActivityClickListener with code 0 rather than through
        // onClick.
        mBind.btnAddWorldClock.setOnClickListener(ActivityClickListener(this, 0))
    }

    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    companion object {

        const val ZERO = 0
    }

    override fun onStart() {
        super.onStart()
        // Registering here is what lets onEvent receive refresh events while the screen is shown.
        registerEventBus(this)
    }

    override fun initData() {

    }
    /**
     * The subscriber is marked sticky and delivered on the main thread, which initView needs
     * because it touches views.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EventMessage) {
        if (event.action.equals("WORLD_CLOCK_CUSTOM_ABBREVIATION_REFRESH")){
            // The whole screen setup reruns, which reloads the clocks, replaces the adapter and
            // syncs again.
            initView()
        }
    }
}
