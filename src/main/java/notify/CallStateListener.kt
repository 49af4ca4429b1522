package notify

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.database.RealmDatabase
import app.callbacks.EventBus
import bi.NotificationEventKeys
import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.bean.NotificationDate
import event.EventMessage
import io.realm.kotlin.ext.query
import notification.NotificationPkg

/**
 * Phone call state for the watch. A ringing call, when the dialer's notification switch is on, is posted as a dialer notification (BleService
 * sends it to the connected watch under NotificationEventKeys.notification, with the number as
 * its title); the end of the call is posted as "PHONE_STATE_IDLE", on which BleService tells the
 * watch to stop ringing. owner is the object that registered the listener, when it is not a
 * service.
 */
@Suppress("DEPRECATION")
class CallStateListener @JvmOverloads constructor(val context: Context, val owner: Any? = null) : PhoneStateListener() {
    private var lastState = TelephonyManager.CALL_STATE_IDLE

    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        if (state == lastState) return
        lastState = state
        when (state) {
            TelephonyManager.CALL_STATE_RINGING -> if (RealmDatabase.db.query<NotificationModel>("pkg == \$0", NotificationPkg.dialerPackage)
                    .first().find()?.isOpen == true) EventBus.getDefault().post(
                EventMessage(
                    NotificationEventKeys.notification,
                    NotificationDate(NotificationPkg.dialerPackage, null, phoneNumber ?: "", phoneNumber ?: "")
                )
            )

            TelephonyManager.CALL_STATE_IDLE -> EventBus.getDefault().post(EventMessage("PHONE_STATE_IDLE"))
        }
    }
}
