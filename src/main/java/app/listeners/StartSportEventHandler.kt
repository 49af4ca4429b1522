/*
 * Collects the start-sport fragment's permission outcomes, sport-type list taps and plan-menu
 * choices in one object that acts on the fragment. A denial that must be fixed by hand opens a
 * dialog leading to the app settings page. A permission result sets or clears the shared location
 * flag and can start the sport screen. Picking a sport type updates the selection flags, the saved
 * preference and the dependent views. Each plan-menu choice opens a screen, handles calendar
 * permissions or shows a dialog, and then hides the menu.
 */
package app.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.permissionx.guolindev.request.ForwardScope
import com.google.android.material.navigation.NavigationView
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportTypeBean
import com.dradanor.orunningplus.databinding.FragmentStartSportBinding
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.function.plan.PlanSettingsActivity
import com.dradanor.orunningplus.function.plan.detail.PlanDetailActivity
import com.dradanor.orunningplus.function.plan.share.PlanShareActivity
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import io.PermissionDeniedCallback
import io.PermissionResultCallback
import kotlin.jvm.internal.Ref
import res.StringRes

class StartSportEventHandler(private val fragment: StartSportFragment) : PermissionDeniedCallback, PermissionResultCallback, OnItemClickListener, NavigationView.OnNavigationItemSelectedListener{
    /**
     * Called with the permissions that now have to be granted by hand. It expects at least one
     * entry, because only the first one picks the message.
     */
    override fun onPermissionsDenied(
        scope: ForwardScope,
        deniedPermissions: ArrayList<String>
    ) {
        GeoLogUtils.logDebug("未申请的权限： $deniedPermissions")

        val title = ShareUtils.getAppString(StringRes.reminder)
        var tips: String? = null
        // If the first entry is READ_CALENDAR, the calendar text is used, and anything else, such
        // as ACCESS_FINE_LOCATION, gets the location text.
        tips = if (deniedPermissions[0] == Manifest.permission.READ_CALENDAR)
            ShareUtils.getAppString(StringRes.permission_calendar_custom_description)
        else
            ShareUtils.getAppString(StringRes.permission_location_custom_description)

        // The reference is filled before the listener is attached, and AppSettingsDialogListener
        // reads it only when a button is tapped.
        val dialogRef = Ref.ObjectRef<CommonDialog>()
        val manualPermissionDialog = fragment.getDialog(title, tips)
            .setNegtive(ShareUtils.getAppString(StringRes.picture_cancel))
            .setPositive(ShareUtils.getAppString(StringRes.picture_go_setting))
        dialogRef.element = manualPermissionDialog
        manualPermissionDialog.setOnClickBottomListener(AppSettingsDialogListener(dialogRef, fragment))
        // Shown through the parent fragment manager under the tag manualPermissionDialog.
        dialogRef.element.show(fragment.parentFragmentManager, "manualPermissionDialog")
    }

