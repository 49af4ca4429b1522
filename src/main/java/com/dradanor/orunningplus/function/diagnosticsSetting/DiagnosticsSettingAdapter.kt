/*
 * Turns each pending permission name from the diagnostics screen into a list row with a title, a
 * description and themed colours. The activity fills it through setNewData and gets taps back
 * through onItemClickListener. convert attaches that listener to each row's ll_main container
 * together with the row's name. Text comes from a fixed name-to-string mapping, so a name outside
 * it still produces a row, just with empty title and content.
 */
package com.dradanor.orunningplus.function.diagnosticsSetting

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.reminder.ViewHelper


import res.StringRes

/**
 * Items are bare permission name strings, including the activity's pseudo-entries for Bluetooth,
 * the location group, notification policy and battery optimisation; convert matches them exactly.
 */
class DiagnosticsSettingAdapter(resourceId:Int,data:ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(resourceId,data){
    /**
     * Null leaves taps without effect, since the row listener calls it with a safe call. It is
     * read at tap time, so assigning it after rows are bound still works.
     */
    var onItemClickListener: ((String) -> Unit)? = null

    /** The row handler in snackbar.SharedClickListener's form (kind 25, the screen in b_3); the screen sets onItemClickListener instead. */
    var onItemClick: io.reactivex.internal.operators.completable.f? = null

    /**
     * Fetched once when the adapter is built; every row is styled from this same reference, and a
     * null result skips all theming in convert.
     */
    val themeColor=GeoLogUtils.lazyHolder.getThemeColor();

    @SuppressLint("SuspiciousIndentation")
    override fun convert(helper: BaseViewHolder?, item: String?) {
        // A null item skips the whole binding, click listener included.
        item?.let { permission ->
            var title:String? = null
            var content:String? = null
            val ivRepair = helper?.getView<View>(ViewIds.iv_repair) as ImageView
            // The repair icon goes through CommonUtils.animateImageView on every bind, for every
            // row whatever its permission.
            CommonUtils.animateImageView(ivRepair,true)

            // Matching is exact and case-sensitive (ignoreCase false), and the first match wins.
            // READ_CALENDAR and WRITE_CALENDAR share a title, and POST_NOTIFICATIONS reuses the
            // ACCESS_NOTIFICATION_POLICY description. BLUETOOTH_SCAN and BLUETOOTH_CONNECT show
            // the same nearby-devices text. Unlisted names fall to the empty else and keep title
            // and content null.
            when {
                permission.equals("android.permission.READ_CONTACTS", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readcontacts_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readcontacts)
                }
                permission.equals("android.permission.ANSWER_PHONE_CALLS", false)->{
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_answerphonecall_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_answerphonecall)
                }
                permission.equals("android.permission.FOREGROUND_SERVICE", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_foregroundservice_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_foregroundservice)
                }
                permission.equals("android.permission.ACCESS_NETWORK_STATE", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_networkstate_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_networkstate)
                }
                permission.equals("android.permission.READ_CALL_LOG", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readcalllog_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readcalllog)
                }
                permission.equals("android.permission.CAMERA", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.camera_permission_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_camera)
                }
                permission.equals("android.permission.ACCESS_COARSE_LOCATION", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_coarselocation_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_coarselocation)
                }
                permission.equals("android.permission.ACCESS_FINE_LOCATION", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_finelocation_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_finelocation)
                }
                permission.equals("android.permission.READ_EXTERNAL_STORAGE", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readstorage_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readstorage)
                }
                permission.equals("android.permission.WRITE_EXTERNAL_STORAGE", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_writestorage_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_writestorage)
                }
                permission.equals("android.permission.READ_PHONE_STATE", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readphonestate_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readphonestate)
                }
                permission.equals("android.permission.READ_SMS", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readSMS_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readSMS)
                }
                permission.equals("android.permission.SEND_SMS", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.sendSMS_permission_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_sendSMS)
                }
                permission.equals("android.permission.RECEIVE_SMS", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_receiveSMS_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_receiveSMS)
                }
                // BLUETOOTH here is the activity's entry for the adapter being off; it is listed
                // only while the adapter is off, and its tap opens Bluetooth settings rather than
                // a permission prompt.
                permission.equals("android.permission.BLUETOOTH", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.bluetooth_permission_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_bluetooth)
                }
                permission.equals("android.permission.ACCESS_NOTIFICATION_POLICY", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.notification_permission_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_notification)
                }
                // The permission-group name is not a runtime permission; the activity lists it
                // while the device location mode is off.
                permission.equals("android.permission-group.LOCATION", false)->{
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.location_permission_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_location)
                }
                // Battery optimisation entry, opened on tap as the system battery-optimisation
                // settings page.
                permission.equals("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", false)->{
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.stability_battery_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.stability_battery_message)
                }
                permission.equals("android.permission.READ_CALENDAR", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_calendar_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_readcalendar)
                }
                permission.equals("android.permission.WRITE_CALENDAR", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_calendar_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_writecalendar)
                }
                // On API 33 and above the activity lists POST_NOTIFICATIONS as a runtime
                // permission, separately from the notification-policy entry above, though both
                // show the same description.
                permission.equals("android.permission.POST_NOTIFICATIONS", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.settings_notifi)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_notification)
                }
                // Both API 31 Bluetooth permissions share one text, so when both are missing the
                // list shows two rows with identical title and content.
                permission.equals("android.permission.BLUETOOTH_SCAN", false) || permission.equals("android.permission.BLUETOOTH_CONNECT", false)-> {
                    title = AppContextHolder.getAppContext().resources.getString(StringRes.permission_nearby_devices_title)
                    content = AppContextHolder.getAppContext().resources.getString(StringRes.permission_nearby_devices_description)
                }
                else-> {}
            }
            // helper must be non-null from here on or the !! throws. For an unmapped name both
            // TextViews receive null, which a TextView shows as empty text.
            helper!!.setText(ViewIds.ttv_title,title);
            helper.setText(ViewIds.ttv_content,content);

            val llMain = helper.getView<View>(ViewIds.ll_main) as LinearLayout
            // Theming only runs when the theme has a globalTextColor; otherwise the row keeps the
            // colours and background set by the item layout.
            if(themeColor?.globalTextColor != null){
                // For the package name checked through ViewHelper.isPackage, text colour follows
                // the stored IS_NIGHT flag instead of the theme. True picks ColorRes.toolbarBg and
                // false picks ColorRes.toolbarTextTitle, for both title and content.
                if(ViewHelper.isPackage(OSportApplication, CommonUtils, "com.dradanor.avonsmart")){
                    val boolean = SharedPrefsUtils.getBoolean("IS_NIGHT",false)

                    val toolbarBg = if(boolean)ColorRes.toolbarBg else ColorRes.toolbarTextTitle
                    helper.setTextColor(ViewIds.ttv_title, AppContextHolder.getAppContext().resources.getColor(toolbarBg))

                    helper.setTextColor(ViewIds.ttv_content, AppContextHolder.getAppContext().resources.getColor(toolbarBg))
                }else{
                    // Other packages take the title and content colour from globalTextColor
                    // through CommonUtils.parseColorOrDefault.
                    helper.setTextColor(ViewIds.ttv_title, CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                    helper.setTextColor(ViewIds.ttv_content, CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
                }

                // The ll_main background in the item layout must be a GradientDrawable or this
                // cast throws; only its fill colour is changed, to homeCellBackColor.
                val gradientDrawable = llMain.background as GradientDrawable
                gradientDrawable.setColor(CommonUtils.parseColorOrDefault(themeColor?.homeCellBackColor))


            }
            // Set on every bind, so the lambda captures the name this row shows now, which matters
            // once views are recycled for other rows.
            llMain.setOnClickListener {
                onItemClickListener?.invoke(permission)
            }
        }
    }


}
