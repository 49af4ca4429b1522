/*
 * Handles contact callbacks from the Veepoo SDK and device authentication callbacks from the Jieli
 * library, with mode choosing how contact results are used. Mode 0 logs failures and successes,
 * stores read contacts through a blocking Realm write and then posts "veepoo_contact_call". Any
 * other mode posts a delete event on success and passes read lists to VeepooManager.
 * Authentication results set the manager's auth flag.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.response.RcspAuthResponse
import com.dradanor.orunningplus.function.weight.DbWriteAction
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.IContactOptListener
import com.veepoo.protocol.model.datas.Contact
import com.veepoo.protocol.model.enums.EContactOpt
import app.database.RealmDatabase
import event.EventMessage
import app.callbacks.EventBus

/**
 * 联系人操作及设备认证回调，mode 决定联系人回调的处理方式。
 */
class ContactOptListener(
    val manager: VeepooManager,
    val mode: Int,
) : IContactOptListener, RcspAuthResponse {

    override fun onContactOptFailed(opt: EContactOpt) {
        when (mode) {
            // Only mode 0 logs a failure; other modes ignore it.
            0 -> GeoLogUtils.logDebug("联系人操作失败 isSupported $opt")
            else -> {}
        }
    }

    override fun onContactOptSuccess(opt: EContactOpt, count: Int) {
        when (mode) {
            0 -> GeoLogUtils.logDebug("联系人操作成功 isSupported $opt++$count")
            else -> {
                // In non-zero modes any successful operation is reported as a deletion and posts
                // "veepoo_contact_call_delete", whatever opt is.
                GeoLogUtils.logDebug("删除联系成功==$opt")
                val message = EventMessage()
                message.key = "veepoo_contact_call_delete"
                EventBus.getDefault().post(message)
            }
        }
    }

    override fun onContactReadSuccess(contactList: MutableList<Contact>) {
        // Non-zero modes give the manager a new list built with toMutableList instead of the SDK's
        // list.
        when (mode) {
            0 -> {
                com.jieli.component.utils.ComponentUtilsAliases.y("读取联系成功==", contactList)
                // writeBlocking returns after the transaction commits, so the event below is
                // posted only after the contacts are written.
                RealmDatabase.db.writeBlocking(DbWriteAction(17, contactList, manager))
                val message = EventMessage()
                message.key = "veepoo_contact_call"
                EventBus.getDefault().post(message)
            }
            else -> manager.setVeepooContactList(contactList.toMutableList())
        }
    }

    override fun onContactReadFailed() {

    }

    override fun onContactReadASSameCRC() {

    }

    override fun onRcspAuthFailed() {
        GeoLogUtils.logDebug("设备认证未通过")
        manager.setDeviceAuth( false)
    }

    override fun onRcspAuthStart() {
        GeoLogUtils.logDebug("开始设备认证")
    }

    override fun onRcspAuthSuccess() {
        GeoLogUtils.logDebug("设备认证已通过")
        // getJLFileSystem is called before the auth flag is set to true.
        manager.getJLFileSystem()
        manager.setDeviceAuth( true)
    }
}
