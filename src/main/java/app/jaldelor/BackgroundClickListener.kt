/*
 * Applies or gates the background choice on the background picker screen, depending on the action
 * code. Action 0 reads the entry at the activity's selected index and stores its image path on the
 * activity. It saves the index in shared preferences, posts an update_today_quote_background event
 * carrying the path, and then finishes the activity. Any other code builds a reminder dialog with
 * the read-storage permission message, and BackgroundDialogListener handles its buttons.
 */
package app.jaldelor

import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.jaldeLor.JaldeLorBackgroundActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import event.EventMessage
import app.callbacks.EventBus
import res.StringRes

class BackgroundClickListener(val activity: JaldeLorBackgroundActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                // selectedBackgroundIndex must be inside the list or the lookup throws; with an
                // empty list nothing is saved or posted, but the activity still finishes.
                if (!activity.backgroundList.isEmpty()) {
                    val selectedBackgroundBean = activity.backgroundList[activity.selectedBackgroundIndex]
                    activity.selectedImagePath = selectedBackgroundBean.imagePath
                    SharedPrefsUtils.putValue(activity.selectedBackgroundIndex, "today_quote_background")
                    val selectedImagePath = activity.selectedImagePath
                    // The index is saved even when the path is null; only the event is skipped.
                    if (selectedImagePath != null) {
                        EventBus.getDefault().post(
                            EventMessage("update_today_quote_background", selectedImagePath)
                        )
                    }
                }
                activity.finish()
            }
            else -> {
                var dialog: CommonDialog = CommonDialog().setTitle(AppContextHolder.getContext().resources.getString(StringRes.reminder))
                    .setMessage(AppContextHolder.getContext().resources.getString(StringRes.permission_readstorage))
                    .setNegtiveText(AppContextHolder.getContext().resources.getString(StringRes.button_cancel))
                    .setPositiveText(AppContextHolder.getContext().resources.getString(StringRes.ok))
                dialog?.run {
                    // Inside run, a bare "activity" would be the dialog fragment's own activity.
                    setOnClickBottomListener(BackgroundDialogListener(dialog, this@BackgroundClickListener.activity))
                    dialog!!.show(
                        this@BackgroundClickListener.activity.supportFragmentManager,
                        "JaldeLorBackgroundActivity"
                    )
                }
            }

        }
    }

}
