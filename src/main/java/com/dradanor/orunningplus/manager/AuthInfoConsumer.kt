/*
 * Answers a successful auth-info reply by building an auth command and sending it back through the
 * same BleCommandManager. Any other code, or a reply without data, sends nothing.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.bean.IIPIIAuthInfoBean
import app.format.CommonUtils
import bleutils.ByteHexUtils
import io.reactivex.rxjava3.functions.Consumer
import strings.StringUtils

class AuthInfoConsumer(
    val service: BleCommandManager
) : Consumer<IIPIIAuthInfoBean> {

    override fun accept(bean: IIPIIAuthInfoBean) {
        if (bean.code == "0") {
            bean.data?.let { data ->
                val authCode = data.authCode
                StringUtils.format(128, authCode)

                val manager = CommandProvider.getCommandBuilder()


                // The payload is one hex string made of bind key and bind id joined, then "40",
                // then the auth code, and it is turned into bytes.
                val auth = manager.build((-90).toByte(), 3.toByte(), ByteHexUtils.hexToBytes(CommonUtils.join(service.bindKey, service.bindId) + "40" + authCode))

                service.sendCommand(auth)


            }
        }
    }
}
