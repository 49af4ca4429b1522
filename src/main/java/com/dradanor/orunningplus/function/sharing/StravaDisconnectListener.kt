/*
 * Handles the two buttons of the Strava disconnect dialog. On OK it shows a progress dialog on the
 * activity, sets its two Strava flags and sends a deauthorize request with the stored token. The
 * request runs on the IO scheduler, and TokenCheckObserver, given the activity and 1, gets the
 * result on the main thread. Both buttons close the dialog.
 */
package com.dradanor.orunningplus.function.sharing

import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.function.strava.StravaService
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.CustomProgressDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class StravaDisconnectListener(val dialog: CommonDialog, val activity: StravaActivity) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        activity.progressDialog = CustomProgressDialog(activity)
        activity.progressDialog?.show()
        activity.updateStravaFlag = true
        activity.autoShareRequested = true
         // An empty stored value yields an empty token. With no space in it, indexOf returns -1,
         // so the substring starts at 0 and the whole value is kept.
         var mToken = SharedPrefsUtils.getString("STRAVA_TOKEN", "")
        // The stored value carries a prefix before the first space; only the token follows it
        mToken = mToken.substring(mToken.indexOf(" ") + 1)
        AppLogger.logDebug("quit Token  :$mToken")
        RetrofitManager.instance.createRetrofit(DateUtils.getConfigValue("strava_url"))
            .create(
                StravaService::class.java
            ).deauthorize(mToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TokenCheckObserver(
                    activity,
                    1
                )
            )
        // The dialog closes right after subscribing; the request keeps running on its own.
        dialog.dismiss()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }
}
