/*
 * Receives contact and authentication callbacks for a VeepooManager and writes the results onto
 * it. A successful contact read replaces veepooContactList, and the authentication outcome sets
 * deviceAuth. The other contact callbacks do nothing, so a failed read leaves the previous list in
 * place.
 */
package com.dradanor.orunningplus.manager

import com.inuker.bluetooth.library.jieli.response.RcspAuthResponse
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.veepoo.protocol.listener.data.IContactOptListener
import com.veepoo.protocol.model.datas.Contact
import com.veepoo.protocol.model.enums.EContactOpt

/**
 * Description:联系人监听器
 */
class VeepooContactListener(val veepooManager: VeepooManager) : IContactOptListener, RcspAuthResponse {
    override fun onContactOptFailed(opt: EContactOpt) {

    }

    override fun onContactOptSuccess(opt: EContactOpt, i: Int) {

    }

    override fun onContactReadASSameCRC() {

    }

    override fun onContactReadFailed() {

    }

    override fun onContactReadSuccess(contactList: MutableList<Contact>) {
        // Copies into a new list, so later changes to the callback's list do not reach the
        // manager.
        val list = contactList.toMutableList()
        veepooManager.veepooContactList = list
    }

    override fun onRcspAuthFailed() {
        //认证失败
        GeoLogUtils.logDebug("设备认证未通过")
        veepooManager.deviceAuth = false
    }

    override fun onRcspAuthStart() {
        //认证中
        GeoLogUtils.logDebug("开始设备认证")
    }

    override fun onRcspAuthSuccess() {
        //认证通过
        GeoLogUtils.logDebug("设备认证已通过")
        // getJLFileSystem runs before deviceAuth becomes true, so during that call the flag still
        // holds its earlier value.
        veepooManager.getJLFileSystem()
        veepooManager.deviceAuth = true

    }
}
