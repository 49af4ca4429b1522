/*
 * Applies one of two Realm-write jobs chosen by mode: copying a watch's firmware report onto the
 * latest copy of a stored device row, or sending a contact list to the watch. The contact branch
 * makes no Realm changes and sends each entry separately through the CrpWatchManager's connection.
 */
package com.dradanor.orunningplus.manager

import android.graphics.BitmapFactory
import com.crrepa.ble.conn.bean.CRPContactInfo
import com.dradanor.db.model.ContactModel
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.tag
import io.realm.kotlin.MutableRealm

/**
 * Realm write block whose mode sets the types of model and target. Modes 0–2 expect a
 * DeviceInfoModel and a String: the watch's firmware report, its platform code (height), board
 * type (width) and version (target). Any other mode expects an ArrayList<ContactModel> and a
 * CrpWatchManager.
 */
class DeviceInfoAndContactWriter (
    val height: Int,
    val width: Int,
    val mode: Int,
    val model: Any,
    val target: Any
) : (MutableRealm) -> Any? {

    override fun invoke(realm: MutableRealm): Any? {
        when (mode) {
            0,
            1,
            2 -> {
                // findLatest gives this transaction's copy of the row. If the row no longer
                // exists, nothing is written and the block returns null instead of Unit.
                return realm.findLatest((model as DeviceInfoModel))?.run {
                    this.platformCode = this@DeviceInfoAndContactWriter.height.toString()
                    this.braceletType = this@DeviceInfoAndContactWriter.width.toString()
                    this.version = this@DeviceInfoAndContactWriter.target as String
                    Unit
                }
            }
            else -> {
                // The zero-based position becomes each contact's id, so the first contact sent is
                // 0, the next 1, and so on in list order.
                var position = 0
                for (item in (model as ArrayList<ContactModel>)) {
                    val name: String = item.contactPhone ?: ""

                    // Whitespace is stripped from the number, so "138 0012 3456" is sent as
                    // "13800123456". A null contactPhone is sent as an empty number.
                    val phone = name.replace("\\s+".toRegex(), "")
                    val contactInfo = CRPContactInfo()
                    contactInfo.address = 0
                    // The same height and width given to the writer are set on every contact.
                    contactInfo.height = height
                    contactInfo.width = width
                    contactInfo.id = position
                    contactInfo.number = phone
                    contactInfo.name = item.contactName
                    (target as CrpWatchManager).bleConnection?.sendContact(contactInfo)
                    tag.logDebug("sendContacts: position ==$phone  contactInfo$contactInfo")
                    val options = BitmapFactory.Options().apply {
                        inScaled = false
                    }


                    position++
                }
                // This branch always returns Unit, even when the list is empty.
                return Unit
            }
        }
    }
}
