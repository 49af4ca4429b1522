/*
 * Shows a screen for saving an automatically planned track. It reads the planned route from
 * GpsAutomaticPlanningBeanSingleton and copies its label points, names, distances, closing times
 * and paths into its own lists. It then applies theme colors and shows the name, the point count
 * and the sport type. At the end, initView replaces the singleton with a fresh bean built from
 * those lists, the passed-in name and the chosen sport type. Event messages reaching onGetEvent
 * can append label points, change the sport type, or drive a send sequence that starts a timer and
 * later closes the progress dialog and opens the details screen. onStart registers for events,
 * onDestroy unregisters, and onRestart empties the appended lists before running initView again.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import timer.TimeoutTimer
import com.dradanor.orunningplus.function.connect.ConnectProgress
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSaveTrackBinding
import com.dradanor.orunningplus.function.ai.EditTextWatcher
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.getAppString
import com.dradanor.orunningplus.utils.parseColorOrDefault
import com.dradanor.orunningplus.utils.toLatLngList
import event.EventMessage
import io.realm.RealmList
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import planning.GpsAutomaticPlanningBeanSingleton
import java.util.Date
import com.dradanor.orunningplus.utils.ShareUtils

class AutomaticPlanningSaveTrackActivity : BaseActivity<ActivityAutomaticPlanningSaveTrackBinding>() {
    /**
     * Starts at DEFAULT_TYPE. initView replaces it with the bean's type unless a sport-type event
     * has cleared useBeanType.
     */
    var sportType: Int = DEFAULT_TYPE
    var activity: AutomaticPlanningSaveTrackActivity? = null
    var trackPointName: String? = null
    var planningBean: GpsAutomaticPlanningBean? = null
    var sendTimer: TimeoutTimer? = null
    var isSaving = false

    /**
     * Flat list of coordinates, read two at a time, where each pair is one label point. initView
     * and point events add to it, and onRestart resets it.
     */
    var labelPoints: RealmList<Double> = RealmList()
    var labelPointNames: RealmList<String> = RealmList()
    var labelPointDistances: RealmList<Int> = RealmList()
    /**
     * These three lists are reassigned to the bean's own lists in initView when those are
     * non-empty, so they then refer to the same list objects as the bean that was read.
     */
    var labelPointIsClosingTimes = RealmList<Int>()
    var labelPointClosingTimes = RealmList<String>()

    var labelPointPaths = RealmList<String>()
    /**
     * Cleared once a sport type arrives by event, so a later initView run from onRestart keeps
     * that type instead of the bean's.
     */
    var useBeanType = true

    /**
     * Progress dialog that is dismissed when the send-end event arrives, if it is showing.
     */
    val trajectorySender = ConnectProgress()

    override fun getLayoutId() = R.layout.activity_automatic_planning_save_track

    override fun initData() {

    }

    override fun initInfo() {
    }

    override fun initView() {
        // Theme text colors are applied only when a global text color exists. They are skipped
        // when DateUtils reports enabled together with the white theme.
        if (themeColor?.getGlobalTextColor() != null) {
            if (DateUtils.getInstance().isEnabled() && themeColor?.getThemeName() == "white"
            ) {
            } else {
                mBind.f.setBackgroundColor(parseColorOrDefault(themeColor?.getNavBackColor()))
                mBind.g.setTextColor(
                    parseColorOrDefault(themeColor?.getNavTextColor())
                )
                mBind.etTrackName.setTextColor(
                    parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
                mBind.etTrackName.setHintTextColor(
                    parseColorOrDefault(themeColor?.getGrayTextColor())
                )
                mBind.m.setTextColor(
                    parseColorOrDefault(themeColor?.getGrayTextColor())
                )

                mBind.l.setTextColor(
                    parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
                mBind.i.setTextColor(
                    parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
                mBind.k.setTextColor(
                    parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
                mBind.h.setTextColor(
                    parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
                mBind.j.setTextColor(
                    parseColorOrDefault(themeColor?.getGlobalTextColor())
                )
            }
        }

        // A null nav image color passes this check, and the inner test then falls back to white.
        // Under the white theme the icon's tint is left unchanged.
        if (themeColor?.getNavImageColor() != "") {
            if (themeColor?.getThemeName() == "white") {
            } else {
                mBind.b.setColorFilter(
                    if (themeColor?.getNavImageColor() != "" && !TextUtils.isEmpty(
                            themeColor?.getNavImageColor()
                        )
                    ) {
                        Color.parseColor(themeColor?.getNavImageColor())
                    } else {
                        Color.WHITE
                    }
                )
            }
        }

        // Exactly two colors give a left-to-right gradient, and any other count uses only the
        // first entry. Each empty or null entry becomes white, so ["#FF0000", ""] yields a
        // red-to-white gradient. A string that Color.parseColor cannot read makes it throw
        // IllegalArgumentException.
        if (!backGroundColorLists.isNullOrEmpty() && backGroundColorLists?.size == 2) {
            //创建 GradientDrawable 对象
            val gradient = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                            backGroundColorLists?.get(0)
                        )
                    ) {
                        Color.parseColor(
                            backGroundColorLists?.get(0)
                        )
                    } else {
                        Color.WHITE
                    },
                    if (backGroundColorLists?.get(1) != "" && !TextUtils.isEmpty(
                            backGroundColorLists?.get(1)
                        )
                    ) {
                        Color.parseColor(
                            backGroundColorLists?.get(1)
                        )
                    } else {
                        Color.WHITE
                    }
                )
            )
            //设置渐变色的背景
            mBind.e.background = gradient
        } else {
            // With a null list the safe call gives null, so the background becomes white.
            mBind.e.setBackgroundColor(
                if (backGroundColorLists?.get(0) != "" && !TextUtils.isEmpty(
                        backGroundColorLists?.get(0)
                    )
                ) {
                    Color.parseColor(
                        backGroundColorLists?.get(0)
                    )
                } else {
                    Color.WHITE
                }
            )
        }

        activity = this
        //轨迹对象 点位名称
        planningBean = GpsAutomaticPlanningBeanSingleton
        GeoLogUtils.logDebug("输出planningBean-==$planningBean")
        // The bean's coordinates are copied pair by pair. Because the loop reads index i + 1, the
        // list is expected to hold an even number of entries; for example, six values give pairs
        // starting at indices 0, 2 and 4.
        if (planningBean?.labelPoint != null) {
            val rightLabelPoints = RealmList<Double>()
            for (i in planningBean?.labelPoint!!.indices step 2) {
                val a = planningBean?.labelPoint!![i]
                val b = planningBean?.labelPoint!![i + 1]
                rightLabelPoints.add(a)
                rightLabelPoints.add(b)
            }
            labelPoints.addAll(rightLabelPoints)
        }

        // Null names and, in the next block, null distances are dropped, so these lists can end up
        // shorter than the number of points.
        if (planningBean?.labelPointName != null) {
            val rightLabelPointNames = RealmList<String>()
            for (value in planningBean?.labelPointName!!) {
                if (null != value) {
                    rightLabelPointNames.add(value)
                }
            }
            labelPointNames.addAll(rightLabelPointNames)
        }

        if (planningBean?.labelPointDistance != null) {
            val rightLabelPointDistances = RealmList<Int>()
            for (vDistance in planningBean?.labelPointDistance!!) {
                if (null != vDistance) {
                    rightLabelPointDistances.add(vDistance)
                }
            }
            labelPointDistances.addAll(rightLabelPointDistances)
        }

        // Closing times, their flags and the paths are taken only when non-empty. Otherwise the
        // activity keeps the lists it already holds.
        if (planningBean?.labelPointClosingTime != null
            && planningBean?.labelPointClosingTime!!.isNotEmpty()
            && planningBean?.labelPointClosingTime!!.isNotEmpty()
        ) {
            GeoLogUtils.logDebug("输出pleaseEnterTrackPointName+=￥" + planningBean?.labelPointClosingTime.toString())
            labelPointClosingTimes = planningBean?.labelPointClosingTime!!
        }

        if (planningBean?.labelPointIsClosingTime != null
            && planningBean?.labelPointIsClosingTime!!.isNotEmpty()
            && planningBean?.labelPointIsClosingTime!!.isNotEmpty()
        ) {
            labelPointIsClosingTimes = planningBean?.labelPointIsClosingTime!!
        }

        if (planningBean?.labelPointPath != null
            && planningBean?.labelPointPath!!.isNotEmpty()
            && planningBean?.labelPointPath!!.isNotEmpty()
        ) {
            labelPointPaths = planningBean?.labelPointPath!!
        }

        // useBeanType is false after a sport-type event, so the type chosen by that event survives
        // a re-run of initView.
        if (null != planningBean && useBeanType) {
            sportType = planningBean!!.type
        }

        // Name passed in by the opening screen. When it is absent, the text field is left as is
        // and the bean is rebuilt without a name.
        trackPointName = intent.getStringExtra("pleaseEnterTrackPointName")
        GeoLogUtils.logDebug("输出pleaseEnterTrackPointName+￥$trackPointName")

        if (trackPointName != null) {
            mBind.etTrackName.setText(trackPointName)
        }

        //监听文本框内容变化
        mBind.etTrackName.addTextChangedListener(
            EditTextWatcher(
                this,
                5
            )
        )
        //监听按键
        mBind.etTrackName.setOnKeyListener(ActivityBackKeyListener(this, 1))

        // Each control gets its own SaveTrackClickListener with a reference to this activity and a
        // distinct index from 0 to 3.
        mBind.b.setOnClickListener(SaveTrackClickListener(this, 0))
        mBind.g.text = getAppString(R.string.rp_save_route)
        mBind.c.setOnClickListener(SaveTrackClickListener(this, 1))
        mBind.d.setOnClickListener(SaveTrackClickListener(this, 2))
        mBind.n.setOnClickListener(SaveTrackClickListener(this, 3))
        // Shows the size of the list that ShareUtils.toLatLngList builds from the flat
        // coordinates, or 0 when there are none.
        if (labelPoints.isNotEmpty()) {
            val latLngList = ShareUtils.toLatLngList(labelPoints)
            GeoLogUtils.logDebug("输出GpsAutomaticPlanningBeanSingleton()￥$latLngList")
            mBind.j.text = latLngList.size.toString()
        } else {
            mBind.j.text = "0"
        }

        showSportType(sportType)
        //初始化轨迹对象
        GpsAutomaticPlanningBeanSingleton = if (trackPointName != null && planningBean != null) {
            // The name goes into the bean only when one was passed in and a bean was read. Both
            // branches dereference siteName with !!, and the second also dereferences planningBean
            // with !!. initView therefore needs the singleton to hold a bean with a siteName, or
            // it throws NullPointerException.
            GpsAutomaticPlanningBean(
                date = Date(),
                name = trackPointName!!,
                type = sportType,
                siteName = planningBean?.siteName!!,
                distance = planningBean!!.distance,
                startLatLng = planningBean!!.startLatLng,
                endLatLng = planningBean!!.endLatLng,
                latLngDataBean = planningBean!!.latLngDataBean,
                labelPoint = labelPoints,
                labelPointName = labelPointNames,
                labelPointDistance = labelPointDistances,
                labelPointPath = labelPointPaths,
                labelPointClosingTime = labelPointClosingTimes,
                labelPointIsClosingTime = labelPointIsClosingTimes
            )
        } else {
            // Reached when the name is missing or no bean was read. No name is passed, so the bean
            // keeps its constructor default for it.
            GpsAutomaticPlanningBean(
                date = Date(),
                type = sportType,
                siteName = planningBean?.siteName!!,
                distance = planningBean!!.distance,
                startLatLng = planningBean!!.startLatLng,
                endLatLng = planningBean!!.endLatLng,
                latLngDataBean = planningBean!!.latLngDataBean,
                labelPoint = labelPoints,
                labelPointName = labelPointNames,
                labelPointDistance = labelPointDistances,
                labelPointPath = labelPointPaths,
                labelPointClosingTime = labelPointClosingTimes,
                labelPointIsClosingTime = labelPointIsClosingTimes
            )
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Maps 0 to run, 1 to cycling, 2 to walk and 3 to drive. Any other value, including null,
     * leaves the label's text unchanged.
     */
    fun showSportType(type: Int?) {
        when (type) {
            0 -> mBind.k.text =
                AppContextHolder.getContext().resources.getString(R.string.sport_type_run)

            1 -> mBind.k.text =
                AppContextHolder.getContext().resources.getString(R.string.sport_type_cycing)

            2 -> mBind.k.text =
                AppContextHolder.getContext().resources.getString(R.string.sport_type_walk)

            3 -> mBind.k.text =
                AppContextHolder.getContext().resources.getString(R.string.sport_type_drive)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the event registration made in onStart.
        unregisterEventBus(this)
    }

    /**
     * Subscribed as sticky and run on the main thread, so the branches can change views directly.
     * Each branch casts the data to the type its event carries, and a mismatched payload throws
     * ClassCastException.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        val type = eventMessage.type
        val message: Any? = eventMessage.data
        if (type == "end_type_gps_point_punctuation") {
            // Appends the received points, names and distances after the entries already held,
            // without removing any earlier ones.
            val planningBean = message as GpsAutomaticPlanningBean
            if (planningBean.labelPoint != null) {
                labelPoints.addAll(planningBean.labelPoint!!)
            }
            if (planningBean.labelPointName != null) {
                labelPointNames.addAll(planningBean.labelPointName!!)
            }
            if (planningBean.labelPointDistance != null) {
                labelPointDistances.addAll(planningBean.labelPointDistance!!)
            }
            GeoLogUtils.logDebug("输出mLabelPointsmLabelPoints$labelPoints")
        } else if (type == "end_type_gps_saved_sport_type") {
            val sportType = message as Int
            showSportType(sportType)
            useBeanType = false
            GeoLogUtils.logDebug("输出type==$sportType")
            this.sportType = sportType
        } else if (type == "TRAJECTORY_SEND_START") {
            // The timer is kept in sendTimer so the send-end branch can call p() on it.
            sendTimer = TimeoutTimer(8, false).apply {
                o(20000L, DispatchingListener(this@AutomaticPlanningSaveTrackActivity, 7))
            }
        } else if (type == "TRAJECTORY_SEND_PROGRESS") {
            GeoLogUtils.logDebug("planningBeanplanningBeanTRAJECTORY_SEND_PROGRESS")
        } else if (type == "TRAJECTORY_SEND_END") {
            //发送结束
            if (trajectorySender.isShowing()) {
                // Dismissed only when showing, so an end event with no visible dialog skips this
                // step.
                trajectorySender.dismiss()
            }

            //停止计时器
            if (sendTimer != null) {
                // The null check covers an end event that arrives without a preceding start event.
                sendTimer?.p()
            }

            GeoLogUtils.logDebug("planningBeanplanningBeanTRAJECTORY_SEND_PROGRESSTRAJECTORY_SEND_END")
            val text = AppContextHolder.getContext().resources.getString(R.string.sports_push_success)
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            // After the toast, every send end opens the trajectory details screen.
            startTo(TrajectoryPlanningDetailsActivity::class.java)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // initView appends the bean's points, names and distances with addAll, so these lists are
        // emptied first. Otherwise every return to the screen would add the same entries again.
        // The closing times, their flags and the paths are reassigned rather than appended, so they
        // need no reset.
        labelPoints = RealmList()
        labelPointNames = RealmList()
        labelPointDistances = RealmList()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Registers for event messages each time the screen starts. The matching unregister call
        // is in onDestroy.
        registerEventBus(this)
    }

    companion object {
        /**
         * showSportType displays 0 as run.
         */
        const val DEFAULT_TYPE = 0
    }
}
