package healthedit

import android.view.View
import app.callbacks.EventBus
import com.dradanor.orunningplus.function.main.vallaTia.classify.EmotionalHealthEditActivity
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage

/**
 * The emotional health editor's buttons: kind 0 closes it, kind 1 saves the shown items (their
 * function bits, ids 7, 16 and 17 at bits 6, 15 and 16, and their order) and closes it.
 */
class ClickListener(private val activity: EmotionalHealthEditActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 1) {
            var flags = 0
            activity.enabledItems.forEach { id -> flags = flags or (1 shl (id - 1)) }
            SharedPrefsUtils.putValue(flags, "EMOTIONAL_HEALTH_EDIT_FUNCTION")
            SharedPrefsUtils.putValue(true, "EMOTIONAL_HEALTH_EDIT")
            SharedPrefsUtils.putValue(activity.enabledItems.joinToString(":"), "home_function_edit_emotion_health")
            EventBus.getDefault().post(EventMessage().apply { type = "MAIN_REFRESH_VIEW" })
        }
        activity.finish()
    }
}
