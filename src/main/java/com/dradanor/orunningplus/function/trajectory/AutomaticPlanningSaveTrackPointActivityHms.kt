/*
 * Shows the intermediate points of the bean read from RoutePlanningHolder as a list, and keeps
 * every edit made to them until the back key builds the new bean. initView themes the bars, copies
 * each label point into labelPointMaps and selectExitPoints, and binds the list. Row taps, the bar
 * buttons and the point dialog each post "begin_type_gps_point_add_points_save_points" with the
 * current values, then open AutomaticPlanningAddPointActivity. Each
 * "end_type_gps_point_add_points_save_points" message is appended to three parallel lists, its row
 * goes into savedIndexList, and the list is rebuilt. onKeyUp reads selectExitPoints and those
 * lists to make the replacement bean.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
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
import planning.RoutePlanningHolder
import io.realm.RealmList
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Date

/**
 * Lists the waypoints of the planning bean held in RoutePlanningHolder as exit points.
 * Tapping a point opens the add-points screen for it. On back key-up it rebuilds the bean, stores
 * it back in that holder, posts "update_type_manual_planning_points" and closes.
 */
class AutomaticPlanningSaveTrackPointActivityHms :
    BaseActivity<ActivityAutomaticPlanningSaveTrackPointBinding>() {
    /**
     * Stays null when the bean has no label points, until the first save message makes onGetEvent
     * build an adapter.
     */
    var adapter: SelectExitPointAdapter? = null

    /**
     * Snapshot of RoutePlanningHolder.planningBean taken in initView. onKeyUp reads its name,
     * distance, site and end points through !!, so it must be non-null by the time the back key is
     * released.
     */
    var planningBean: GpsAutomaticPlanningBean? = null

    //是否有途经点
    var hasLabelPoints: Boolean = false

    //类型
    private var planningType = 0

    /**
     * Set by a row tap and consumed by the next save message, which writes the new name into it
     * and then clears it.
     */
    var currentExitPoint: SelectExitPointBean? = null

    //设置标记的点
    var selectedIndex = 0
    /**
     * One map per label point, with the string keys "mLabelPointsName", "distance" and "latlng".
     * The keys "pointPath", "pointClosingTime" and "pointIsClosingTime" are added only when the
     * bean's list reaches that index. After initView it is only read for logging.
     */
    val labelPointMaps = ArrayList<HashMap<String, String>>()

    //默认的标记点
    val selectExitPoints = ArrayList<SelectExitPointBean?>()


    //标记点
    private val latLngList = ArrayList<LatLng>()
    /**
     * nameList, distanceList and the latLngList field are filled only in onKeyUp, with one entry
     * per row of selectExitPoints.
     */
    private val nameList = ArrayList<String>()
    private val distanceList = ArrayList<Int>()
    /**
     * pathList, dataList and openStateList are parallel. Entry k of each, together with
     * savedIndexList[k], comes from the k-th save message in arrival order, not in row order.
     * Nothing is removed, so saving the same row twice leaves two entries.
     */
    private val pathList = ArrayList<String?>()
    private val dataList = ArrayList<String?>()
    /**
     * Holds 1 when the saved bean's isOpen was true, otherwise 0.
     */
    private val openStateList = ArrayList<Int>()
    /**
     * Row index of each saved entry, or -1 when no row was tapped before the save.
     */
    private val savedIndexList = ArrayList<Int>()

    /**
     * DEFAULT_INDEX is the preselected choice of the point dialog. Picking it posts no message.
     */
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Binds selectExitPoints to the vertical RecyclerView e and wires row taps. It is called from
     * initView only when label points exist; onGetEvent repeats the same steps with a fresh
     * adapter.
     */
    private fun setupAdapter() {
        adapter = SelectExitPointAdapter(
            LayoutIds.item_automatic_planning_exit_layout,
            selectExitPoints
        )
        //退出点
        val exitLayoutManager = LinearLayoutManager(this)
        exitLayoutManager.orientation = RecyclerView.VERTICAL
        mBind.e.layoutManager = exitLayoutManager
        mBind.e.adapter = adapter
        adapter?.onItemClickListener = ExitPointItemClickListener()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_automatic_planning_save_track_point
    }

    override fun initView() {

        // Registration comes first so save messages reach onGetEvent for as long as this screen
        // lives. onDestroy undoes it.
        registerEventBus(this)

        // Bar colors apply only when a global text color exists and either the theme is not
        // "white" or the DateUtils flag is off. For example, the "white" theme with the flag on
        // keeps the layout's own bar colors. An empty color string falls back to white.
        if (getThemeColor()?.globalTextColor != null) {
            val isEnabled = DateUtils.getInstance().isEnabled()
            if (getThemeColor()?.themeName != "white" || !isEnabled) {
                val navBackColor = getThemeColor()?.navBackColor
                mBind.d.setBackgroundColor(
                    if (navBackColor == "" || TextUtils.isEmpty(
                            navBackColor
                        )
                    ) Color.WHITE else Color.parseColor(
                        navBackColor
                    )
                )
                val navTextColor = getThemeColor()?.navTextColor
                mBind.f.setTextColor(
                    if (navTextColor == "" || TextUtils.isEmpty(
                            navTextColor
                        )
                    ) Color.WHITE else Color.parseColor(navTextColor)
                )
            }
        }
        // A null navImageColor still passes this check and, outside the "white" theme, tints the
        // icon white.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.a.setColorFilter(
                    if (navImageColor == "" || TextUtils.isEmpty(
                            navImageColor
                        )
                    ) Color.WHITE else Color.parseColor(
                        navImageColor
                    )
                )
            }
        }

        // Exactly two entries give a left-to-right gradient on b. Any other count uses only the
        // first entry as a flat color, so three entries use the first alone. A null list gives
        // white.
        val backGroundColorLists = getBackGroundColorLists()
        if (backGroundColorLists != null && backGroundColorLists.size == 2) {
            val startColor = getBackGroundColorLists()?.get(0)
            val endColor = getBackGroundColorLists()?.get(1)
            val mGradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    if (startColor == "" || TextUtils.isEmpty(
                            startColor
                        )
                    ) Color.WHITE else Color.parseColor(
                        startColor
                    ),
                    if (endColor == "" || TextUtils.isEmpty(
                            endColor
                        )
                    ) Color.WHITE else Color.parseColor(
                        endColor
                    )
                )
            )
            mBind.b.background = mGradientDrawable
        } else {
            val backgroundColor = getBackGroundColorLists()?.get(0)
            mBind.b.setBackgroundColor(
                if (backgroundColor == "" || TextUtils.isEmpty(
                        backgroundColor
                    )
                ) Color.WHITE else Color.parseColor(
                    backgroundColor
                )
            )
        }

        //多点导航规划
        planningBean = RoutePlanningHolder.planningBean
        GeoLogUtils.logDebug("输出planningBean=$planningBean")


        // The tags are read by PlanningClickListener: 0 closes the screen, 2 and 3 open the
        // add-point screen with the newest save, and 1 opens the point-choice dialog.
        mBind.a.setOnClickListener(PlanningClickListener(0))
        mBind.f.text = ShareUtils.getAppString(StringRes.reminders_edit)
        mBind.i.setOnClickListener(PlanningClickListener(1))
        mBind.g.setOnClickListener(PlanningClickListener(2))
        mBind.h.setOnClickListener(PlanningClickListener(3))


        //解决重新生成的中途点是否有名称的判断

        if (null != planningBean?.labelPoint) {
            // With label points present, list e replaces the empty view c.
            mBind.c.visibility = View.GONE
            mBind.e.visibility = View.VISIBLE
            // The distance list sets the row count. For each index i, the name and the converted
            // coordinate must exist. Path, closing time and closing flag are copied only when
            // their list has more than i entries.
            if (planningBean?.labelPointDistance != null) {
                val listDistance =
                    planningBean?.labelPointDistance?.toList<Int>()

                val listName =
                    planningBean?.labelPointName?.toList<String>()
                val listPath =
                    planningBean?.labelPointPath?.toList<String>()
                val listClosingTime =
                    planningBean?.labelPointClosingTime?.toList<String>()
                val listIsClosingTime =
                    planningBean?.labelPointIsClosingTime?.toList()

                // Row i takes element i of this converted list. onKeyUp later writes the rows back
                // as flat latitude and longitude values.
                val latLngList = ShareUtils.toLatLngList(planningBean?.labelPoint!!)
                for (i in listDistance!!.indices) {
                    val cBean = HashMap<String, String>()
                    cBean["mLabelPointsName"] = listName!![i]
                    cBean["distance"] = "" + listDistance[i]
                    // String concatenation stores the LatLng's text form here, not its numbers.
                    cBean["latlng"] = "" + latLngList[i]

                    if (planningBean?.labelPointPath != null) {
                        if (planningBean?.labelPointPath!!.isNotEmpty() && planningBean?.labelPointPath!!.size > i) {
                            cBean["pointPath"] = "" + listPath!![i]
                        }
                    }
                    if (planningBean?.labelPointClosingTime != null) {
                        if (planningBean?.labelPointClosingTime!!.isNotEmpty() && planningBean?.labelPointClosingTime!!.size > i) {
                            cBean["pointClosingTime"] = "" + listClosingTime!![i]
                        }
                    }
                    if (planningBean?.labelPointIsClosingTime != null) {
                        if (planningBean?.labelPointIsClosingTime!!.isNotEmpty() && planningBean?.labelPointIsClosingTime!!.size > i) {
                            cBean["pointIsClosingTime"] = "" + listIsClosingTime!![i]
                        }
                    }
                    labelPointMaps.add(cBean)
                    // Each row starts from the label's name, distance and coordinate, with false
                    // as the fourth argument.
                    val exitPointBean = SelectExitPointBean(
                        listName[i],
                        listDistance[i],
                        latLngList[i], false
                    )
                    selectExitPoints.add(exitPointBean)

                }
                GeoLogUtils.logDebug("planningBeanplanningBean￥$listName++${labelPointMaps}")
            }
            setupAdapter()
        } else {
            // With no label points, c shows and no adapter is built here.
            mBind.e.visibility = View.GONE
            mBind.c.visibility = View.VISIBLE

        }

    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus at the start of initView.
        unregisterEventBus(this)
    }

    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(mEventMessage: EventMessage) {
        // All other message types are ignored. The data is cast to AutomaticExitTimePointBean.
        if (mEventMessage.type.equals("end_type_gps_point_add_points_save_points")) {
            val info = mEventMessage.data as AutomaticExitTimePointBean
            val exitName = info.name
            // Does nothing when no row was tapped before this save.
            currentExitPoint?.name = exitName

            //计时站锻炼设置
            val exitPath = info.path
            val exitData = info.data
            val exitOpenState = if (info.isOpen) 1 else 0

            // One entry per message is appended even when no row was tapped, so the three lists
            // grow with every save.
            pathList.add(exitPath)
            dataList.add(exitData)
            openStateList.add(exitOpenState)

            // Example: tapping row 2 and then saving appends 2, while a save started from button 3
            // appends -1. Entries marked -1 still hold data that buttons 2 and 3 read through
            // last().
            savedIndexList.add(if (currentExitPoint != null) selectedIndex else -1)
            // Writes the renamed bean back at the tapped index. Clearing it afterwards keeps the
            // next save from renaming the same row again.
            currentExitPoint?.let { selectExitPoints.set(selectedIndex, it) }
            currentExitPoint = null
            GeoLogUtils.logDebug("输出selectExitPointBeanList2==$selectExitPoints")
            // A new adapter and layout manager replace the old ones rather than the old adapter
            // being notified, so the click listener has to be attached again.
            adapter =
                SelectExitPointAdapter(
                    LayoutIds.item_automatic_planning_exit_layout,
                    selectExitPoints
                )
            //退出点
            val exitLayoutManager = LinearLayoutManager(this)
            exitLayoutManager.orientation = RecyclerView.VERTICAL
            mBind.e.layoutManager = exitLayoutManager
            mBind.e.adapter = adapter
            adapter?.onItemClickListener = ExitPointItemClickListener()
        }

    }

    /**
     * Only a back key-up builds and posts the bean before finish. Every key, including back, still
     * reaches the superclass.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GeoLogUtils.logDebug("输出onKeyUp")
            // planningType stays 0 when the bean has no type.
            if (planningBean?.type != null)
                planningType = planningBean?.type!!
            // Every row needs a non-null coordinate, name and distance. These lists are appended
            // to, never cleared, so each back key-up adds all rows again.
            for (e in selectExitPoints) {
                latLngList.add(e?.latLng!!)
                nameList.add(e!!.name!!)
                distanceList.add(e.distance!!)
            }
            val labelPointName = RealmList<String>()
            labelPointName.addAll(nameList)
            val distanceName = RealmList<Int>()
            distanceName.addAll(distanceList)

            // Flatten the points into latitude/longitude pairs
            val labelPoint: RealmList<Double>? = if (latLngList.size > 0) {
                // Example: rows at (1.0, 2.0) and (3.0, 4.0) give [1.0, 2.0, 3.0, 4.0].
                val points = RealmList<Double>()
                for (lng in latLngList) {
                    points.add(lng.latitude)
                    points.add(lng.longitude)
                }
                points
            } else {
                // With no rows, null here leads to an empty RealmList being stored below.
                null
            }
            // The time is now. The label coordinates, names and distances come from this screen.
            // The path and closing-time lists are the previous bean's with each row's saves from
            // pathList, dataList and openStateList.
            val bean = GpsAutomaticPlanningBean(
                date = Date(),
                type = planningType,
                name = planningBean!!.name,
                distance = planningBean!!.distance,
                siteName = planningBean?.siteName!!,
                latLngDataBean = planningBean!!.latLngDataBean,
                startLatLng = planningBean!!.startLatLng,
                endLatLng = planningBean!!.endLatLng,
                labelPoint = labelPoint ?: RealmList(),
                labelPointName = labelPointName,
                labelPointDistance = distanceName,
                labelPointPath = withSavedPoints(planningBean!!.labelPointPath, pathList, savedIndexList, ""),
                labelPointClosingTime = withSavedPoints(planningBean!!.labelPointClosingTime, dataList, savedIndexList, ""),
                labelPointIsClosingTime = withSavedPoints(planningBean!!.labelPointIsClosingTime, openStateList, savedIndexList, 0),
            )
            RoutePlanningHolder.planningBean = bean
            app.callbacks.EventBus.getDefault().post(
                EventMessage(
                    "update_type_manual_planning_points",
                    bean
                )
            )
            finish()

        }
        return super.onKeyUp(keyCode, event)
    }


    /**
     * Remembers the tapped row in currentExitPoint and selectedIndex so that onGetEvent can rename
     * it. It then posts the row's values and opens the add-point screen.
     */
    private inner class ExitPointItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            // If the item is not a SelectExitPointBean, as? gives null, and the next save then
            // renames nothing and records -1.
            currentExitPoint = adapter.data[position] as? SelectExitPointBean

            selectedIndex = position
            val siteEndBean = selectExitPoints[position]

            GeoLogUtils.logDebug("输出selectExitPointBeanList==${labelPointMaps}++${siteEndBean}++${pathList}++${dataList}++${openStateList}")

            // Uses the latest entry saved for this point when one exists. Otherwise it sends blank
            // defaults with the point's name.
            val savedIndex = savedIndexList.lastIndexOf(position)
            // Example: saves for rows 1, 0 and 1 give savedIndexList [1, 0, 1]. Tapping row 1
            // finds index 2, so the third save's path, data and flag are sent.
            if (savedIndex >= 0) {
                val dataBean = AutomaticExitTimePointBean(
                    siteEndBean?.name,
                    pathList[savedIndex],
                    dataList[savedIndex],
                    openStateList[savedIndex] == 1
                )
                app.callbacks.EventBus.getDefault().post(
                    EventMessage(
                        "begin_type_gps_point_add_points_save_points",
                        dataBean
                    )
                )
            } else {
                val dataBean = AutomaticExitTimePointBean(siteEndBean?.name, "", "", false)
                app.callbacks.EventBus.getDefault().post(
                    EventMessage(
                        "begin_type_gps_point_add_points_save_points",
                        dataBean
                    )
                )
            }
            startAnimActivity(AutomaticPlanningAddPointActivity())
        }
    }


    /**
     * oper is the tag given in initView.
     */
    private inner class PlanningClickListener(private val oper: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // A save from the buttons or the dialog renames no row, even after an earlier row tap.
            currentExitPoint = null
            when (oper) {
                0 -> finish()
                // Buttons 2 and 3 act alike. They send the newest save, whatever row it belonged
                // to, or blank values when nothing was saved, and in both cases the name is null.
                3, 2 -> {

                    if (pathList.size > 0) {
                        val dataBean = AutomaticExitTimePointBean(
                            null,
                            pathList.last(),
                            dataList.last(),
                            openStateList.last() == 1
                        )
                        app.callbacks.EventBus.getDefault().post(
                            EventMessage(
                                "begin_type_gps_point_add_points_save_points",
                                dataBean
                            )
                        )
                    } else {
                        val dataBean = AutomaticExitTimePointBean(null, "", "", false)
                        app.callbacks.EventBus.getDefault().post(
                            EventMessage(
                                "begin_type_gps_point_add_points_save_points",
                                dataBean
                            )
                        )
                    }

                    startAnimActivity(AutomaticPlanningAddPointActivity())
                }
                // With rows present, a dialog lists their names. With none, the add-point screen
                // opens with blank values.
                1 -> {
                    //如果点位不为空 则取出之前的点位
                    if (selectExitPoints.isNotEmpty()) {

                        // Built by concatenation, so a row with a null name is listed as "null".
                        val selectList = arrayOfNulls<String>(selectExitPoints.size)

                        for (i in selectList.indices) {
                            selectList[i] = "" + selectExitPoints[i]?.name
                        }

                        val builder =
                            AlertDialog.Builder(
                                this@AutomaticPlanningSaveTrackPointActivityHms
                            )
                        builder
                            .setTitle(ShareUtils.getAppString(StringRes.supplementaryPoints))
                            .setSingleChoiceItems(
                                selectList, DEFAULT_INDEX
                            ) { dialog: DialogInterface, which: Int ->
                                //我设置了默认选项为0开始
                                if (which != DEFAULT_INDEX) {

                                    val index = which - 1
                                    GeoLogUtils.logDebug("输出index=${index}")
                                    var pathName: String? = ""
                                    var dataName: String? = ""
                                    var openStateName = 0
                                    if (pathList.size > index) {
                                        pathName = pathList[index]
                                        GeoLogUtils.logDebug("输出selectExitPointBeanListpathName${pathName}")
                                    }
                                    if (dataList.size > index) {
                                        dataName = dataList[index]
                                        GeoLogUtils.logDebug("输出selectExitPointBeanList1dataName${dataName}")
                                    }
                                    if (openStateList.size > index) {
                                        openStateName = openStateList[index]
                                        GeoLogUtils.logDebug("输出selectExitPointBeanLis2tdataName${openStateName}")
                                    }


                                    val dataBean = AutomaticExitTimePointBean(
                                        selectList[which],
                                        pathName,
                                        dataName,
                                        openStateName == 1
                                    )
                                    app.callbacks.EventBus.getDefault().post(
                                        EventMessage(
                                            "begin_type_gps_point_add_points_save_points",
                                            dataBean
                                        )
                                    )
                                }
                                startAnimActivity(AutomaticPlanningAddPointActivity())
                                // Closing after each pick means one choice opens one screen.
                                dialog.cancel()
                            }
                            .show()
                    } else {

                        val dataBean = AutomaticExitTimePointBean(null, "", "", false)
                        app.callbacks.EventBus.getDefault().post(
                            EventMessage(
                                "begin_type_gps_point_add_points_save_points",
                                dataBean
                            )
                        )
                        startAnimActivity(AutomaticPlanningAddPointActivity())

                    }


                }
            }
        }
    }


}
