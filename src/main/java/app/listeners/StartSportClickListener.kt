/*
 * Routes clicks on the start-sport screen to one action, chosen by the fixed number each listener
 * instance is built with. Most actions open another screen from the fragment, some passing an
 * extra that picks a variant of the target. The rest change views of the fragment's binding or
 * call its plan and calendar methods. The clicked view is ignored, so only the number given at
 * construction decides what runs.
 */
package app.listeners

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentStartSportBinding
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.main.startSport.ManagerSportActivity
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity
import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import constants.IntentKeys
import res.StringRes
import java.util.Locale

/**
 * Numbers 0 to 11 select specific actions, and any other value, such as 12 or -1, falls to the
 * last branch.
 */
class StartSportClickListener(
    private val fragment: StartSportFragment,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val intent = Intent(fragment.activity, ManagerSportActivity::class.java)
                // Started for a result with request code 1, so the outcome comes back to the
                // fragment's result handling under that code.
                fragment.startActivityForResult(intent, 1)
            }

            1 -> {
                val intent = Intent(fragment.activity, MotionSettingsActivity::class.java)
                // SETTINGS_TYPE 0 here and 1 in the fallback branch open the same settings screen
                // with the two different values.
                intent.putExtra("SETTINGS_TYPE", 0)
                fragment.startActivity(intent)
            }

            // 连接
            2 -> {
                val intent = Intent(fragment.activity, ConnectActivity::class.java)
                fragment.startTo(intent)
            }
            3 -> {
                val intent =
                    Intent(fragment.activity, InitializeRunningActivity::class.java).apply {
                        // Actions 3, 4 and 6 open the same screen and differ only in
                        // TodayDataType, which is 0, 1 and 2 respectively.
                        putExtra("TodayDataType", 0)
                    }
                fragment.startTo(intent)
            }
            4 -> {
                val intent =
                    Intent(fragment.activity, InitializeRunningActivity::class.java).apply {
                        putExtra("TodayDataType", 1)
                    }
                fragment.startTo(intent)
            }

            // toggles the plan menu
            5 -> {
                fragment.mBind.apply {
                    navigationView.run {
                        // Each click flips the menu: visible becomes gone, and gone or invisible
                        // becomes visible.
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                        }
                    }
                }

            }
            6 -> {
                val intent =
                    Intent(fragment.activity, InitializeRunningActivity::class.java).apply {
                        putExtra("TodayDataType", 2)
                    }
                fragment.startTo(intent)
            }
            7 -> {
                val intent = Intent(fragment.activity, IntroductoryRunningPlanActivity::class.java)
                fragment.startTo(intent)
            }
            8 -> {
                // relativeLayout5 is hidden before the check, so it goes away whether or not
                // calendar access is granted.
                fragment.mBind.relativeLayout5.visibility = View.GONE
                // Both read and write calendar permissions must already be granted. If either is
                // missing, a toast shows and both are requested, and no reminders are scheduled on
                // that click.
                if (ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.READ_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.WRITE_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.scheduleCalendarReminders()
                    fragment.updatePlanView()
                    // The plan switch is saved as on only after the reminders were scheduled.
                    SharedPrefsUtils.putValue(true, "setting_switch_plan")
                } else {
                    fragment.showToast(OSportApplication.instance().resources.getString(StringRes.drive_syning_error))
                    fragment.requestPermissions(arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR))
                }
            }
            9 -> {
                // Only hides relativeLayout5, which makes it action 8 without the calendar work.
                fragment.mBind.relativeLayout5.visibility = View.GONE

            }

            // 跳转faq
            10 -> {
                val deviceName = AccountManager.getInstance().getDevice().deviceName ?: ""
                deviceName.uppercase(Locale.ROOT).replace(Regex("\\s"), "")
                // The FAQ address comes from a utility rather than from the device name. It is
                // logged, then handed to the web view under the url key.
                val faqUrl = DateUtils.getSportFaqUrl()
                GeoLogUtils.logDebug("运动FAQ url：$faqUrl")
                fragment.startActivity(Intent(fragment.activity, WebViewActivity::class.java).apply {
                    putExtra(IntentKeys.url, faqUrl)
                })
            }

            11 -> {
                // This is the same call the start-plan menu item makes in the event handler.
                fragment.startPlan()
            }
            else -> {
                val intent = Intent(fragment.activity, MotionSettingsActivity::class.java)
                intent.putExtra("SETTINGS_TYPE", 1)
                fragment.startActivity(intent)
            }
        }
    }

}
