/*
 * Runs one UI-thread step on RegionMapActivity, chosen by an integer. Action 0 and any unlisted
 * value hide the progress and re-enable touch, and 1 shows the low-space toast. Action 2 stops the
 * loading animation, hides its layout and shows a network-error toast, and 3 shows the
 * push-success toast.
 */
package com.dradanor.orunningplus.function.regionMap

import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R

/**
 * Touches views, so callers post it with runOnUiThread.
 */
class RegionMapRunnable(private val activity: RegionMapActivity, private val action :Int) : Runnable {
    override fun run() {
        when(action){
            0->{
                activity.dismissProgress()
                activity.touchEnabled = true
            }
            1 -> {
                activity.showToast(AppContextHolder.getAppContext().resources.getString(R.string.offline_map_device_space_lack))
            }
            2 ->{
                activity.mBind.loadingView.clearAnimation()
                activity.mBind.loadingLayout.setVisibility(View.GONE)
                activity.showToast(AppContextHolder.getAppContext().resources.getString(R.string.network_error))
            }
            3 ->{
                activity.showToast(AppContextHolder.getAppContext().resources.getString(R.string.sports_push_success))
            }
            else -> {
                activity.dismissProgress()
                activity.touchEnabled = true
            }
        }
    }

}
