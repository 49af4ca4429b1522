/*
 * Handles the clicks of the custom clock face screen: with i equal to 0 it opens the image picker,
 * checking storage permissions below Android 13, and with any other value it sends the picked
 * image as a dial. Sending needs clockFacePath, which PhotoPickerCallback.onActivityResult sets,
 * and hands mSendTimer a type-2 PhotoPickerCallback whose run() posts the result and clears
 * mIsSending.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.databinding.ActivityCustomClockFaceBinding
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.launch

class CustomClockFaceClickListener(
    val activity: CustomClockFaceActivity, val i: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                // From API 33 (TIRAMISU) the picker opens with no storage permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.pickClockFaceImage()
                } else {
                    val readStorageGranted = ContextCompat.checkSelfPermission(
                        activity, android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    val writeStorageGranted = ContextCompat.checkSelfPermission(
                        activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

                    // Both read and write must be granted; if either is missing, a dialog appears
                    // instead of the picker.
                    if (readStorageGranted && writeStorageGranted) {
                        activity.pickClockFaceImage()
                    } else {
                        // Declared before the dialog is built so the listener can reach it; it is
                        // assigned before the listener is set, so both callbacks dismiss it.
                        var commonDialog: CommonDialog? = null
                        commonDialog = CommonDialog().setTitle(AppContextHolder.getContext().resources.getString(R.string.reminder))
                            .setMessage(AppContextHolder.getContext().resources.getString(R.string.permission_readstorage))
                            .setNegtiveText(AppContextHolder.getContext().resources.getString(R.string.button_cancel))
                            .setPositiveText(AppContextHolder.getContext().resources.getString(R.string.ok))
                        commonDialog.setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                            override fun onOkClick() {
                                commonDialog?.dismiss()
                                // OK opens this app's system details page to grant storage there;
                                // the picker is not reopened, so the user must click again.
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.data = Uri.fromParts("package", activity.packageName, null)
                                activity.startActivity(intent)
                            }

                            override fun onCancelClick() {
                                commonDialog?.dismiss()
                            }
                        })
                        commonDialog.show(activity.supportFragmentManager, "CustomClockFaceActivity")
                    }
                }
            }

            else -> {
                // An empty path means no image was picked yet, and the click then does nothing.
                if (activity.clockFacePath.isNotEmpty()) {
                    (activity.mBind as ActivityCustomClockFaceBinding).loadingIndicator.visibility = View.VISIBLE
                    (activity.mBind as ActivityCustomClockFaceBinding).loadingIndicator.startAnimating()
                    (activity.mBind as ActivityCustomClockFaceBinding).titleBar.ivBack.isEnabled = false
                    // Set together with disabling back, send and the image view, so no second send
                    // or pick starts; nothing here re-enables them.
                    activity.mIsSending = true
                    (activity.mBind as ActivityCustomClockFaceBinding).btnSend.isEnabled = false
                    (activity.mBind as ActivityCustomClockFaceBinding).ivClockFace.isEnabled = false

                    // lifecycleScope cancels the save if the activity is destroyed; the timer
                    // below starts at once, without waiting for save().
                    activity.lifecycleScope.launch {
                        SaveDialCoroutine(activity).save()
                    }

                    activity.mSendTimer.o(
                        (30 * 1000).toLong(),
                        PhotoPickerCallback(activity, 2)
                    )
                }
            }
        }
    }
}
