package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.LogUtils
import java.util.Date

/**
 * The builder BleCommandManager asks for the business-card and sport-state commands. The bytes of
 * these two commands are not in the app's code, so each logs that and returns an empty command,
 * which [BleCommandManager.sendBytes] does not send.
 */
class BleCommandBuilder private constructor() {

    /** The command that would tell the watch the user's business cards. */
    fun getBusinessCardCommand(): ByteArray {
        LogUtils.d("getBusinessCardCommand: the command's bytes are not known; nothing is sent")
        return ByteArray(0)
    }

    /** The command that would answer the watch's sport state [state] at [date]. */
    fun getSportStateCommand(state: Byte, date: Date): ByteArray {
        LogUtils.d("getSportStateCommand($state, $date): the command's bytes are not known; nothing is sent")
        return ByteArray(0)
    }

    companion object {
        private val instance = BleCommandBuilder()

        @JvmStatic
        fun getInstance(): BleCommandBuilder = instance
    }
}
