/*
 * Turns taps on the Drive settings screen into dialogs or a picker, choosing by the code each
 * instance was built with. Code 0 asks to sign in, 1 opens the sync-interval picker, 2 and 3 show
 * confirmation dialogs wired to the refresh and file-creation listeners, and any other code asks
 * to sign out. The activity assigns these codes in initView, and each dialog is shown under its
 * own fragment tag.
 */
package com.dradanor.orunningplus.function.googleDrive

import android.view.View
import android.view.ViewGroup
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.pickerView.view.OptionsPickerView
import res.StringRes

class DriveClickListener(
    val activity: GoogleDirveActivity,
    val onClick: Int
) : View.OnClickListener {

    /**
     * The branch depends on the constructor value, not on v, so one instance always performs the
     * same action whichever view it is attached to.
     */
    override fun onClick(v: View?) {
        when (onClick) {
            0 -> { //登录谷歌
                val dialog =  activity.getDialog(OSportApplication.getContext().getString(StringRes.reminder),OSportApplication.getContext().resources.getString(StringRes.drive_login_reminder))
                dialog.setOnClickBottomListener(DriveSignInDialogListener(dialog,activity))
                dialog.show(activity.supportFragmentManager, "showDialogSignIn")
            }
            1 -> {
                var drice_title = OSportApplication.getContext().getString(StringRes.drive_automatic_title)
                // The picker index is stored as synInterval and later used to index
                // frequencyOptions. This list must stay in the same order: 3, 7, 30 days.
                var timeList = listOf(OSportApplication.getContext().getString(StringRes.drice_every_3_days), OSportApplication.getContext().getString(StringRes.drice_every_7_days),OSportApplication.getContext().getString(StringRes.drice_every_30_days))
                // The picker reports the chosen row to a new DriveActivityCallbacks, whose
                // onOptionsSelect stores the index and updates the label; its colors come from the
                // activity fields that initView resolves from the theme.
                val timePicker: OptionsPickerView<String> = OptionsPickerBuilder(activity, DriveActivityCallbacks(activity))
                    .setTitleColor(activity.dateTextColor).setSubmitColor(activity.getIconColor())
                    .setCancelColor(activity.getIconColor()).setTextColorCenter(activity.getIconColor())
                    .setTitleText(drice_title) //标题
                    .setDecorView(activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)) //顶层布局为整个屏幕布局
                    .setSelectOptions(0) //设置初始位置
                    .setCyclic(false, false, false).setSubmitText(activity.getString(StringRes.ok)).setCancelText(activity.getString(StringRes.button_cancel))
                    .setLabels(null, null, null).setTitleBgColor(activity.primaryColor).setBgColor(activity.primaryColor).build() //设置标签文字
                // Only one column is filled, so only options1 in the callback names a choice.
                timePicker.setNPicker(timeList, null, null)
                timePicker.show()
            }
            2 -> {
                val dialog = activity.getDialog(OSportApplication.getContext().getString(StringRes.reminder),OSportApplication.getContext().resources.getString(StringRes.drive_syning_loading))
                dialog.setOnClickBottomListener (DriveRefreshDialogListener(dialog))
                dialog.show(activity.supportFragmentManager, "showDialogSyncData")
            }
            3 -> {
                val dialog = activity.getDialog(OSportApplication.getContext().getString(StringRes.reminder),OSportApplication.getContext().resources.getString(StringRes.drive_delete_reminder))
                dialog.setOnClickBottomListener(DriveCreateFileDialogListener(dialog))
                dialog.show(activity.supportFragmentManager, "showDialogDeleteSyncFile")
            }
            else -> {//登出
                val dialog =  activity.getDialog(OSportApplication.getContext().getString(StringRes.reminder),OSportApplication.getContext().resources.getString(StringRes.drive_logout_reminder))
                dialog.setOnClickBottomListener(GoogleDriveDialogListener(dialog,activity))
                dialog.show(activity.supportFragmentManager, "showDialogSignOut")
            }
        }
    }
}
