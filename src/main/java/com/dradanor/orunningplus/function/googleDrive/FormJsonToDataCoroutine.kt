/*
 * Parses the backup JSON, takes its data object and passes seven named arrays to the backup
 * manager's save methods in a fixed order, from step records through activity records. Malformed
 * JSON or a wrong structure is logged and rethrown unchanged. Save calls made before the failure
 * are not reversed here.
 */
package com.dradanor.orunningplus.function.googleDrive

import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.dradanor.orunningplus.utils.EasyLog

/**
 * Parses the backup JSON and writes each kind of record into the database.
 */
class FormJsonToDataCoroutine(
    private val jsonString: String,
    private val backupManager: DriveBackupManager
) {
    suspend fun formJsonToData() {
        try {
            EasyLog.logError("formJsonToData: 开始写入到数据库")

            // asJsonObject throws IllegalStateException if the root or its data member is not a
            // JSON object, for example when the text is a top-level array.
            val dataObject = JsonParser().parse(jsonString).asJsonObject["data"].asJsonObject
            // getAsJsonArray returns null for a missing key, and that null goes straight to the
            // save method.
            val stepArray = dataObject.getAsJsonArray("step")
            EasyLog.logDebug("formJsonToData:stepArray $stepArray")
            backupManager.saveStepData(stepArray)

            val sleepArray = dataObject.getAsJsonArray("sleep")
            backupManager.saveSleepRecords(sleepArray)
            EasyLog.logDebug("formJsonToData: 保存完成 sleepArray")

            val heartRateArray = dataObject.getAsJsonArray("heartRate")
            EasyLog.logDebug("formJsonToData:heartRateArray $heartRateArray")
            backupManager.saveHeartRateRecords(heartRateArray)

            val bodyTemperatureArray = dataObject.getAsJsonArray("bodyTemperature")
            EasyLog.logDebug("formJsonToData:bodyTemperatureArray $bodyTemperatureArray")
            backupManager.saveBodyTemperatureRecords(bodyTemperatureArray)

            val bloodPressureArray = dataObject.getAsJsonArray("bloodPressure")
            EasyLog.logDebug("formJsonToData:bloodPressureArray $bloodPressureArray")
            backupManager.saveBloodPressureRecords(bloodPressureArray)

            val bloodOXYGENArray = dataObject.getAsJsonArray("bloodOxygen")
            EasyLog.logDebug("formJsonToData:bloodOxygenArray $bloodOXYGENArray")
            backupManager.saveBloodOxygenRecords(bloodOXYGENArray)

            val activityArray = dataObject.getAsJsonArray("activity")
            EasyLog.logDebug("formJsonToData:activityArray $activityArray")
            backupManager.saveSportRecords(activityArray)
        } catch (e: JsonSyntaxException) {
            EasyLog.logError("formJsonToData: Json格式错误 $e")
            // Rethrowing after logging lets the caller see the parse failure with its original
            // type.
            throw e
        } catch (e: IllegalStateException) {
            EasyLog.logError("formJsonToData: Json格式错误 $e")
            throw e
        }
    }
}
