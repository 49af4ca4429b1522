package com.dradanor.orunningplus.manager

/** The watch command manager, as the text-reminder screen asks it to send the reminder texts again. */
class BleManagerProvider private constructor() {

    /** Sends the stored reminder texts of the current watch to it. */
    fun pushRemindTextUpdate() = BleCommandManager.lazyFirst.value.sendRemindTexts()

    companion object {
        private val instance = BleManagerProvider()

        @JvmStatic
        fun getInstance(): BleManagerProvider = instance
    }
}
