/*
 * Acts as a Realm write callback: it builds a RemindTextModel marked unsynced from the constructor
 * values, with repeat, mode, status and priority set to 0, and passes it with the MutableRealm to
 * SharedUtils.resolveErrorType, discarding the result.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.RemindTextModel
import io.realm.kotlin.MutableRealm
import app.support4.SharedUtils
import kotlin.jvm.internal.Ref

class RemindTextSaver(
    val text: String, val interval: Int,
    val enabled: Boolean, val startHour: Int, val endHour: Int,
    val title: Ref.ObjectRef<String>, val content: Ref.ObjectRef<String>
) : Function1<MutableRealm, Unit> {
    override fun invoke(realm: MutableRealm) {
        SharedUtils.resolveErrorType(realm, RemindTextModel().apply {
            text = this@RemindTextSaver.text
            isSynced = false
            interval = this@RemindTextSaver.interval
            enabled = this@RemindTextSaver.enabled
            startHour = this@RemindTextSaver.startHour
            endHour = this@RemindTextSaver.endHour
            repeat = 0
            mode = 0
            // title and content are read from their ObjectRef holders at invoke time, so values
            // set after construction are still used.
            title = this@RemindTextSaver.title.element
            status = 0
            priority = 0
            content = this@RemindTextSaver.content.element
        })
    }
}
