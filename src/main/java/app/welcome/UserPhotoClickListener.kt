/*
 * Handles every button on the user-photo step of the welcome flow, with type choosing the action.
 * Type 0 validates and saves the entered name, 1 goes back and finishes the host activity, and 2
 * skips ahead. Type 3 opens the photo picker after a storage check, and 4 or any other value
 * toggles the gender selection. The permission prompt is a CommonDialog whose buttons are handled
 * by PhotoPermissionDialogListener, which shares the dialog through a Ref holder.
 */
package app.welcome

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.database.RealmDatabase
import res.StringRes
import app.transaction.UserNameWriteAction
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.databinding.FragmentUserphotoBinding
import com.dradanor.orunningplus.function.welcome.UserPhotoFragment
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class UserPhotoClickListener(val fragment: UserPhotoFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val userName: String? = (fragment.mBind as FragmentUserphotoBinding).nameInput.text.toString()
                // Names over 20 characters only raise a toast and keep the user on this step;
                // names of 20 or fewer proceed.
                if ((userName?.length ?: 0) > 20) {
                    fragment.showToast(
                        fragment.getString(
                            StringRes.user_info_chage_message
                        )
                    )
                } else {
                    val user = fragment.userInfo
                    LogUtils.logDebug("mUser==" + user)
                    // A failed name write is logged and the flow continues, so the user info is
                    // still saved and the step still advances.
                    try {
                        RealmDatabase.db.writeBlocking(
                            UserNameWriteAction(3, fragment, userName)
                        )
                    } catch (e: Exception) {
                        com.veepoo.protocol.OneLineHelpers.t("e", e)
                    }
                    HealthDataManager.instance.saveUserInfo(user, true)
                    // name_stored and name_path are boolean flags written only when a name or a
                    // photo path is present; neither flag is cleared here.
                    if (userName != null) {
                        SharedPrefsUtils.putValue(true, "name_stored")
                    }
                    if (fragment.photoPath != null) {
                        SharedPrefsUtils.putValue(true, "name_path")
                    }
                    fragment.showWelecomNext()
                }
            }

            1 -> {
                fragment.showWelecomPrevious()
                fragment.requireActivity().finish()
            }

            // Type 2 advances without saving the name or touching either flag.
            2 -> fragment.showWelecomNext()

            3 -> {
                // From API 33 (TIRAMISU) onward, the picker opens with no storage-permission check
                // at all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.openPhotoPicker()
                } else {
                    val hasReadStoragePermission = ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                    val hasWriteStoragePermission = ContextCompat.checkSelfPermission(
                        fragment.mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

                    // Below API 33, both read and write storage must be granted; missing either
                    // one shows the explanatory dialog instead.
                    if (hasReadStoragePermission && hasWriteStoragePermission) {
                        fragment.openPhotoPicker()
                    } else {
                        // 未授权时先弹窗说明,确认后再打开相册
                        val dialogRef = Ref.ObjectRef<CommonDialog>()
                        // The dialog is stored in the holder before the listener is built, so both
                        // buttons dismiss this same instance.
                        dialogRef.element = CommonDialog()
                            .setTitle(OSportApplication.getContext().resources.getString(StringRes.reminder))
                            .setMessage(OSportApplication.getContext().resources.getString(StringRes.permission_readstorage))
                            .setNegtiveText(OSportApplication.getContext().resources.getString(StringRes.button_cancel))
                            .setPositiveText(OSportApplication.getContext().resources.getString(StringRes.ok))
                        dialogRef.element.setOnClickBottomListener(PhotoPermissionDialogListener(dialogRef, fragment))
                        dialogRef.element.show(fragment.parentFragmentManager, "photoPermissionDialog")
                    }
                }
            }

            4 -> {
                // selectedIndex 1 pairs with the male icon highlighted and the female icon
                // cleared.
                fragment.selectedIndex = 1
                (fragment.mBind as FragmentUserphotoBinding).femaleIcon.setImageResource(DrawableIds.welcome_female_unselected)
                (fragment.mBind as FragmentUserphotoBinding).maleIcon.setImageResource(DrawableIds.welcome_male_selected)
            }

            else -> {
                // Any type above 4 lands here, setting selectedIndex 0 with the female icon
                // highlighted.
                fragment.selectedIndex = 0
                (fragment.mBind as FragmentUserphotoBinding).femaleIcon.setImageResource(DrawableIds.welcome_female_selected)
                (fragment.mBind as FragmentUserphotoBinding).maleIcon.setImageResource(DrawableIds.welcome_male_unselected)
            }
        }
    }
}
