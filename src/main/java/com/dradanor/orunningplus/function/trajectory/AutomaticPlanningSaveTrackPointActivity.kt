/*
 * Shows the waypoints of the automatic planning held in RoutePlanningHolder, lets single points be
 * updated through events, and on the back key writes a rebuilt planning back to the holder.
 * initView applies theme colours, copies the planning's parallel waypoint lists into one map and
 * one SelectExitPointBean per point, and shows either the list or the empty view. onGetEvent
 * records each saved point's path, time and open flag together with the selected row, and replaces
 * that row in the list. onKeyUp gathers the rows, merges the recorded values into the old
 * per-point lists with withSavedPoints, stores the new bean, posts it and finishes. The event bus
 * is registered in initView and released in onDestroy.
 */
package com.dradanor.orunningplus.function.trajectory

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLng
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.AutomaticExitTimePointBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.bean.SelectExitPointBean
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSaveTrackPointBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import event.EventMessage
import io.realm.RealmList
import org.greenrobot.eventbus.ThreadMode
import planning.RoutePlanningHolder
import res.StringRes
import java.util.Date

/**
 * 自动规划轨迹的保存路点函数
 */
class AutomaticPlanningSaveTrackPointActivity : BaseActivity<ActivityAutomaticPlanningSaveTrackPointBinding>() {

    /**
     * Created by setupExitPointList and created again after every handled event; it stays null
     * when the planning has no label points.
     */
    var exitPointAdapter: SelectExitPointAdapter? = null
    /**
     * Copied from RoutePlanningHolder in initView; onKeyUp dereferences it with !!, so it must be
     * set before the back key is handled.
     */
    var planningBean: GpsAutomaticPlanningBean? = null

    /**
     * One map per waypoint with keys mLabelPointsName, distance and latlng, plus pointPath,
     * pointClosingTime and pointIsClosingTime only where those lists reach that index.
     */
    val pointInfoMaps: ArrayList<HashMap<String, String>> = ArrayList()
    /**
     * The list's rows in display order, so a row index is also an index here; entries are nullable
     * because onGetEvent stores selectedExitPoint as it is.
     */
    val exitPointBeans = ArrayList<SelectExitPointBean?>()
    var isEditing = false
    /**
     * Stays 0 unless onKeyUp finds a non-null type on planningBean.
     */
    var planningType = DEFAULT_VALUE
    var selectedExitPoint: SelectExitPointBean? = null
    /**
     * Row that onGetEvent replaces; with the default 0, an event received before it changes writes
     * to the first row.
     */
    var selectedIndex = DEFAULT_VALUE

