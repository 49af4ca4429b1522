package com.dradanor.orunningplus.manager

/**
 * The sample types of the sleep and blood-pressure lists a sport record can carry
 * (HealthRecordChecker.saveSportData): times in epoch seconds, one sleep value per minute.
 */
class SportRecordSamples {
    companion object {
        /** One sleep stretch: its start and the per-minute sleep values. */
        class SleepSamp(
            @JvmField var Ble_SleepTime: Long = 0,
            @JvmField var Ble_Datas: List<Int>? = null
        )

        /** One blood-pressure reading: its time, systolic and diastolic values. */
        class BloodPressureSamp(
            @JvmField var Ble_Time: Long = 0,
            @JvmField var hp_sys_max: Int = 0,
            @JvmField var lp_dia_min: Int = 0
        )
    }
}
