/*
 * Handles an asynchronous result, with the branch fixed by the type given at construction. Type 0
 * reads a reverse-geocode response and copies display_name into activity.text, and type 1 is the
 * error path. Any other type casts the result to Feature, sets unitMode to 1 and dispatches code 6
 * on the UI thread. Every branch dismisses utilHelper if it is showing and calls p() on authHelper
 * when that is non-null.
 */
package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.bean.ReverseGeocodeResponse
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags

class TrajectoryResultHandler(private val activity: TrajectoryManualPlanningActivityHms, private val type:Int) : Function1<Any?, Unit> {
    override fun invoke(resultData: Any?) {
        val defaultInt = TrajectoryManualPlanningActivityHms.DEFAULT_INT

        when(type){
            0 -> {
                // This is a nullable cast, so a null result leaves activity.text unchanged.
                val dataArray = resultData as ReverseGeocodeResponse?

                val logTag = LogTags.tag
                GeoLogUtils.logDebug("输出permissionsListonSuccess====" + dataArray)
                val address = dataArray?.display_name
                // The text is overwritten only when the response has a display_name.
                if (address != null) {
                    activity.text = address
                    GeoLogUtils.logDebug("etStartAddresssaddress==$address")
                }
                if (activity.utilHelper.isShowing()) {
                    activity.utilHelper.dismiss()
                }
                if (activity.authHelper != null) {
                    activity.authHelper!!.p()
                }
            }

            1 -> {

                val logTag = LogTags.tag
                GeoLogUtils.logDebug("搜索地址错误")

                if (activity.utilHelper.isShowing()) {
                    activity.utilHelper.dismiss()
                }
              activity.authHelper?.p()

            }

            else -> {
                // This non-null cast sits outside the try block, so a null or non-Feature result
                // throws before any dismissal.
                val resultData = resultData as Feature

                val logTag = LogTags.tag
                GeoLogUtils.logDebug("请求轨迹成功！！" + resultData)
                    // If invoke already runs on the UI thread, runOnUiThread executes the runnable
                    // at once, so its exceptions land in this catch; otherwise it is queued and
                    // they do not.
                    try {
                        // unitMode is set before the dispatch, so it is already 1 when the code-6
                        // runnable executes.
                        activity.unitMode = 1
                        activity.runOnUiThread(
                            DispatchRunnable(
                                6, resultData, activity
                            )
                        )


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                // Unlike the other branches, this branch calls p() before dismissing utilHelper.
                activity.authHelper?.p()

                if (activity.utilHelper.isShowing()) {
                    activity.utilHelper.dismiss()
                }
            }
        }


    }
}
