/*
 * Runs the two buttons of the sport push screen. With action type 0 it closes the activity while
 * the switch button is enabled, and otherwise shows the sending tip. Any other type first checks
 * the network, the sport already on the device and the download address. It then disables the
 * switch button, downloads the file at the activity's address into the AGPS directory, resets the
 * progress views and starts the push timeout. The switch button's enabled state acts as the "no
 * push running" flag, and the grid's item click listener reads it too.
 */
package com.dradanor.orunningplus.function.sportPush

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import timer.TimeoutTimer
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.FileDownloader
import constants.IntentKeys
import app.dispatch2.DispatchCallback
import logging.LogHelper
import res.StringRes
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Click listener for [SportPushActivity].
 * [actionType] `0`: leaves the screen unless a push is running; any other value downloads the
 * selected sport file and starts the push.
 */
class SportPushActionClickListener(
    private val activity: SportPushActivity,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val a = activity
        if (actionType == 0) {
            // A disabled switch button means a push is in progress, so leaving is blocked and the
            // user gets the sending tip instead.
            if (!a.mBind.switchTv.isEnabled) {
                a.showToast(StringRes.firm_send_tip)
            } else a.finish()
        } else {
            val connectivityManager =
                a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            // The network counts as usable only when capabilities exist and include Wi-Fi,
            // cellular or Ethernet. A null network or null capabilities makes the expression null,
            // which is not `== true`, so the network error toast is shown.
            if (networkCapabilities?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } == true
            ) {
                LogHelper.printValue("输出downloadUrl=", activity.address)
                LogHelper.printNumber(activity.sportCountLimit, "选中的运动类型=")
                val sportArray = activity.sportArray
                // When `sportCountLimit` matches any entry of `sportArray`, that sport type is
                // already on the device and nothing is downloaded. A null array skips this check.
                if (sportArray != null && sportArray.any { it == activity.sportCountLimit }) {
                    activity.showToast(StringRes.sport_push_exist_tip)
                } else if (activity.address == null || activity.address!!.isEmpty()) {
                    val lastOneTip =
                        AppContextHolder.getContext().resources.getString(StringRes.last_one_tip)
                    activity.showToast(lastOneTip)
                } else {
                    // Only an address starting with "http" goes on to the download. Any other
                    // address gets the network error toast.
                    if (activity.address!!.startsWith("https") ||
                        activity.address!!.startsWith("http")
                    ) {
                        // Disabling the switch button first marks the push as running, so a second
                        // tap falls into the else branch and only shows the sending tip.
                        if (activity.mBind.switchTv.isEnabled) {
                            activity.mBind.switchTv.isEnabled = false
                            if (activity.address != null) {
                                val agpsDir: File = IntentKeys.agpsDir
                                if (!agpsDir.exists()) {
                                    agpsDir.mkdirs()
                                }
                                val url = activity.address!!
                                // Shared with the download callback, which reads the final path.
                                val localPath = Ref.ObjectRef<String>()
                                val time = System.currentTimeMillis()
                                // The last four characters of the address become the file
                                // extension. For an address ending in "dial.bin" this is ".bin",
                                // giving "<agpsDir>/<millis>.bin". The "http" prefix checked above
                                // guarantees at least four characters, so the index is never
                                // negative.
                                val substring = url.substring(activity.address!!.length - 4)
                                localPath.element = "${agpsDir}/$time$substring"
                                AppLogger.log("下载完成localPath=" + localPath.element)
                                // For device type "DEVICE_OPLAYER" the path is replaced by one
                                // with no extension. It is built from a fresh millisecond count,
                                // so it can differ from the path logged just above.
                                if (activity.deviceType == "DEVICE_OPLAYER") {
                                    localPath.element =
                                        agpsDir.toString() + "/" + System.currentTimeMillis()
                                }
                                com.jieli.component.utils.ComponentUtilsAliases.t(localPath.element, "下载完成localPath=")
                                // The callback gets the same `localPath` holder, so it reads the
                                // path as finally chosen here, including the OPLAYER override.
                                FileDownloader.getDownloader().download(
                                    url,
                                    localPath.element,
                                    DispatchCallback(7, activity, localPath)
                                )
                            }
                            // The progress views are reset to 0% and shown before any download
                            // callback can report progress.
                            activity.mBind.loadingProgress.visibility = View.VISIBLE
                            activity.mBind.loadingProgress.setPercent(0F)
                            activity.mBind.loadingProgressTv.text = "0%"
                            activity.mBind.progressGroup.visibility = View.VISIBLE
                            activity.mBind.switchTv.isSelected = false
                            // 30 s timeout for the push
                            val timeoutTimer = TimeoutTimer(8, false)
                            // Keeping the timer in the activity's `subscription` field leaves it
                            // reachable after this listener returns. `isPushing` records that a
                            // push has started.
                            activity.subscription = timeoutTimer
                            timeoutTimer.o(30000L, SportPushTimeoutTask(activity))
                            activity.isPushing = true
                        } else {
                            a.showToast(StringRes.firm_send_tip)
                        }
                    } else {
                        a.showToast(StringRes.network_error)
                    }

                }
            } else
                a.showToast(AppContextHolder.getContext().resources.getString(StringRes.network_error))
        }
    }
}
