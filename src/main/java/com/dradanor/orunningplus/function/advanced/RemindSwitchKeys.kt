package com.dradanor.orunningplus.function.advanced

/**
 * The keys under which ReminderSetActivity stores, per watch, whether each reminder kind is on
 * (HealthDataManager.saveCurrentDeviceRemindSwitch).
 */
const val REMIND_BLOOD = "REMIND_BLOOD"
const val REMIND_FIT_SITTING = "REMIND_FIT_SITTING"
const val REMIND_HEART_RATE = "REMIND_HEART_RATE"
const val REMIND_WATER = "REMIND_WATER"
const val REMIND_DISTURB = "REMIND_DISTURB"
const val REMIND_BLOOD_PRESSURE = "REMIND_BLOOD_PRESSURE"
const val REMIND_BLOOD_SUGAR = "REMIND_BLOOD_SUGAR"
const val REMIND_SPO2 = "REMIND_SPO2"
const val REMIND_HRV = "REMIND_HRV"
const val REMIND_STRESS = "REMIND_STRESS"
const val REMIND_WAKEUP = "REMIND_WAKEUP"
