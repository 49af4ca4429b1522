/*
 * Shows the tracks stored in Realm as a list and drives the watch exchange around it. initData
 * clears the BLE command queue, sends a health command, posts TRAJECTORY_SEND_START and, when a
 * device is connected, gives timeoutTask a callback that toasts and posts TRAJECTORY_SEND_END. The
 * "device_track_record_return" event resets static fields on TrackHistoryActivity and posts a
 * runnable, while each row's statusChangeListener resets them too and requests one track's detail
 * by gpsIndex. loadTrackList rebuilds the adapter in initView and in every onResume.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import timer.TimeoutTimer
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.databinding.ActivityTrajectoryPlanningDetailsBinding
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.logDebug
import com.vicpin.krealmextensions.queryAll
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class TrajectoryPlanningDetailsActivity : BaseActivity<ActivityTrajectoryPlanningDetailsBinding>() {
    /**
     * Replaced on each load that finds tracks; an empty load leaves the previous adapter object in
     * this field.
     */
    private var trackAdapter: MyTrackHistoryAdapter? = null
    /**
     * Created in initData; p() is called on it in the track event, the row callback and onDestroy,
     * each through ?. so a null field is skipped.
     */
    private var timeoutTask: TimeoutTimer? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_trajectory_planning_details
    }

    /**
     * The queue is cleared before the command is sent, and the command and START event go out
     * whether or not a device is connected; only the view swap and callback depend on
     * isConnected().
     */
    override fun initData() {
        ManagerHolder.getBleManager().apply {
            commandQueue.clear()
            sendCommand(ManagerHolder.getHealthManager().buildCommand(0xa1.toByte(), 1))
        }

        app.callbacks.EventBus.getDefault().post(EventMessage().apply {
            message = "TRAJECTORY_SEND_START"
        })

        timeoutTask = TimeoutTimer(8, false)

        if (ManagerHolder.getUserManager().isConnected()) {
            mBind.g.visibility = View.VISIBLE
            mBind.e.visibility = View.GONE
            timeoutTask!!.o(20 * 1000L) {
                // runOnUiThread puts the toast and the END post on the main thread whichever
                // thread invokes the callback.
                runOnUiThread {
                    showToast(StringRes.rp_get_timeout)
                    app.callbacks.EventBus.getDefault().post(EventMessage().apply {
                        message = "TRAJECTORY_SEND_END"
                    })
                }
            }
        } else {
            mBind.g.visibility = View.GONE
            mBind.e.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        // Registered before loadTrackList, so the track event can be received from here until
        // onDestroy unregisters.
        registerEventBus(this)
        initToolbar(mBind.a, getString(StringRes.rp_route_details), true)

        // Theme colours apply unless there is no global text colour or the theme is "white" while
        // the default theme setting is on; for example "white" with a non-default setting is still
        // recoloured.
        if (getThemeColor()?.getGlobalTextColor() != null
            && !(getThemeColor()?.getThemeName() == "white" && DateUtils.getThemeSettings().isDefaultTheme())
        ) {
            mBind.a.c.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.getNavBackColor()
                )
            )
            mBind.a.e.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.getNavTextColor()
                )
            )
            mBind.b.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.getGlobalTextColor()
                )
            )
            mBind.i.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.getGlobalTextColor()
                )
            )
        }

        if (getThemeColor()?.getNavImageColor() != null) {
            // The tint of a.a is left unchanged under the "white" theme or when no nav image
            // colour is set.
            if ((getThemeColor()?.getThemeName() != "white")) {
                val themeImageColor =
                    getThemeColor()?.getNavImageColor()
                // A blank image colour falls back to white. A non-blank value must be in a
                // form Color.parseColor accepts, or that call throws.
                if (themeImageColor != "" && !TextUtils.isEmpty(themeImageColor)) {
                    mBind.a.a.setColorFilter(Color.parseColor(themeImageColor));
                } else {
                    mBind.a.a.setColorFilter(Color.WHITE)
                }
            }
        }

        // Exactly two colours give a left-to-right gradient, e.g. ["#112233", "#445566"] runs from
        // the first at the left edge to the second at the right.
        if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {

            val themeFirstColor =
                getBackGroundColorLists()?.get(0)
            val colorFirst =
                if (themeFirstColor != "" && !TextUtils.isEmpty(themeFirstColor)) {
                    Color.parseColor(themeFirstColor)
                } else {
                    Color.WHITE
                }

            val themeSecondColor =
                getBackGroundColorLists()?.get(1)
            val colorSecond =
                if (themeSecondColor != "" && !TextUtils.isEmpty(themeSecondColor)) {
                    Color.parseColor(themeSecondColor)
                } else {
                    Color.WHITE
                }

            val colors = intArrayOf(colorFirst, colorSecond)
            val gradientDrawable =
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.d.background = gradientDrawable

        } else {
            // Any other list takes only its first colour as a flat background, so three colours
            // use one; a null list yields null here and so white.
            val themeFirstColor =
                getBackGroundColorLists()?.get(0)
            mBind.d.setBackgroundColor(if (themeFirstColor != "" && !TextUtils.isEmpty(themeFirstColor)) {
                Color.parseColor(themeFirstColor)
            } else {
                Color.WHITE
            })
        }

        loadTrackList()

        mBind.a.a.setOnClickListener {
            finish()
        }
    }

    override fun initInfo() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvan(event: EventMessage) {
        // Only this message is handled; any other message is ignored.
        when (event.message) {
            "device_track_record_return" -> {
                logDebug("\u8f68\u8ff9\u8bb0\u5f55\u8fd4\u56de")
                runOnUiThread {
                    // These resets match loadListClear, so the static fields on
                    // TrackHistoryActivity start over before the stored history is checked.
                    BleDeviceManager.setLock(false)
                    timeoutTask?.p()
                    TrackHistoryActivity.LEFT_NUMBER = 0
                    TrackHistoryActivity.PART_NUMBER = 1
                    TrackHistoryActivity.BLE_CONTENT = StringBuffer()

                    val history = TrajectorySql.track.tracking_history
                    if (history != null) {
                        CheckYourInput(history)
                    }
                }
            }
        }
    }

    /** A new transfer from the watch starts from its first part (TrackHistoryActivity's start state). */
    fun loadListClear() {
        TrackHistoryActivity.LEFT_NUMBER = 0
        TrackHistoryActivity.PART_NUMBER = 1
        TrackHistoryActivity.BLE_CONTENT = StringBuffer()
    }

    /** The watch's tracks are in ([history] the stored ones): the list is shown again from them. */
    fun CheckYourInput(history: List<GpsAutomaticPlanningBean>) {
        logDebug("stored tracks: ${history.size}")
        // history is only counted for the log; the runnable is posted with this activity and 0.
        runOnUiThread(TrajectoryPlanningDetailsRunnable(this, 0))
    }

    fun loadTrackList() {
        // Sorted by gpsIndex (the watch's track number) descending.
        var trackList = GpsAutomaticPlanningBean().queryAll().sortedByDescending { it.gpsIndex }.toMutableList()
        ComponentUtilsAliases.x("planningBeanplanningBean\uffe5", trackList)
        // With no tracks f is shown and h hidden, and no adapter or listener is set.
        if (trackList.isNotEmpty()) {
            mBind.h.visibility = View.VISIBLE
            mBind.f.visibility = View.GONE

            trackAdapter =
                MyTrackHistoryAdapter(LayoutIds.item_automatic_planning_my_track_layout, trackList)

            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            mBind.h.layoutManager = layoutManager
            mBind.h.adapter = trackAdapter

            // The adapter calls this with the row's bean once a row was deleted. Each reload
            // replaces the adapter and the listener together.
            trackAdapter?.statusChangeListener = fun(deleted: GpsAutomaticPlanningBean?) {
                val bean = deleted ?: return
                loadListClear()
                BleDeviceManager.setLock(false)
                timeoutTask?.p()
                ManagerHolder.getBleManager().apply {
                    commandQueue.clear()
                    // gpsIndex is cut to a byte, so 200 is sent as -56 with the same bits; the
                    // request follows a queue clear, as in initData.
                    sendCommand(ManagerHolder.getHealthManager().requestTrackDetail(bean.gpsIndex.toByte(), 16))
                    // The stored message for this gpsIndex is cleared right after the request is
                    // sent.
                    TrajectorySql.trajectorySingleMsgClear(bean.gpsIndex)
                }
                showToast(StringRes.rp_request_details)
            }
        } else {
            mBind.f.visibility = View.VISIBLE
            mBind.h.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the bus that initView registered on, then calls p() on timeoutTask as
        // the track event does.
        unregisterEventBus(this)
        timeoutTask?.p()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // The physical back key returns to the planning screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The planning screen is started and this one finished, yet super.onKeyUp still runs
            // and its result is returned.
            startTo(TrajectoryPlanningActivity::class.java)
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // The list rereads Realm each time the screen comes back to the front, besides the load in
        // initView.
        loadTrackList()
    }

}
