/*
 * Lets the user pick a sport type from a searchable list and then starts the GPS sport screen for
 * it. The list starts with a fixed set of items and grows with extra types from
 * SportResourceLoader. SportSelectModelAdapter displays the list, and SportSelectModelListener
 * receives item clicks and permission results. Theme colors from themeColor are applied to the
 * toolbar, texts and background when the view is built. initData registers a satellite-status
 * callback only when fine location is already granted. onDestroy unregisters that callback, and
 * startSportActivity passes sportMode and gpsSelected on to the sport screen.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.LocationManager
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySportSelectModeBinding
import com.dradanor.orunningplus.function.contact.ContactSearchQueryListener
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.getAppString
import app.device.TelephonyUtils
import app.listeners.SportItemBean
import app.listeners.SportSelectModelListener
import permission.PermissionChecker
import res.StringRes
import app.map.track.GpsSatelliteStatusCallback

import java.util.ArrayList
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class SportSelectModelActivity : BaseActivity<ActivitySportSelectModeBinding>(), app.mvp.LocationTarget {
    /**
     * Plain counter with no reads or writes in this class.
     */
    var counter = 0
    /**
     * Sport type id sent as the "model" extra; startSportActivity rewrites 100 to 2 before sending
     * it.
     */
    var sportMode = 0
    /**
     * Sent as the "select_gps" extra when the sport screen starts.
     */
    var gpsSelected = false
    var adapter: SportSelectModelAdapter? = null
    var locationManager: LocationManager? = null
    /**
     * Created lazily in initData and kept so that onDestroy can unregister the same instance it
     * registered.
     */
    var gnssStatusCallback: GpsSatelliteStatusCallback? = null
    val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * The third argument is the GPS flag shown by the adapter, so walk, run, hiking, cycling and
     * cross-run each appear twice: once flagged and once not. This same list object is handed to
     * the adapter and is the source every search filters from. initView appends more entries to
     * it.
     */
    val sportTypes = arrayListOf(
        SportItemBean(1, getAppString(StringRes.sport_type_walk), true, DrawableIds.sport_walking),
        SportItemBean(2, getAppString(StringRes.sport_type_run), true, DrawableIds.sport_running),
        SportItemBean(4, getAppString(StringRes.sport_type_hiking), true, DrawableIds.sport_hiking),
        SportItemBean(6, getAppString(StringRes.sport_type_cycing), true, DrawableIds.sport_cycling),
        SportItemBean(5, getAppString(StringRes.sport_type_cross_run), true, DrawableIds.sport_running),

        SportItemBean(1, getAppString(StringRes.sport_type_walk), false, DrawableIds.sport_walking),
        SportItemBean(2, getAppString(StringRes.sport_type_run), false, DrawableIds.sport_running),
        SportItemBean(4, getAppString(StringRes.sport_type_hiking), false, DrawableIds.sport_hiking),
        SportItemBean(6, getAppString(StringRes.sport_type_cycing), false, DrawableIds.sport_cycling),
        SportItemBean(5, getAppString(StringRes.sport_type_cross_run), false, DrawableIds.sport_running),
        SportItemBean(3, getAppString(StringRes.sport_type_runindoor), false, DrawableIds.sport_runindoor),
        SportItemBean(14, getAppString(StringRes.sport_type_volleyball), false, DrawableIds.sport_volleyball),
        SportItemBean(9, getAppString(StringRes.sport_type_baseball), false, DrawableIds.sport_baseball),
        SportItemBean(10, getAppString(StringRes.sport_type_basketball), false, DrawableIds.sport_basketball),
        SportItemBean(8, getAppString(StringRes.sport_type_badminton), false, DrawableIds.sport_badminton),
        SportItemBean(11, getAppString(StringRes.sport_type_football), false, DrawableIds.sport_football),
        SportItemBean(13, getAppString(StringRes.sport_type_tabletennis), false, DrawableIds.sport_tabletennis),
        SportItemBean(16, getAppString(StringRes.sport_type_tennis), false, DrawableIds.sport_tennis_small),
        SportItemBean(23, getAppString(StringRes.sport_type_cricket), false, DrawableIds.sport_history_cricket),
        SportItemBean(21, getAppString(StringRes.sport_type_golf), false, DrawableIds.sport_golf_small),
        SportItemBean(12, getAppString(StringRes.sport_type_skipping), false, DrawableIds.sport_skipping),
        SportItemBean(15, getAppString(StringRes.sport_type_yoga), false, DrawableIds.sport_yoga),
        SportItemBean(18, getAppString(StringRes.sport_type_elliptical), false, DrawableIds.sport_elliptical_small),
        SportItemBean(28, getAppString(StringRes.sport_type_pilates), false, DrawableIds.sport_pilates_small),
        SportItemBean(22, getAppString(StringRes.sport_type_gym), false, DrawableIds.sport_gym_small),
        SportItemBean(29, getAppString(StringRes.sport_type_aerobic_exercises), false, DrawableIds.sport_aerobic_exercises_small),
        SportItemBean(30, getAppString(StringRes.sport_type_boxing), false, DrawableIds.sport_boxing_small),
        SportItemBean(31, getAppString(StringRes.sport_type_skating), false, DrawableIds.sport_skating_small),
    )

    /**
     * The callback is unregistered only if one was created, which happens only when permission was
     * granted in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("SportSelectModelActivity unregisterGnssStatusCallback $gnssStatusCallback")
        gnssStatusCallback?.let {
            locationManager?.unregisterGnssStatusCallback(it)
        }
    }

    /**
     * 请求权限
     *
     * @param permissions 权限清单
     */
    fun requestLocationPermissions(permissions: Array<String>) {
        // Both handlers get their own new SportSelectModelListener bound to this activity; one
        // handles the forward-to-settings prompt and one handles the request result.
        val request = PermissionChecker.init(this).permissions(permissions.toList())
        request.onForwardToSettings(SportSelectModelListener(this))
        request.request(SportSelectModelListener(this))
    }

    override fun onClick(v: View) {}

    /**
     * 根据选择的运动类型创建对应的运动界面
     */
    fun startSportActivity() {
        // The Hms variant replaces the default screen when TelephonyUtils reports HMS Core;
        // otherwise GpsSportActivity is used.
        var intent = Intent(this, GpsSportActivity::class.java)
        if (TelephonyUtils.getSharedInstance().isHmsCore) {
            intent = Intent(this, GpsSportActivityHms::class.java)
        }

        // 模式 100 按跑步(2)处理
        if (sportMode == 100) sportMode = 2
        intent.putExtra("model", sportMode)
        intent.putExtra("select_gps", gpsSelected)
        intent.putExtra("select", "DEVICE_YC")
        intent.putExtra("result", false)
        // The sport screen opens only with a connected BLE device; otherwise a "not connected"
        // toast is shown and nothing else happens.
        if (BleDeviceManager.getInstance().isConnected()) {
            startActivity(intent)
        } else {
            showToast(OSportApplication.appContext.resources.getString(StringRes.device_state_not_conn))
        }
    }

    /**
     * Runs the theme steps in order (toolbar, then texts, then background), then extends
     * sportTypes, and only then creates the adapter so that the appended entries are shown.
     */
    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            OSportApplication.appContext.getString(StringRes.home_sport_mode),
            true
        )
        // 白色主题且处于夜间模式时不修改标题栏颜色
        if (themeColor?.globalTextColor != null) {
            val isNightMode = DateUtils.getInstance().isNightMode()
            // The toolbar colors are left unchanged only when both the white theme and night mode
            // hold.
            if (!(themeColor?.themeName == "white" && isNightMode)) {
                val navBackColor = themeColor?.navBackColor
                // Each color below uses the same rule: a null or empty string falls back to white;
                // otherwise Color.parseColor is used, which throws on a string it cannot parse.
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                )
                val navTextColor = themeColor?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                )
            }
        }

        // The back icon and the two header texts are recolored only for non-white themes that
        // define navImageColor.
        if (themeColor?.navImageColor != null && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
            )

            val globalTextColor = themeColor?.globalTextColor
            mBind.tvSelectTitle.setTextColor(
                if (globalTextColor != "" && !TextUtils.isEmpty(globalTextColor)) Color.parseColor(globalTextColor) else Color.WHITE
            )

            val grayTextColor = themeColor?.grayTextColor
            mBind.tvSelectHint.setTextColor(
                if (grayTextColor != "" && !TextUtils.isEmpty(grayTextColor)) Color.parseColor(grayTextColor) else Color.WHITE
            )
        }

        if (themeColor?.themeName != null) {
            // A two-entry list gives a left-to-right gradient from entry 0 to entry 1; any other
            // size uses entry 0 as a solid color.
            if (themeColor?.backGroundColorLists?.size == 2) {
                val startColor = backGroundColorLists?.get(0)
                val startColorInt =
                    if (startColor != "" && !TextUtils.isEmpty(startColor)) Color.parseColor(startColor) else Color.WHITE
                val endColor = backGroundColorLists?.get(1)
                val colors = intArrayOf(
                    startColorInt,
                    if (endColor != "" && !TextUtils.isEmpty(endColor)) Color.parseColor(endColor) else Color.WHITE
                )
                val gradientDrawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.layoutBackground.background = gradientDrawable
            } else {
                val backColor = backGroundColorLists?.get(0)
                mBind.layoutBackground.setBackgroundColor(
                    if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE
                )
            }
        }

        AppLogger.d("imageData==${SportResourceLoader.imageData}")
        val imageData = SportResourceLoader.imageData
        // Each downloaded image whose key also appears in sportMap becomes an extra non-GPS item
        // with the key as its id and the image value (not a drawable id) as its icon. Keys missing
        // from sportMap are skipped.
        imageData?.abstractImages?.forEach { (key, value) ->
            AppLogger.d("imageData==${key}  $value")
            val sportMap = SportResourceLoader.sportMap
            if (sportMap != null && sportMap.containsKey(key)) {
                AppLogger.d("运动类型名：${sportMap[key]}")
                sportMap[key]?.let { name -> sportTypes.add(SportItemBean(key.toInt(), name, false, value)) }
            }
        }
        mBind.searchView.let {
            it.onActionViewExpanded() // 强制让 SearchView 展开保持输入框出现的状态不消失
            // The view stays expanded after onActionViewExpanded, but the text field does not keep
            // focus when the screen opens.
            it.clearFocus()
            it.setOnQueryTextListener(ContactSearchQueryListener(this, 3))
        }
        adapter = SportSelectModelAdapter(LayoutIds.item_sport_select_mode, sportTypes)
        mBind.rvSportList.run {
            layoutManager = LinearLayoutManager(this@SportSelectModelActivity)
            adapter = this@SportSelectModelActivity.adapter
        }
        // Clicks go to SportSelectModelListener.
        adapter?.setOnItemClickListener(SportSelectModelListener(this))
    }

    override fun initData() {
        // The safe cast leaves locationManager null if the service is not a LocationManager, and
        // every later use is null-guarded.
        locationManager = getSystemService(LOCATION_SERVICE) as? LocationManager
        AppLogger.d("SportSelectModelActivity initData $locationManager")
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The existing instance is reused, so onDestroy always unregisters the object that was
            // registered here.
            if (gnssStatusCallback == null) {
                gnssStatusCallback = GpsSatelliteStatusCallback(this, 2)
            }
            gnssStatusCallback?.let {
                AppLogger.d("SportSelectModelActivity initGnessStatus $it")
                // 设置卫星状态更新监听器
                locationManager?.registerGnssStatusCallback(it)
            }

        }
    }

    override fun getLayoutId() = LayoutIds.activity_sport_select_mode

    override fun initInfo() {
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * 过滤列表
         *
         * @param queryStr 搜索内容
         */
        @JvmStatic
        fun filterSportList(activity: SportSelectModelActivity, queryStr: String?) {
            val lowerCaseQueryStr = queryStr.toString().lowercase(Locale.ROOT)
            val filteredList = ArrayList<SportItemBean>()
            for (item in activity.sportTypes) {
                if (item.name.lowercase(Locale.ROOT)
                        .contains(lowerCaseQueryStr)
                ) {
                    filteredList.add(item) // 添加匹配的项到过滤列表
                }
            }
            // The adapter gets a new list, so sportTypes itself is never shrunk by filtering.
            activity.adapter?.setNewData(filteredList)
            activity.mBind.rvSportList.adapter = activity.adapter
            activity.adapter?.notifyDataSetChanged()
        }
    }
}
