package notification

/** Names of the app's notification listener, as Android lists it in enabled_notification_listeners. */
object NotificationConstants {
    const val LISTENER_COMPONENT = "com.dradanor.orunningplus.service.NotificationReceiverService"
}