    @SuppressLint("ResourceType")
    override fun initView() {
        // Registered first so onGetEvent can receive events for as long as the screen lives;
        // onDestroy unregisters it.
        registerEventBus(this)
        //设置主题
        if (getThemeColor()?.globalTextColor != null) {
            // In night mode with the "white" theme these two views keep their layout colours.
            if (DateUtils.getInstance().isNightMode() && getThemeColor()?.themeName == "white") {
            } else {
                mBind.d.setBackgroundColor(
                    if (getThemeColor()?.navBackColor != "" && !TextUtils.isEmpty(
                            getThemeColor()?.navBackColor
                        )
                    ) getThemeColor()?.navBackColor?.let {
                        Color.parseColor(
                            it
                        )
                    }!! else Color.WHITE
                )
                mBind.f.setTextColor(
                    if (getThemeColor()?.navTextColor != "" && !TextUtils.isEmpty(
                            getThemeColor()?.navTextColor
                        )
                    ) getThemeColor()?.navTextColor?.let {
                        Color.parseColor(
                            it
                        )
                    }!! else Color.WHITE
                )
            }
        }
        // A null navImageColor passes this check, because null is not "", and the inner test then
        // picks Color.WHITE.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            mBind.a.setColorFilter(
                if (getThemeColor()?.navImageColor != "" && !TextUtils.isEmpty(
                        getThemeColor()?.navImageColor
                    )
                ) getThemeColor()?.navImageColor?.let {
                    Color.parseColor(
                        it
                    )
                }!! else Color.WHITE
            )
        }
        // Two entries give a left-to-right gradient from entry 0 to entry 1; otherwise entry 0 is
        // used as a flat colour, and a null list gives white because TextUtils.isEmpty(null) is
        // true.
        if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
            val colors = intArrayOf(
                if (getBackGroundColorLists()?.get(DEFAULT_VALUE) != "" && !TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(DEFAULT_VALUE)
                    )
                ) getBackGroundColorLists()!![DEFAULT_VALUE].let {
                    Color.parseColor(
                        it
                    )
                }!! else Color.WHITE,
                if (getBackGroundColorLists()?.get(DEFAULT_VALUE + 1) != "" && !TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(DEFAULT_VALUE + 1)
                    )
                ) getBackGroundColorLists()!![DEFAULT_VALUE + 1].let {
                    Color.parseColor(
                        it
                    )
                }!! else Color.WHITE
            )
            val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            mBind.b.background = drawable
        } else {
            mBind.b.setBackgroundColor(
                if (getBackGroundColorLists()?.get(DEFAULT_VALUE) != "" && !TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(DEFAULT_VALUE)
                    )
                ) getBackGroundColorLists()!![DEFAULT_VALUE].let {
                    Color.parseColor(
                        it
                    )
                }!! else Color.WHITE
            )
        }

        // Read once; this screen works on this reference until onKeyUp puts a new bean into the
        // holder.
        planningBean = RoutePlanningHolder.currentPlanningBean
        GeoLogUtils.logDebug("输出planningBean=$planningBean")

        // The buttons share one listener class and are told apart only by the number passed in.
        mBind.a.setOnClickListener(PlanningButtonClickListener(this, DEFAULT_VALUE))
        mBind.f.text = ShareUtils.getAppString(StringRes.reminders_edit)
        mBind.i.setOnClickListener(PlanningButtonClickListener(this, 1))


        mBind.g.setOnClickListener(PlanningButtonClickListener(this, 2))
        mBind.h.setOnClickListener(PlanningButtonClickListener(this, 3))


        // A non-null labelPoint selects the list view; without it the other view is shown instead.
        if (planningBean?.labelPoint != null) {
            mBind.c.visibility = View.GONE
            mBind.e.visibility = View.VISIBLE
            //如果没有活动的路点，数据是空，这个列表没有数据，也没有距离
            if (planningBean?.labelPointDistance != null) {
                val distanceList = planningBean?.labelPointDistance?.toList()
                val nameList = planningBean?.labelPointName?.toList()//路点名称
                val pointPathList = planningBean?.labelPointPath?.toList()
                val pointClosingTimeList = planningBean?.labelPointClosingTime?.toList()
                val pointIsClosingTimeList = planningBean?.labelPointIsClosingTime?.toList()

                // The loop indexes nameList and latLngList by the distance index, so both must
                // have at least as many entries as distanceList.
                val latLngList = ShareUtils.toLatLngList(planningBean?.labelPoint!!)
                for (i in 0 until distanceList!!.size) {
                    val mLabelPointsName = nameList!![i]
                    val distance = distanceList[i]
                    val latLng = latLngList[i]
                    val map: HashMap<String, String> = HashMap()
                    map["mLabelPointsName"] = mLabelPointsName
                    map["distance"] = distance.toString()
                    map["latlng"] = latLng.toString() + ""

                    // The optional lists may be shorter than the distances: with three distances
                    // and one path, only the first map gets pointPath.
                    if (planningBean?.labelPointPath != null && planningBean?.labelPointPath!!.size > 0) {
                        if (planningBean?.labelPointPath!!.size > i) {
                            val path = pointPathList!![i]
                            map["pointPath"] = path.toString() + ""
                        }
                    }

                    if (planningBean?.labelPointClosingTime != null && planningBean?.labelPointClosingTime!!.size > 0) {
                        if (planningBean?.labelPointClosingTime!!.size > i) {
                            val time = pointClosingTimeList!![i]
                            map["pointClosingTime"] = time.toString() + ""
                        }
                    }

                    if (planningBean?.labelPointIsClosingTime != null && planningBean?.labelPointIsClosingTime!!.size > 0) {
                        if (planningBean?.labelPointIsClosingTime!!.size > i) {
                            val isClosingTime = pointIsClosingTimeList!![i]
                            map["pointIsClosingTime"] = isClosingTime.toString() + ""
                        }
                    }

                    pointInfoMaps.add(map)
                    // Every row starts with the flag false.
                    val selectExitPointBean =
                        SelectExitPointBean(mLabelPointsName, distance, latLng, false)
                    exitPointBeans.add(selectExitPointBean)


                }
                GeoLogUtils.logDebug("planningBeanplanningBean￥$nameList++$pointInfoMaps")
            }

            // Runs even when labelPointDistance is null, giving an adapter over an empty list.
            setupExitPointList()
        } else {
            mBind.e.visibility = View.GONE
            mBind.c.visibility = View.VISIBLE
        }
    }

    /**
     * These four lists keep every save received during the screen's life; when one row is saved
     * twice, the later entry wins in withSavedPoints.
     */
    val paths = ArrayList<String?>()
    val dataList = ArrayList<String?>()
    val openFlags = ArrayList<Int>()
    val savedRows = ArrayList<Int>()

    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Only this event type is handled; its data must be an AutomaticExitTimePointBean, or the
        // cast throws ClassCastException.
        when (event.type) {
            "end_type_gps_point_add_points_save_points" -> {
                val bean = event.data as AutomaticExitTimePointBean
                    // Renames the selected bean in place; if none is selected, the rename is
                    // skipped and null is written to the row below.
                    selectedExitPoint?.name = bean.name
                    val path = bean.path
                    val time = bean.data
                    val open = bean.isOpen
                    val openInt = if(open) 1 else 0
                    // paths, dataList, openFlags and savedRows grow in step, one entry per event,
                    // with the open flag stored as 1 or 0 and the row of the point it was saved for.
                    paths.add(path)
                    dataList.add(time)
                    openFlags.add(openInt)
                    savedRows.add(selectedIndex)

                // selectedIndex must be below exitPointBeans.size, or set throws
                // IndexOutOfBoundsException.
                exitPointBeans.set(selectedIndex, selectedExitPoint)
                GeoLogUtils.logDebug("输出selectExitPointBeanList2==" + exitPointBeans)
                // The adapter and layout manager are rebuilt so the list shows the replaced entry;
                // its listener is built with 2, as in setupExitPointList, so the next row tapped
                // becomes selectedExitPoint and selectedIndex.
                exitPointAdapter = SelectExitPointAdapter(LayoutIds.item_automatic_planning_exit_layout, exitPointBeans)
                val linearLayoutManager = LinearLayoutManager(this)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                mBind?.e?.layoutManager = linearLayoutManager
                mBind?.e?.adapter = exitPointAdapter
                exitPointAdapter?.setOnItemClickListener(
                    SelectExitPointItemClickListener(this, 2))
            }
        }
    }

    /**
     * Filled from exitPointBeans in onKeyUp and turned into the Realm lists of the new planning.
     */
    val latLngList = ArrayList<LatLng>()
    val pointNames = ArrayList<String>()
    val distances = ArrayList<Int>()
    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_planning_save_track_point
    }

    /**
     *设置出口轨迹列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupExitPointList() {
        // The adapter is built over exitPointBeans itself, in a vertical linear layout.
        exitPointAdapter = SelectExitPointAdapter(LayoutIds.item_automatic_planning_exit_layout, exitPointBeans)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBind.e.layoutManager = linearLayoutManager
        mBind.e.adapter = exitPointAdapter
        exitPointAdapter?.setOnItemClickListener(SelectExitPointItemClickListener(this, 2))
    }

    override fun onClick(v: View) {
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy so no events reach the finished screen.
        unregisterEventBus(this)
    }

    /**
     * Only the back key is handled here; every key, back included, still returns super's result.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        // 检测用户是否按下返回键了
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GeoLogUtils.logDebug("输出onKeyUp")

            // A null type keeps planningType at 0.
            if (planningBean?.type != null) {
                planningType = planningBean?.type!!//规划方式
            }
            // Every row needs a non-null bean, latLng, name and distance, or the !! throws
            // NullPointerException.
            for (bean in exitPointBeans) {
                val latLng = bean?.latLng!!
                latLngList.add(latLng)

                val name = bean.name!!
                pointNames.add(name)

                val distance = bean.distance!!
                distances.add(distance)
            }


            val pointNameList = RealmList<String>()
            pointNameList.addAll(pointNames)//添加路点名称

            val distanceList = RealmList<Int>()
            distanceList.addAll(distances)//添加距离

            val pathPointList = RealmList<String>()

            var pointLatLng: RealmList<Double>? = null
            // Points are flattened as latitude then longitude: (1.0, 2.0) and (3.0, 4.0) give
            // [1.0, 2.0, 3.0, 4.0]; with no points this stays null and an empty RealmList is used
            // below.
            if (latLngList.size > 0) {
                pointLatLng = RealmList<Double>()
                for (i in latLngList) {
                    pointLatLng.add(i.latitude)
                    pointLatLng.add(i.longitude)
                }
            }

            // The names, distances and coordinates come from the edited list; the path and
            // closing-time lists are planningBean's with each point's saves from the add-point
            // screen, and createDate becomes the current time.
            val planningBean2 = GpsAutomaticPlanningBean(
                date = Date(), name = planningBean!!.name,
                type = planningType,
                siteName = planningBean?.siteName!!,
                distance = planningBean!!.distance,
                startLatLng = planningBean!!.startLatLng,
                endLatLng = planningBean!!.endLatLng,
                latLngDataBean = planningBean!!.latLngDataBean,
                labelPoint = pointLatLng ?: RealmList(),
                labelPointName = pointNameList,
                labelPointDistance = distanceList,
                labelPointPath = withSavedPoints(planningBean!!.labelPointPath, paths, savedRows, ""),
                labelPointClosingTime = withSavedPoints(planningBean!!.labelPointClosingTime, dataList, savedRows, ""),
                labelPointIsClosingTime = withSavedPoints(planningBean!!.labelPointIsClosingTime, openFlags, savedRows, 0),
            )

            // Placed in the holder before the event is posted, so the holder and the event carry
            // the same bean.
            RoutePlanningHolder.currentPlanningBean = planningBean2

            // finish follows the post, so the screen closes after the update is sent.
            app.callbacks.EventBus.getDefault().post(EventMessage("update_type_manual_planning_points",planningBean2))
            finish()
        }
        return super.onKeyUp(keyCode, event)
    }

    companion object {
        /**
         * Used both as the starting value of fields and as the index of the first entry.
         */
        const val DEFAULT_VALUE = 0
    }

}

/**
 * [old], a plan's list with one entry per point, with each entry of [saved] put at the row it was
 * saved from ([rows], in step with [saved]; a row below 0 belongs to no point and is skipped), the
 * latest last. Rows past its end are first filled with [blank].
 */
internal fun <T> withSavedPoints(old: List<T>, saved: List<T?>, rows: List<Int>, blank: T): RealmList<T> {
    val values = RealmList<T>()
    // Starts from a copy of old, so the caller's list is not changed.
    values.addAll(old)
    // Example: old [a, b], saved [x, y], rows [3, 0], blank "" give [a, b, "", x], then [y, b, "",
    // x].
    for (k in saved.indices) {
        // rows must have at least as many entries as saved, or rows[k] throws
        // IndexOutOfBoundsException.
        if (rows[k] < 0) continue
        while (values.size <= rows[k]) values.add(blank)
        // A null saved value is stored as blank.
        values[rows[k]] = saved[k] ?: blank
    }
    return values
}
