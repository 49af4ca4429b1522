package sample

/** One blood pressure reading the watch synced: its time in milliseconds, systolic and diastolic in mmHg. */
data class BloodPressureSample(val time: Long, val sbp: Int, val dbp: Int)
