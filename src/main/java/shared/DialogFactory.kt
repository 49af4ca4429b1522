package shared

import com.dradanor.orunningplus.view.CommonDialog

object DialogFactory {
    /** A confirmation dialog with [title] and [message]; the caller sets its buttons. */
    @JvmStatic
    fun create(title: String?, message: String?): CommonDialog = CommonDialog().setTitle(title).setMessage(message)
}
