/*
 * A hand-written mutable property reference for the _id field of
 * AppNotificationModel.FaqLinksMessage. get reads the field and set writes it after casting the
 * receiver, so any other receiver type throws ClassCastException. The companion holds one shared
 * instance.
 */
package com.dradanor.db.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import org.mongodb.kbson.BsonObjectId

class FaqLinksMessageIdProperty(
    kotlinClass: Class<*>,
    name: String,
    signature: String
) :
    MutablePropertyReference1Impl(kotlinClass, name, signature, 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as AppNotificationModel.FaqLinksMessage)._id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppNotificationModel.FaqLinksMessage)._id = value as BsonObjectId
    }

    companion object {
        @JvmField
        val idProperty = FaqLinksMessageIdProperty(
            AppNotificationModel.FaqLinksMessage::class.java, "_id",
            "get_id()Lorg/mongodb/kbson/BsonObjectId;"
        )
    }
}
