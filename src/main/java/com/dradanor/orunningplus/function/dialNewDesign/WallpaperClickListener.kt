/*
 * Handles clicks on the wallpaper fragment's controls. Kind 0 returns to the date element, and
 * only when the host activity is a CustomDialActivity. Kind 1 opens the wallpaper picker. On API
 * 33 (TIRAMISU) and later it opens the picker directly. Below that level, it opens the picker only
 * when both external-storage read and write are granted, and otherwise shows a reminder dialog
 * whose OK and Cancel buttons are handled by WallpaperPermissionDialogListener. Every other kind
 * starts DialBgActivity for a result.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.dialBg.DialBgActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref
import res.StringRes

class WallpaperClickListener(fragment: WallpaperFragment, kind: Int) : View.OnClickListener {
    private val fragment: WallpaperFragment
    private val kind: Int

    init {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> if (fragment.activity is CustomDialActivity) {
                (fragment.activity as CustomDialActivity).showDateElement()
            }
            1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.chooseWallpaper()
            } else {
                val permission01: Boolean = ContextCompat.checkSelfPermission(fragment.mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                val permission02: Boolean = ContextCompat.checkSelfPermission(fragment.mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                if (permission01 && permission02) {
                    fragment.chooseWallpaper()
                } else {
                    // The dialog is placed in a shared holder, and the listener reads it from
                    // there when a button is clicked to dismiss that same instance.
                    val dialogRef = Ref.ObjectRef<CommonDialog>()
                    dialogRef.element = CommonDialog().setTitle(AppContextHolder.getContext().resources.getString(StringRes.reminder))
                            .setMessage(AppContextHolder.getContext().resources.getString(StringRes.permission_readstorage))
                            .setNegtiveText(AppContextHolder.getContext().resources.getString(StringRes.button_cancel))
                            .setPositiveText(AppContextHolder.getContext().resources.getString(StringRes.ok))
                    dialogRef.element.setOnClickBottomListener(WallpaperPermissionDialogListener(
                            dialogRef,
                            fragment,
                    ))
                    // The dialog is shown in the parent fragment manager under the tag
                    // photoPermissionDialog.
                    dialogRef.element.show(fragment.parentFragmentManager, "photoPermissionDialog")
                }
            }
            else -> {
                val activity = fragment.activity
                // Request code 0 routes the DialBgActivity result back to this fragment's
                // activity-result callback with requestCode 0.
                fragment.startActivityForResult(Intent(activity, DialBgActivity::class.java), 0)
            }

        }
    }

}
