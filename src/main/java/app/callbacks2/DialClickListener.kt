package app.callbacks2

import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.dradanor.orunningplus.function.diaChildDesign.DiaChildCustomActivity
import com.dradanor.orunningplus.manager.ManagerHolder
import kotlinx.coroutines.launch

/**
 * The two buttons of the child dial screen, picked by [kind]: 0 opens the photo picker (the picked
 * photo comes back to DialPhotoListener), 1 pushes the dial made from the picked photo
 * (selectedPath) to the watch; the progress and the end arrive as DIAL_SEND_* events. Without a
 * picked photo, or while a push runs, 1 does nothing.
 */
class DialClickListener(private val activity: DiaChildCustomActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.photoPickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
            else -> {
                if (activity.isSending || activity.selectedPath.isEmpty()) return
                activity.isSending = true
                activity.mBind.a.visibility = View.VISIBLE
                val path = activity.selectedPath
                activity.lifecycleScope.launch { ManagerHolder.getUserManager().sendDial(path) }
            }
        }
    }
}