    override fun onPermissionsResult(
        allGrantedPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>,
        isAllGranted: Boolean
    ) {
        // ACCESS_FINE_LOCATION in the granted list starts the sport screen even when
        // others were denied. If all are granted, it is started once below instead.
        for (permission in allGrantedPermissions) {
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                GeoLogUtils.logDebugTagged("Permission", "READ_PHONE_STATE are granted")
                GeoLogUtils.logDebug("用户已经同意该权限:$permission")
                DateUtils.locationPermissionGranted = true
                if (!isAllGranted) fragment.startSportActivity()
            }
        }
        if (isAllGranted) {
            GeoLogUtils.logDebugTagged("Permission", "All permissions are granted")
            GeoLogUtils.logDebug(
                "用户已经同意该权限:")
            DateUtils.locationPermissionGranted = true
            fragment.startSportActivity()
        } else {
            // For example, with ACCESS_FINE_LOCATION granted and READ_CALENDAR denied, the loop
            // sets the flag and starts the sport screen, and then this branch sets the flag back
            // to false.
            GeoLogUtils.logDebugTagged("Permission", "These permissions are denied: $deniedPermissions")
            DateUtils.locationPermissionGranted = false
        }
    }

    /**
     * Takes the tapped item's type as the new sport model and marks only items of that same type
     * as selected.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.sportModel = (adapter.getItem(position) as SportTypeBean).type

        for (data in fragment.sportTypeList) {
            data.isSelect = data.type == fragment.sportModel
        }
        // Both overlays are hidden first, and imageView2 comes back only for model 100 when the
        // saved initialize_plan flag is true. Model 100 with the flag false leaves it hidden.
        fragment.mBind.imageView2.visibility = View.GONE
        fragment.mBind.navigationView.visibility = View.GONE
        if (fragment.sportModel == 100 && SharedPrefsUtils.getBoolean("initialize_plan", false)){
            fragment.mBind.imageView2.visibility = View.VISIBLE
        }
        // The choice is saved under SPORT_CURR_MODEL, then the adapter redraws with the new
        // selection flags before the month distance and views are refreshed for that model.
        SharedPrefsUtils.putValue(fragment.sportModel, "SPORT_CURR_MODEL")
        adapter.notifyDataSetChanged()
        fragment.loadMonthDistance(fragment.sportModel)
        fragment.updateSportTypeView()
        fragment.updatePlanView()

    }

    /**
     * Returns true for every item, even one that matches no branch, which tells the NavigationView
     * the selection was handled. Each matched branch also hides the menu.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.tab_plan_share -> {
                GeoLogUtils.logDebug("输出tab_today")
                fragment.startTo(PlanShareActivity::class.java)
                fragment.mBind.navigationView.visibility = View.GONE
            }
            ViewIds.tab_plan_view_plan -> {
                fragment.startTo(PlanDetailActivity::class.java)
                fragment.mBind.navigationView.visibility = View.GONE
            }
            ViewIds.tab_plan_settings -> {
                // Uses the same calendar check as the sync item. With both permissions the
                // settings screen opens; otherwise a toast shows and both are requested without
                // opening it.
                if (ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.READ_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.WRITE_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.startTo(PlanSettingsActivity::class.java)
                } else {
                    fragment.showToast(OSportApplication.instance().resources.getString(StringRes.drive_syning_error))
                    fragment.requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
                }
                fragment.mBind.navigationView.visibility = View.GONE
            }
            ViewIds.tab_plan_sync_to_smartwatch -> {
                // The check below reads the current state. If permission is missing, it is
                // requested in the else branch, and a grant only counts on a later tap.
                if (ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.READ_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.WRITE_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Scheduling reminders, refreshing the plan view and saving
                    // setting_switch_plan mirror action 8 of the click listener.
                    fragment.scheduleCalendarReminders()
                    fragment.updatePlanView()
                    SharedPrefsUtils.putValue(true, "setting_switch_plan")
                } else {
                    fragment.showToast(OSportApplication.instance().resources.getString(StringRes.drive_syning_error))
                    fragment.requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR))
                }
                fragment.mBind.navigationView.visibility = View.GONE

            }
            ViewIds.tab_plan_end_plan -> {
                // Only the negative button text is set on this dialog, and what its buttons do is
                // left to SportPlanDialogListener.
                val content = OSportApplication.instance().resources.getString(StringRes.plan_end_content)
                val cancelText = OSportApplication.instance().resources.getString(StringRes.button_cancel)
                val dialogRef = Ref.ObjectRef<CommonDialog>()
                val planEndDialog = fragment.getDialog(
                    OSportApplication.instance().resources.getString(StringRes.reminder),
                    content
                )
                    .setNegtiveText(cancelText)
                // As above, the reference is filled before the listener is attached.
                dialogRef.element = planEndDialog
                planEndDialog.setOnClickBottomListener(SportPlanDialogListener(dialogRef, fragment))
                dialogRef.element.show(fragment.parentFragmentManager, "planEndDialog")
                // Unlike the other items, this one also hides imageView2.
                fragment.mBind.imageView2.visibility = View.GONE
                fragment.mBind.navigationView.visibility = View.GONE
            }
            ViewIds.tab_plan_start_plan -> {
                fragment.startPlan()
                fragment.mBind.navigationView.visibility = View.GONE

            }
        }
        return true
    }
}
