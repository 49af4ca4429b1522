// Stand-in for the Manridy MRD2019 SDK read result (com.manridy.sdk_mrd2019.read, vendor, not served).
package com.manridy.sdk_mrd2019.read

class MrdReadRequest(val mrdReadEnum: MrdReadEnum, val status: Int, val json: String)

/** The answer kinds the app dispatches on by name. */
enum class MrdReadEnum {
    Failure, battery, version, HrTest, HrHistory, BpTest, BpHistory, BoTest, BoHistory, SleepDay, SleepHistory,
    Stress, TempHistory, TempTest, TestHRSingle, TestStop, TimingTempTest, CameraView, Step_realTime, Step_history,
    Hrv_History_Data
}
