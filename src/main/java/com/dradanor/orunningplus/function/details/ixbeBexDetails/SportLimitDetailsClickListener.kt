/*
 * Handles clicks on the sport limit details screen, with the action chosen by the type given at
 * construction. Types 0 and 1 close the activity. Type 2 connects to Strava: it logs in when no
 * usable token is stored, or otherwise refreshes the token through Retrofit and hands the result
 * to TokenRefreshObserver branch 0. Any other type shares the screen, guarded by
 * activity.isShareClicked against repeated taps, and posts an IndexedRunnable one second later.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import com.dradanor.orunningplus.utils.DateUtils
import android.os.Handler
import android.os.Looper
import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.ActivitySportLimitDetailsBinding
import com.dradanor.orunningplus.function.strava.StravaService
import app.map.track.AppSettings
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.RetrofitHelper
import app.device.TelephonyUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import res.StringRes
import tasks.IndexedRunnable

class SportLimitDetailsClickListener(private val activity: SportLimitDetailsActivity, private val type: Int) :
        View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0,1 -> {
                activity.finish()
            }
            2 -> {
                // The stored values "", "null" and "null null" all count as missing; "null null"
                // is what TokenRefreshObserver writes when both token_type and access_token are
                // null.
                when (AppSettings.getString("STRAVA_TOKEN", "")) {
                    "", "null", "null null" -> {
                        LogTags.i("token为空  进行登录")
                        activity.loginStrava()
                    }
                    else -> {
                        LogTags.i("检测token是否过期 ")
                        // An access token without a refresh token cannot be refreshed, so the user
                        // has to log in again.
                        if (AppSettings.getString("REFRESH_TOKEN", "") == "") {
                            activity.loginStrava()
                        } else {
                            val clientId = activity.clientId.toString()
                            val clientSecret = activity.clientSecret
                            val refreshToken = AppSettings.getString("REFRESH_TOKEN", "")
                            // The request runs on the IO scheduler and is observed on the main
                            // thread; branch 0 stores the new tokens and, on completion, exports
                            // the activity's sport model.
                            RetrofitHelper.instance.getRetrofit(DateUtils.getConfigValue("strava_url"))
                                .create(StravaService::class.java)
                                .refreshToken(clientId, clientSecret, "refresh_token", refreshToken)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(TokenRefreshObserver(activity, 0))
                        }
                    }
                }
            }
            else -> { //中间图片分享
                // The flag is set before any dialog or screenshot work, so further taps are
                // ignored while a share is in progress.
                if (!activity.isShareClicked) {
                    activity.isShareClicked = true
                    // While the share layout is visible, a confirmation dialog built from the
                    // reminder and leave_app_share_tip strings is shown and IxbeBexDialogListener
                    // handles its buttons; otherwise the scroll view is captured and shared
                    // directly.
                    if ((activity.getMBind() as ActivitySportLimitDetailsBinding).shareLayout.visibility != View.GONE) {
                        val title = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.appContext, StringRes.reminder,
                                "getString(...)")
                        val message = AppContextHolder.getContext().resources.getString(StringRes.leave_app_share_tip)
                        val dialog = activity.getDialog(title, message)
                        val cancelDialog = com.jieli.component.utils.ComponentUtilsAliases.d(StringRes.picture_cancel,
                                "getString(...)", dialog)
                        val okDialog = com.jieli.component.utils.ComponentUtilsAliases.D(StringRes.ok, "getString(...)", cancelDialog)
                        okDialog.setOnClickBottomListener(IxbeBexDialogListener(okDialog, activity))
                        okDialog.show(activity.supportFragmentManager, "SportLimitDetailsActivity")
                    } else {
                        TelephonyUtils.getSharedInstance().shareScreenshot(
                                (activity.getMBind() as ActivitySportLimitDetailsBinding).scrollView,
                                activity.getThemeColor(),
                                activity,
                                activity,
                                activity.supportFragmentManager)
                    }
                    // This is posted on the main looper on both share paths; this method itself
                    // never clears isShareClicked.
                    Handler(Looper.getMainLooper()).postDelayed(IndexedRunnable(activity, 26),
                            1000)
                }
            }
        }
    }
}
