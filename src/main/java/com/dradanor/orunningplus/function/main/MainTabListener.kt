/*
 * Connects the bottom navigation bar to the main activity's pager, and also acts as an
 * ActivityCallback whose run is keyed by tabIndex. Selecting an item optionally vibrates, then
 * moves the pager without animation to the page of that tab's fragment. The page is found from the
 * fragment class's simple name. The settings tab can also post a one-time event asking for the
 * sport push dialog. run() either dismisses the activity's progress dialog or resets agpsState and
 * posts a DispatchRunnable with argument 1 to the UI thread.
 */
package com.dradanor.orunningplus.function.main

import android.view.HapticFeedbackConstants
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.callbacks.EventBus
import event.EventMessage

class MainTabListener(
    val activity: MainActivity,
    val tabIndex: Int
) : ActivityCallback, BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // 震动效果
        if (SharedPrefsUtils.getBoolean("is_shakee", true)) {
            activity.getMBind().bnvMain.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
        when (item.itemId) {
            ViewIds.tab_today -> {
                // The today tab is fixed at pager page 0. Every other tab looks up its page
                // through indexOfFragment, so each fragment class needs its own page.
                activity.getMBind().nsvMain.setCurrentItem(0, false)
            }
            ViewIds.tab_history -> {
                activity.getMBind().nsvMain.setCurrentItem(
                    activity.indexOfFragment(activity.getSportFragment()::class.java.simpleName), false
                )
            }
            ViewIds.tab_sport -> {
                activity.getMBind().nsvMain.setCurrentItem(
                    activity.indexOfFragment(activity.getStartSportContainerFragment()::class.java.simpleName), false
                )
            }
            ViewIds.tab_clockface -> {
                activity.getMBind().nsvMain.setCurrentItem(
                    activity.indexOfFragment(activity.getDialContainerFragment()::class.java.simpleName), false
                )
            }
            ViewIds.tab_remind -> {
                activity.getMBind().nsvMain.setCurrentItem(
                    activity.indexOfFragment(activity.getRemindFragment()::class.java.simpleName), false
                )
            }
            ViewIds.tab_settings -> {
                // One specific package name uses a separate, lazily created settings fragment;
                // every other package uses the regular one.
                if (activity.packageName == "com.timeproducts.limitsmart") {
                    activity.getMBind().nsvMain.setCurrentItem(
                        activity.indexOfFragment(activity.limitSettingsFragmentLazy.value::class.java.simpleName),
                        false
                    )
                } else {
                    activity.getMBind().nsvMain.setCurrentItem(
                        activity.indexOfFragment(activity.getSettingsFragment()::class.java.simpleName), false
                    )
                }
                val app = DateUtils.getPackageName(OSportApplication.getAppContext())
                // The push dialog check is skipped for two specific package names.
                if (app != "com.dradanor.silvercrestwatch" && app != "com.dradanor.crivitwatch") {
                    val isSportPushFirst = SharedPrefsUtils.getBoolean("sport_push_first", true)
                    val isSupport = SharedPrefsUtils.getBoolean("sport_push_support", false)
                    val isPushFirst = SharedPrefsUtils.getBoolean("multiple_device_switching_first", true)
                    val isNoticeNotification = SharedPrefsUtils.getBoolean("app_local_sync_notification_first", true)
                    // The dialog event is posted at most once, because sport_push_first is cleared
                    // before posting and later settings taps read it as false. It also needs
                    // sport_push_support to be true, and that flag defaults to false.
                    if (isSportPushFirst && isSupport) {
                        SharedPrefsUtils.putValue(false, "sport_push_first")
                        EventBus.getDefault().post(
                            EventMessage().apply { type = "sport_push_first_dialog" }
                        )
                    }
                }
            }
            ViewIds.tab_health -> {
                activity.getMBind().nsvMain.setCurrentItem(
                    activity.indexOfFragment(activity.getHealthFragment()::class.java.simpleName), false
                )
            }
            ViewIds.tab_sport_limit -> {
                activity.getMBind().nsvMain.setCurrentItem(
                    activity.indexOfFragment(activity.getLimitStartSportFragment()::class.java.simpleName), false
                )
            }
            ViewIds.tab_fit4kid -> {
                activity.getMBind().nsvMain.setCurrentItem(
                    activity.indexOfFragment(activity.getTaskFragment()::class.java.simpleName), false
                )
            }
        }
        // Returning true lets the bar mark the tapped item as selected for every item id, even one
        // that matched no branch.
        return true // 允许切换
    }

    override fun run() {
        // tabIndex 0 dismisses the progress dialog if it is showing. Any other value, 1 included,
        // resets agpsState to 0 and runs DispatchRunnable on the UI thread.
        when (tabIndex) {
            0 -> {
                if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss()
            }
            1 -> {
                activity.agpsState = 0
                activity.runOnUiThread(
                    DispatchRunnable(activity, 1)
                )
            }
            else -> {
                activity.agpsState = 0
                activity.runOnUiThread(
                    DispatchRunnable(activity, 1)
                )
            }
        }
    }
}
