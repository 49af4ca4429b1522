/*
 * Handles the share screen's buttons, with one listener per button and the button chosen by type:
 * 0 saves the share content, 1 shares it, 2 selects the first background, and any other value
 * selects the second background and starts picking an image. Saving and sharing go through
 * TelephonyUtils' exportImage when bgType is 0, and otherwise through a bitmap that ShareUtils
 * renders from llShareContent. The listener reads and writes the activity's bgType. Which export
 * path a later save or share takes therefore depends on which background button was pressed last.
 */
package com.dradanor.orunningplus.function.details.sportDetails.share

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.debug.BleLogHelper
import app.device.TelephonyUtils
import res.StringRes

/**
 * type is fixed when the listener is built, so each button needs its own instance.
 */
class ShareClickListener(private val activity: SportShareActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (type) {
                0 -> {
                    BleLogHelper.logIntString(bgType, "llSave bgType ")
                    if (bgType == 0) {

                        // The fourth argument is 1 here and 2 in the share branch; otherwise both
                        // calls are the same.
                        TelephonyUtils.getSharedInstance().exportImage(
                            mBind.llShareContent,
                            themeColor,
                            this@with,
                            1,
                            supportFragmentManager
                        )
                    } else {
                        // saveBitmap's result only decides the toast: a null result shows nothing,
                        // so the user gets no message when the save returns null.
                        val bitmap = ShareUtils.viewToBitmap(mBind.llShareContent, this@with)
                        ShareUtils.saveBitmap(this@with, bitmap)?.also{
                            showToast(StringRes.save_success)
                        }
                    }
                }
                1 -> {
                    BleLogHelper.logIntString(bgType, "llMore bgType ")
                    if (bgType == 0) {

                        TelephonyUtils.getSharedInstance().exportImage(
                            mBind.llShareContent,
                            themeColor,
                            this@with,
                            2,
                            supportFragmentManager
                        )
                    } else {
                        val bitmap = ShareUtils.viewToBitmap(mBind.llShareContent, this@with)
                        // Unlike the save branch, a null bitmap here throws NullPointerException.
                        ShareUtils.shareBitmap(this@with, bitmap!!)
                    }
                }
                2 -> {
                    mBind.llBgOptions.visibility = View.GONE
                    mBind.llMoreOptions.visibility = View.VISIBLE
                    // Resetting bgType to 0 sends the next save or share through exportImage; a
                    // border width of 4 marks the selected background view and 0 clears it.
                    bgType = 0
                    mBind.bgWhiteView.setBorderWidth(4)
                    mBind.bgBlackView.setBorderWidth(0)
                    mBind.llBottomBar.visibility = View.VISIBLE
                }
                else -> {
                    mBind.llBgOptions.visibility = View.VISIBLE
                    mBind.llMoreOptions.visibility = View.GONE
                    mBind.bgWhiteView.setBorderWidth(0)
                    mBind.bgBlackView.setBorderWidth(4)
                    mBind.llBottomBar.visibility = View.GONE

                    // From Android 13 (TIRAMISU) on, the picker opens without a storage-permission
                    // check; older versions check that both read and write are granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pickImage()
                    } else {
                        val hasReadPermissions = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED

                        val hasWritePermissions = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED

                        // If either permission is missing, a dialog is shown first; only its
                        // positive button calls pickImage, and the negative and neutral buttons do
                        // nothing.
                        if (!hasReadPermissions || !hasWritePermissions) {
                            val photoPermissionDialog = CommonDialog()
                                .setTitle(
                                    OSportApplication.getContext().resources
                                        .getString(StringRes.reminder)
                                )
                                .setMessage(
                                    OSportApplication.getContext().resources.getString(
                                        StringRes.permission_readstorage,
                                    )
                                )
                                .setNegtiveText(
                                    OSportApplication.getContext().resources
                                        .getString(StringRes.button_cancel)
                                )
                                .setPositiveText(
                                    OSportApplication.getContext().resources
                                        .getString(StringRes.ok)
                                )

                            photoPermissionDialog.setOnClickBottomListener(object :
                                CommonDialog.OnClickBottomListener {
                                override fun onPositiveClick() {
                                    pickImage()
                                }

                                override fun onNegtiveClick() {}

                                override fun onNeutralClick() {}
                            })
                            photoPermissionDialog.show(
                                supportFragmentManager,
                                "photoPermissionDialog"
                            )
                        } else {
                            pickImage()
                        }
                    }
                    // bgType becomes 1 as soon as the picker or dialog is started, not once an
                    // image is chosen, and it stays 1 even if the dialog is cancelled.
                    bgType = 1
                }
            }
        }
    }

}
