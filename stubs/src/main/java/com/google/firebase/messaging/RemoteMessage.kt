// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served): a message as the bundle it arrives in. Its data
// are the bundle's String values minus the keys the transport adds ("google.*", "gcm.*", "from", "message_type",
// "collapse_key"); it carries a notification when the bundle says so ("gcm.n.e" or "gcm.notification.e" is "1").
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String> by lazy {
        val map = LinkedHashMap<String, String>()
        for (key in bundle.keySet()) {
            val value = bundle.get(key) as? String ?: continue
            if (key.startsWith("google.") || key.startsWith("gcm.") || key == "from" ||
                key == "message_type" || key == "collapse_key"
            ) continue
            map[key] = value
        }
        map
    }

    val notification: Notification? by lazy {
        if (notificationValue("e") == "1") Notification(notificationValue("title"), notificationValue("body")) else null
    }

    private fun notificationValue(name: String): String? =
        bundle.getString("gcm.n.$name") ?: bundle.getString("gcm.notification.$name")

    class Notification(val title: String?, val body: String?)
}
