/*
 * Handles three kinds of click on the business card screen, picked by the action code given at
 * construction. Code 0 opens the system content picker for an image. Code 1 opens a web page whose
 * address comes from configuration. Any other code sends the card title to the connected device.
 * On that device path, the card type is encoded as a bit flag and placed with the title in one
 * payload. The health manager's packet builder wraps the payload, and the BLE manager sends the
 * result.
 */
package app.card

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.function.businessCard.WechatBusinessCardActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.jieli.component.utils.ComponentUtilsAliases
import app.debug.BleLogHelper
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import constants.IntentKeys
import config.ConfigManager
import app.text.TextBuilders
import java.math.BigInteger

internal class CardActionListener(private val activity: WechatBusinessCardActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val wechatType = WechatBusinessCardActivity.wechatType
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                // The picked image comes back through the activity's result callback under
                // activity.requestCode, so the activity must check for that code to handle it.
                activity.startActivityForResult(intent, activity.requestCode)
            }
            1 -> {
                val wechatType = WechatBusinessCardActivity.wechatType
                val intent = Intent(activity, WebViewActivity::class.java)
                // Which getter is used depends on whether configuration has already been fetched;
                // either result goes through the same checks below.
                val configUrl = if (ConfigManager.getInstance().isFetched) {
                    ComponentUtilsAliases.l("qrhelp_url", "getValueAsString(...)")
                } else {
                    ComponentUtilsAliases.k("qrhelp_url")
                }
                // An empty value or the literal "X" leaves an empty URL extra. Only addresses
                // passing isTrustedHost go through buildUrlWithParams; any other address is passed
                // on unchanged.
                val url = if (configUrl.isNotEmpty() && configUrl != "X") {
                    if (CommonUtils.isTrustedHost(configUrl)) {
                        CommonUtils.buildUrlWithParams(configUrl, false, false)
                    } else {
                        configUrl
                    }
                } else ""
                intent.putExtra(IntentKeys.webUrl, url)
                activity.startActivity(intent)
            }
            else -> {
                //设置名片
                activity.cardTitle?.let {
                    val bleManager = AccountManager.getBleManager()
                    // The card type becomes a single set bit, for example businessCardType 3 gives
                    // 1 shl 3 = 8.
                    val type: Long = (1 shl activity.businessCardType).toLong()
                    AppLogger.logDebug("输出typetype2=$type")
                    val commandBuilder = AccountManager.getHealthManager()
                    val nameBytes = ByteHexUtils.stringToBytes(it)
                    // 4 bytes of card type flags, 1 byte name length, then the name bytes
                    val payload = ByteArray(nameBytes.size + 5)
                    // typeBytes only decides, by its length, which branch below fills the first
                    // four payload bytes from type.
                    val typeBytes = ByteHexUtils.hexStringToBytes(BigInteger("" + type).toString(16))
                    val builder = StringBuilder("输出binArr==").append(ByteHexUtils.bytesToHexString(typeBytes)).append("--")
                    BleLogHelper.logLength(typeBytes.size, builder)
                    // With one type byte, that byte goes in payload[0] and the other three flag
                    // bytes are zero.
                    if (typeBytes.size == 1) {
                        payload[0] = typeBytes[0]
                        payload[1] = 0
                        payload[2] = 0
                        payload[3] = 0
                    } else if (typeBytes.size == 2) {
                        payload[0] = 0
                        payload[1] = (type shr 8 and 0xffL).toInt().toByte()
                        payload[2] = (type shr 16 and 0xffL).toInt().toByte()
                        payload[3] = (type shr 24 and 0xffL).toInt().toByte()
                    } else if (typeBytes.size == 3) {
                        // With three type bytes, the low three bytes of type go into
                        // payload[0..2], least significant first, and payload[3] is zero.
                        payload[0] = (type and 0xffL).toInt().toByte()
                        val secondByte = type shr 8 and 0xffL
                        payload[1] = secondByte.toInt().toByte()
                        payload[2] = (type shr 16 and 0xffL).toInt().toByte()
                        BleDebugLog.log(
                            TextBuilders.withValue(secondByte, "输出名片消息下发===\${}+", "--").append(secondByte)
                                .toString()
                        )
                        payload[3] = 0
                    } else if (typeBytes.size == 4) {
                        // Four bytes are written least significant first, so type 0x01000000
                        // becomes 00 00 00 01.
                        payload[0] = (type and 0xffL).toInt().toByte()
                        payload[1] = (type shr 8 and 0xffL).toInt().toByte()
                        payload[2] = (type shr 16 and 0xffL).toInt().toByte()
                        payload[3] = (type shr 24 and 0xffL).toInt().toByte()
                    }
                    // The name length takes a single byte, so toByte keeps only the low 8 bits of
                    // nameBytes.size.
                    payload[4] = nameBytes.size.toByte()
                    System.arraycopy(nameBytes, 0, payload, 5, nameBytes.size)
                    BleLogHelper.logBytes(payload, StringBuilder("名片消息下发   "))
                    // The payload goes to buildPacket with two fixed header bytes, and nothing is
                    // sent when cardTitle is null.
                    val packet = commandBuilder.buildPacket(
                        2.toByte(),
                        (-61).toByte(),
                        payload
                    )
                    bleManager.sendCommand(packet)
                }
            }
        }
    }
}
