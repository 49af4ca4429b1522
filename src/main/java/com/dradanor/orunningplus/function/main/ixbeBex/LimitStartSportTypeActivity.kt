/*
 * Shows one sport type with the distance of its latest recorded session, and starts GPS tracking
 * for that type. The type comes from the "currModel" extra and can be switched to run, walk or
 * ride by three buttons. Each button resets totalDistance so that refreshDistance queries the
 * Realm database again. refreshDistance also sets the toolbar title and converts to miles when the
 * stored unit flag is not 0, and an "event_change_unit" event reruns it. startGpsSport hands the
 * type to GpsSportActivity and the connection manager. Theme colours are applied once, in
 * initView.
 */
package com.dradanor.orunningplus.function.main.ixbeBex

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityStartSportLimitBinding
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class LimitStartSportTypeActivity : BaseActivity<ActivityStartSportLimitBinding>() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    private val isDarkMode = DateUtils.getInstance().isDarkMode()
    private val isNightMode = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    /**
     * Any value can arrive through the extra. refreshDistance labels 1 to 4 by name and everything
     * else, including 0 and 100, as running.
     */
    private var sportType = DEFAULT_TYPE
    private var latestDistance = 0.0
    /**
     * Also acts as a cache marker: refreshDistance queries only when it is 0.0, so it must be
     * reset before a fresh query is wanted.
     */
    private var totalDistance = 0.0


    /**
     * Index 0 is the kilometre label and index 1 the imperial one, matching the unit flag read in
     * refreshDistance.
     */
    private val unitLabels = arrayOf(
        OSportApplication.getContext().getString(StringRes.kmdistanceunit),
        OSportApplication.getContext().getString(StringRes.imdistanceunit)
    )


    override fun getLayoutId(): Int {
        return LayoutIds.activity_start_sport_limit
    }

    override fun initView() {
        // Read before the listeners and the first refreshDistance, so the title and distance show
        // the requested type.
        sportType = intent.getIntExtra("currModel", DEFAULT_TYPE)
        registerEventBus(this)
        mBind.linRun.setOnClickListener {
            sportType = 0
            totalDistance = 0.0
            refreshDistance()
        }
        mBind.linWalk.setOnClickListener {
            sportType = 1
            totalDistance = 0.0
            refreshDistance()
        }
        mBind.linRide.setOnClickListener {
            sportType = 2
            totalDistance = 0.0
            refreshDistance()
        }
        mBind.btnStart.setOnClickListener { startGpsSport() }
        refreshDistance()
        // A null theme also enters this branch, since null differs from the empty string. The
        // colour then comes from parseColorOrDefault with a null input.
        if (getThemeColor()?.navBackColor != "") {
            mBind?.llTop?.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    getThemeColor()?.navBackColor
                )
            )
            // Two colours make a left-to-right gradient for the content area and, unless the type
            // is 100, for the map image. Otherwise the map or content is tinted according to the
            // theme name, using the first list colour.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2
            ) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    ),
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(1)
                    )
                )
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                if (sportType != 100) {
                    mBind?.ivMap?.setImageDrawable(gradientDrawable)
                }
                mBind?.llContent?.background = gradientDrawable
            } else {
                val color = getThemeColor()
                val color1 = color?.themeName
                if (color1 == "babyblue") {
                    mBind?.ivMap?.setColorFilter(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        )
                    )

                } else if (getThemeColor()?.themeName == "black") {
                    mBind?.ivMap?.setImageResource(DrawableIds.map_black)

                    // Only a build whose package name equals this id also paints the map
                    // background.
                    if (packageName == "com.dradanor.tikkers")
                        mBind?.ivMap?.setBackgroundColor(
                            CommonUtils.parseColorOrDefault(
                                getBackGroundColorLists()?.get(0)
                            )
                        )
                } else if (getThemeColor()?.themeName != "white" && isDarkMode) {
                    mBind?.ivMap?.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                } else {
                    mBind?.llContent?.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                }
            }
        }


        // Text colours change only in dark or night mode; in light mode the layout's own colours
        // stay.
        if (getThemeColor()?.globalTextColor != "") {
            if (isDarkMode || isNightMode) {
                mBind?.tvTotalDistance?.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind?.tvDistanceUt?.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.grayTextColor
                    )
                )
                mBind?.tvWork?.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )
                mBind?.linRide?.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.grayTextColor
                    )
                )
            }
        }

    }

    override fun initInfo() {
    }

    override fun initData() {

    }

    fun startGpsSport() {
        val intent = Intent(this@LimitStartSportTypeActivity, GpsSportActivity::class.java)
        // type 100 is started as cycling
        if (sportType == 100) {
            // The type is stored back, so a later refreshDistance on this screen shows cycling.
            sportType = 2
        }
        intent.putExtra("model", sportType)
        // The intent extra "model" and the connection manager receive the same type.
        AccountManager.getConnectionManager().setMovementType(sportType)
        startActivity(intent)
    }

    override fun onClick(v: View) {

    }

    fun refreshDistance() {
        //更新类型的显示
        var textName = ShareUtils.getAppString(StringRes.sport_type_run)
        when (sportType) {
            1 -> {
                textName = ShareUtils.getAppString(StringRes.sport_type_walk)
            }

            2 -> {
                textName = ShareUtils.getAppString(StringRes.sport_type_cycing)
            }

            3 -> {
                textName = ShareUtils.getAppString(StringRes.sport_type_hiking)
            }

            4 -> {
                textName = ShareUtils.getAppString(StringRes.sport_type_cross_run)
            }
        }
        initToolbar(mBind.includeToolbar, textName, true)
        // 0 selects kilometres; any other value selects miles.
        val currUnitFlag: Int = SharedPrefsUtils.getInt("CURR_UNIT", 0)
            // Queries only when no total is cached. A unit change event therefore redisplays the
            // cached latest distance without reading the database.
            if (totalDistance == 0.0) {
                latestDistance = 0.0
                // Among records of this type with deviceType 1, the last one in query order gives
                // the shown distance.
                val result = RealmDatabase.db.query(
                    SportModel::class,
                    "model == \$0 AND deviceType == \$1",
                    sportType,
                    1
                ).find().toList()
                if (!result.isEmpty()) {
                    latestDistance = result.last().distance.toDouble()
                }
                val result1 = RealmDatabase.db.query(
                    SportModel::class,
                    "model == \$0",
                    sportType
                ).find().toList()
                // Records with dataSource 2 add nothing to the total.
                totalDistance = result1.sumOf { if (it.dataSource == 2) 0.0 else it.distance.toDouble() }
            }
            // If every record of the type has dataSource 2 or zero distance, the latest distance
            // is cleared too. The screen then shows zero, and the next call queries again.
            if (totalDistance == 0.0) {
                latestDistance = 0.0
            }

        if (currUnitFlag == 0) {
            mBind?.tvTotalDistance?.text =
                (CommonUtils.formatNumber(latestDistance.toFloat(), "00.00"))
            mBind?.tvDistanceUt?.text = unitLabels[0]
        } else {
            // kilometres to miles
            val distanceMiles = latestDistance * 0.6213712f
            mBind?.tvTotalDistance?.text =
                (CommonUtils.formatNumber(distanceMiles.toFloat(), "00.00"))
            mBind?.tvDistanceUt?.text = unitLabels[1]
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "event_change_unit" -> {
                refreshDistance()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides tvSetBle while isConnected2 is true and shows it otherwise, rechecked on every
        // resume.
        if (AccountManager.getUserManager().isConnected2()
        ) {
            mBind?.tvSetBle?.visibility = View.GONE
        } else {
            mBind?.tvSetBle?.visibility = View.VISIBLE

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in initView.
        unregisterEventBus(this)
    }
}
