package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import com.dradanor.orunningplus.databinding.ActivityCustomClockFaceBinding
import res.StringRes

/**
 * Ends a custom dial send on the screen (run on the UI thread): the loading arrow stops and hides,
 * the back, send and image controls work again and the result is shown, result 0 as success and
 * any other value (the send timer ran out) as a failed push.
 */
class SendResultRunnable(private val activity: CustomClockFaceActivity, private val result: Int) : Runnable {

    override fun run() {
        val binding = activity.mBind as ActivityCustomClockFaceBinding
        binding.loadingIndicator.reset()
        binding.loadingIndicator.visibility = View.GONE
        binding.titleBar.ivBack.isEnabled = true
        binding.btnSend.isEnabled = true
        binding.ivClockFace.isEnabled = true
        activity.showToast(
            activity.getString(if (result == 0) StringRes.watchface_update_success else StringRes.watchpusherror)
        )
    }
}
