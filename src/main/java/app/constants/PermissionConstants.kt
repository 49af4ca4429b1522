package app.constants

import android.Manifest

/** The permissions the watch's phone features need. */
object PermissionConstants {

    /**
     * Asked for while a watch is connected: call state and log (incoming-call alerts), contacts
     * (caller names), SMS (message alerts and quick replies), calling, and storage (exports).
     */
    @JvmField
    val basePermissions: List<String> = listOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_CALL_LOG,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.RECEIVE_SMS,
        Manifest.permission.SEND_SMS,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
