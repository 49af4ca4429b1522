/*
 * Lists the permissions and system settings the app still lacks and lets the user resolve each one
 * from that list. Every onResume rebuilds pendingPermissions from a fresh candidate list and from
 * device state checks. The candidates are PermissionConstants.PERMISSIONS plus version-dependent
 * names, or DateUtils.getPermissionList when that is non-empty. The state checks cover Bluetooth,
 * notification-policy access, location mode and battery optimisation, and a copy of the result
 * goes to DiagnosticsSettingAdapter. Taps come back through the adapter's onItemClickListener and
 * either open a system settings page or go to checkPermission. The adapter is lateinit and created
 * in initData, so initData must run before onResume fills it.
 */
package com.dradanor.orunningplus.function.diagnosticsSetting

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import constants.PermissionConstants

import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityDiagnosticsSettingBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils

import permissions.PermissionRequestCallback
import permissions.SettingsDialogListener
import com.dradanor.orunningplus.view.CommonDialog

import permission.PermissionRequester


import res.StringRes

class DiagnosticsSettingActivity : BaseActivity<ActivityDiagnosticsSettingBinding>() {

    /**
     * Survives between resumes, so each entry below is added only when absent and removed once its
     * condition clears. Besides runtime permission names it holds pseudo-entries such as
     * "android.permission.BLUETOOTH" or "android.permission-group.LOCATION", which stand for a
     * device setting being off.
     */
    val pendingPermissions = ArrayList<String>()
    /**
     * Set in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var diagnosticsSettingAdapter:DiagnosticsSettingAdapter
    override fun getLayoutId(): Int {
        return LayoutIds.activity_diagnostics_setting;
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.permissons_detection), true)
        setBackColor()

    }

    /**
     * Theme colours apply only when a theme with globalTextColor exists. Each colour string is
     * tested for empty or null and falls back to white, so Color.parseColor only receives
     * non-empty text. The white theme in light mode keeps the toolbar colours from the layout.
     */
    private fun setBackColor() {
        if (themeColor?.globalTextColor != null) {
            val lightMode = DateUtils.getDisplayConfig().isLightMode()
            if(themeColor?.themeName=="white"&&lightMode){
                //亮色模式
            }
            else{
                mBind.includeToolbar.tvTitle.setTextColor(if(themeColor?.navTextColor!=""&&!TextUtils.isEmpty(themeColor?.navTextColor))Color.parseColor(themeColor?.navTextColor) else Color.WHITE)
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if(themeColor?.navBackColor!=""&&!TextUtils.isEmpty(themeColor?.navBackColor))Color.parseColor(themeColor?.navBackColor) else Color.WHITE)
            }
            // Exactly two background strings give a left-to-right gradient from the first to the
            // second; any other count paints the first entry as a flat colour.
            if(getBackGroundColorLists()?.size==2){
                val colors = intArrayOf(
                    if(getBackGroundColorLists()?.get(0)!=""&&!TextUtils.isEmpty(getBackGroundColorLists()?.get(0)))Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE,
                    if(getBackGroundColorLists()?.get(1)!=""&&!TextUtils.isEmpty(getBackGroundColorLists()?.get(1)))Color.parseColor(getBackGroundColorLists()?.get(1)) else Color.WHITE
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.llRoot.background = gradientDrawable
            }else{
                mBind.llRoot.setBackgroundColor(if(getBackGroundColorLists()?.get(0)!=""&&!TextUtils.isEmpty(getBackGroundColorLists()?.get(0)))Color.parseColor(getBackGroundColorLists()?.get(0)) else Color.WHITE)
            }
        }
        // The back arrow is tinted only when navImageColor is non-empty and the theme is not named
        // "white".
        if(themeColor?.navImageColor!=""){
            if(themeColor?.themeName!="white"){
                mBind.includeToolbar.ivBack.setColorFilter(if(themeColor?.navImageColor!=""&&!TextUtils.isEmpty(themeColor?.navImageColor))Color.parseColor(themeColor?.navImageColor) else Color.WHITE)
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onResume() {

        // A new list is built on every resume, so the version-dependent names added below never
        // accumulate across returns to the screen.
        var permissions = ArrayList<String>(PermissionConstants.PERMISSIONS.toList())

        // Only ever sets the shared flag to true here; a later disabled state does not clear it in
        // this method.
        if( isNotificationEnabled()){
            DateUtils.notificationEnabled = true
        }
        val personModelList = DateUtils.getPermissionList()
        ComponentUtilsAliases.x("permissionDetection==",personModelList)
        // FOREGROUND_SERVICE is a candidate only on API 28 and above; BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT below are added only on API 31 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            permissions.add("android.permission.FOREGROUND_SERVICE");
        }
        permissions.add("android.permission.ANSWER_PHONE_CALLS");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        // The BLUETOOTH entry reflects whether the adapter is switched on, not a grant: it is
        // listed while isBTEnabled is false and dropped once it is true.
        if(!isBTEnabled()){
            if(!pendingPermissions.contains("android.permission.BLUETOOTH")){
                pendingPermissions.add("android.permission.BLUETOOTH")
            }
        }else{
            if(pendingPermissions.contains("android.permission.BLUETOOTH")){
                pendingPermissions.remove("android.permission.BLUETOOTH")
            }
        }

        // On API 33 and above POST_NOTIFICATIONS joins the candidates and both storage permissions
        // leave them, so those two are neither checked nor listed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
            permissions.remove("android.permission.READ_EXTERNAL_STORAGE");
            permissions.remove("android.permission.WRITE_EXTERNAL_STORAGE");

        }

        GeoLogUtils.logDebug("输出isNotificationEnabled()="+isNotificationEnabled()+"++￥{"+pendingPermissions)
        // ACCESS_NOTIFICATION_POLICY is listed while isNotificationEnabled returns false; the tap
        // handler sends it to the notification-policy settings page rather than a runtime request.
        if( !isNotificationEnabled()){
            if(!pendingPermissions.contains("android.permission.ACCESS_NOTIFICATION_POLICY")){
                pendingPermissions.add("android.permission.ACCESS_NOTIFICATION_POLICY")
            }
        }else{
            if(pendingPermissions.contains("android.permission.ACCESS_NOTIFICATION_POLICY")){
                pendingPermissions.remove("android.permission.ACCESS_NOTIFICATION_POLICY")
            }
        }

        // LOCATION_MODE 0 is the platform's off value. A missing setting throws
        // SettingNotFoundException and is treated as off, so the location-group entry then stays
        // listed.
        val isLocationEnabled = try {
            Settings.Secure.getInt(
                this.contentResolver,
                Settings.Secure.LOCATION_MODE
            ) != 0
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            false
        }
        // 获取位置模式状态的隐私gps和的网络定位模式开启的模式
        if( !isLocationEnabled){
            if(!pendingPermissions.contains("android.permission-group.LOCATION")){
                pendingPermissions.add("android.permission-group.LOCATION")
            }
        }else{
            if(pendingPermissions.contains("android.permission-group.LOCATION")){
                pendingPermissions.remove("android.permission-group.LOCATION")
            }
        }

        // The battery entry is listed while isIgnoringBatteryOptimizations returns false and
        // dropped once it returns true.
        if(!isIgnoringBatteryOptimizations()){
            if(!pendingPermissions.contains("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")){
                pendingPermissions.add("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
            }
        }else{
            if(pendingPermissions.contains("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")){
                pendingPermissions.remove("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
            }
        }

        GeoLogUtils.logDebug("遍历权限："+pendingPermissions+"++"+permissions+"+"+personModelList)
        // A non-empty list from DateUtils.getPermissionList replaces the whole candidate set, and
        // pendingPermissions is cleared first. The Bluetooth, notification, location and battery
        // entries worked out above are therefore discarded for this pass unless the supplied list
        // names them.
        if (personModelList.isNotEmpty()) {
            pendingPermissions.clear()
            permissions = personModelList as ArrayList<String>
        }
        permissions.forEach {
            GeoLogUtils.logDebug("遍历权限："+it)
            // Denied names are added once and granted ones
            // removed, so the list follows the current grant state on every resume.
            if(ContextCompat.checkSelfPermission(this, it)==PackageManager.PERMISSION_DENIED){
                GeoLogUtils.logDebug("遍历权限：未同意权限  "+it)
                if(!pendingPermissions.contains(it)){
                    pendingPermissions.add(it)
                }
            }else{
                if(pendingPermissions.contains(it)){
                    pendingPermissions.remove(it)
                }else{
                    // A granted READ_SMS that was not already pending is still listed on this one
                    // brand when it is the only candidate. Only a supplied list holding READ_SMS
                    // alone produces that, since the default set always holds ANSWER_PHONE_CALLS
                    // too.
                    if(Build.BRAND == "samsung" && it.equals("android.permission.READ_SMS", false)){
                        if(permissions.size == 1){
                            pendingPermissions.add(it)
                        }
                    }
                }
            }
        }

        // The adapter gets a separate copy, so it never holds pendingPermissions itself, and later
        // edits on the next resume reach it only through this call.
        diagnosticsSettingAdapter.setNewData(ArrayList<String>().let {
            it.addAll(pendingPermissions)
            it
        })

        diagnosticsSettingAdapter.notifyDataSetChanged()
        super.onResume()
    }
    override fun initData() {

        // Starts empty; rows appear only when onResume supplies the pending list.
        diagnosticsSettingAdapter = DiagnosticsSettingAdapter(LayoutIds.item_permission_list, arrayListOf()).apply {
            openLoadAnimation(4)
        }
        mBind.rv.layoutManager = LinearLayoutManager(this)
        mBind.rv.adapter =  diagnosticsSettingAdapter
        // Battery and notification-policy entries open system settings pages, because they are not
        // runtime permissions. On API 31+, a tap on the BLUETOOTH entry with the adapter already
        // on only shows a toast; with the adapter off it opens the Bluetooth settings. Everything
        // else goes to a runtime request.
        diagnosticsSettingAdapter.onItemClickListener = click@{ permission ->
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && permission.contains("BLUETOOTH")){
                //蓝牙授权
                if(isBTEnabled() &&permission=="android.permission.BLUETOOTH"){
                    showToast("bluetooth permission is allows")
                    return@click
                }
            }

            //电池优化
            if(permission == "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"){
                try {
                    startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                }catch (e:Throwable){
                    GeoLogUtils.logDebug("没有打开电池优化页面："+e.fillInStackTrace())
                }
                return@click
            }
            //通知权限
            if(permission == "android.permission.ACCESS_NOTIFICATION_POLICY"){
                startActivity(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS))
                return@click
            }

            if(permission == "android.permission.BLUETOOTH" && !isBTEnabled()){
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                return@click
            }

            // Any other name, including BLUETOOTH with the adapter on below API 31, is requested
            // alone as a runtime permission.
            checkPermission(arrayOf(permission))
        }
    }
    /**
     * Two PermissionRequestCallback instances, built from the same names and activity, receive the
     * forward-to-settings step and the final result.
     */
    override fun checkPermission(permissions:Array<String>) {
        //未授权权限，进行权限申请
        val builder = PermissionRequester.init(this).permissions(listOf(*permissions))
        builder.onForwardToSettings(PermissionRequestCallback(permissions, this))
        builder.request(PermissionRequestCallback(permissions,this))
    }

    /**
     * Shows a cancel / go-to-settings dialog. The dialog is placed in an ObjectRef before the
     * listener is built, so SettingsDialogListener gets the very dialog it is attached to, along
     * with this activity.
     */
    fun showSettingDialog(message: String) {

        val dialog = getDialog(AppContextHolder.getAppContext().resources.getString(StringRes.reminder),message)
            .setNegtive(AppContextHolder.getAppContext().resources.getString(StringRes.picture_cancel))
            .setPositive(AppContextHolder.getAppContext().resources.getString(StringRes.picture_go_setting))
        dialog.setOnClickBottomListener_2(SettingsDialogListener(kotlin.jvm.internal.Ref.ObjectRef<CommonDialog>().apply { element = dialog }, this))
        dialog.show(supportFragmentManager,DiagnosticsSettingActivity::class.java.simpleName)
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun initInfo() {
    }
}
