/*
 * Acts as a Realm write callback: it builds an active RemindModel from the constructor values,
 * passes it with the MutableRealm to SharedUtils.resolveErrorType and returns that result cast to
 * RemindModel.
 */
package com.dradanor.orunningplus.manager

import bits.testBit
import com.dradanor.db.model.RemindModel
import io.realm.kotlin.MutableRealm
import config.ConfigBytes
import app.support4.SharedUtils
import kotlin.jvm.internal.Ref

class RemindSaver(
    val content: String, val settings: ConfigBytes,
    val hour: Int, val minute: Int, val startHour: Int,
    val startMinute: Int, val text: Ref.IntRef
) : Function1<MutableRealm, RemindModel?> {
    override fun invoke(realm: MutableRealm): RemindModel? {
        return SharedUtils.resolveErrorType(realm, RemindModel().apply {
            content = this@RemindSaver.content
            isActive = true
            type = 0
            // enabled is bit 1 checked by testBit on the first payload byte masked to 0..255, so a
            // byte of -1 is tested as 255; a null payload gives false.
            enabled =
                settings.payload?.let { (it[0].toInt() and 0xFF).testBit(1) } ?: false
            remark = ""
            hour = this@RemindSaver.hour
            minute = this@RemindSaver.minute
            startHour = this@RemindSaver.startHour
            startMinute = this@RemindSaver.startMinute
            // The IntRef is read when invoke runs, not at construction, and is stored as its
            // decimal string, e.g. 7 becomes "7".
            text = this@RemindSaver.text.element.toString()
            status = 0
        }) as RemindModel?
    }

}
