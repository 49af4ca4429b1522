package com.dradanor.orunningplus.manager

import applog.AppLog
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import com.dradanor.db.model.IceModel
import com.dradanor.orunningplus.base.WatchCommandInterface
import com.dradanor.orunningplus.utils.LogTags

class BleCommandManager : WatchCommandInterface {

    var flag: Byte = 0
    var count = 0
    var baseCalorie = 0f

    //联系人
    var contacts: java.util.ArrayList<*>? = null

    //联系人
    fun sendContacts(aa: List<IceModel>) {
        var offset = 0
        var bData = ByteArray(0)
        for (model in aa) {
            // Incremented before use, so entry indexes run from 1 up to the list size.
            offset++
            val totalGroups = aa.size
            val contactsName = model.name
            val contactsNumber = model.number
            HealthManager.getInstance()
            BleDebugLog.log("contactsName = $contactsName")
            BleDebugLog.log("contactsNumber = $contactsNumber")
            BleDebugLog.log("groupId = $totalGroups")

            val name = ByteHexUtils.textTransformationByteList(contactsName)
            val number = ByteHexUtils.textTransformationByteList(contactsNumber)
            BleDebugLog.log("name = " + name.size.toString())
            BleDebugLog.log("number = " + number.size.toString())
            BleDebugLog.log("name = " + ByteHexUtils.bytesToHex(name))
            BleDebugLog.log("number = " + ByteHexUtils.bytesToHex(number))

            // Entry: total count, index, name length, number length, name bytes, number bytes
            val content = (1 + 1 + 1 + 1 + name.size + number.size)
            // Four header bytes plus both texts, so a 3-byte name and a 5-byte number give 12
            // bytes.
            val contentByte = ByteArray(content)
            // Each header field is masked to one byte, so a count or length above 255 wraps: 300
            // is sent as 44.
            contentByte[0] = (totalGroups and 0xff).toByte()
            contentByte[1] = (offset and 0xff).toByte()
            contentByte[2] = (name.size and 0xff).toByte()
            contentByte[3] = (number.size and 0xff).toByte()

            System.arraycopy(name, 0, contentByte, 4, name.size)
            System.arraycopy(
                number,
                0,
                contentByte,
                4 + name.size, number.size
            )
            contactsName.toCharArray()

            // Entries are appended in list order and go out together as one command after the
            // loop.
            val newbDatas = ByteArray(bData.size + contentByte.size)
            System.arraycopy(bData, 0, newbDatas, 0, bData.size)
            System.arraycopy(
                contentByte,
                0,
                newbDatas,
                bData.size,
                contentByte.size
            )

            val logTag = LogTags.TAG
            AppLog.d(
                "输出bytes==", ByteHexUtils.bytesToHex(
                    contentByte
                )
            )
            bData = newbDatas
        }

        // An empty list still sends a six-byte all-zero payload rather than an empty one.
        if (aa.isEmpty()) {
            bData = byteArrayOf(0, 0, 0, 0, 0, 0)
        }
        sendDelayed(
            HealthManager.getInstance().buildCommand(4.toByte(), 102.toByte(), bData)
        )
    }
}
