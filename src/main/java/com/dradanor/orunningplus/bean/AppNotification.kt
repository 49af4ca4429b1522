package com.dradanor.orunningplus.bean

/** The server's in-app notification settings for a watch (parsed with Gson): its messages and when to show them. */
class AppNotification {
    var userControl: Boolean? = null
    var notificationHour: Int? = null
    var notificationMinute: Int? = null
    var messageList: List<Message>? = null

    /** One message and how often (days) it is shown. */
    class Message {
        var timeInterval: Int? = null
        var message: String? = null
    }
}
