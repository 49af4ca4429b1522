/*
 * Moves the app's stored health and workout records to and from one JSON backup file in the user's
 * Google Drive. initSignInAccount must run first. It checks the last signed-in account for the
 * Drive file scope and fills driveClient, userEmail and fileName, which the upload and encryption
 * steps read. backupAllDataToDrive reads every Realm table, builds one JSON document, encrypts it
 * with a key derived from the email and saves it through DriveRepository. The save methods take
 * the per-type arrays of such a document and write them back to Realm, while the suspend wrappers
 * turn DriveRepository tasks into coroutine results.
 */
package com.dradanor.orunningplus.function.googleDrive

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.BloodOxygen
import com.dradanor.orunningplus.bean.BodyPressure
import com.dradanor.orunningplus.bean.HealthTemperature
import com.dradanor.orunningplus.bean.HeartRate
import com.dradanor.orunningplus.bean.SleepData
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.StepData
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.vicpin.krealmextensions.queryAll
import com.vicpin.krealmextensions.save
import app.view.animation.MiscUtils
import app.database.RealmDatabase
import java.util.Date
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.google.api.services.drive.model.FileList
import kotlin.coroutines.suspendCoroutine

class DriveBackupManager {

    companion object {
        /**
         * Shared instance, built on first access. Kotlin's lazy is synchronized by default, so
         * concurrent first reads get the same object.
         */
        val lazyInstance: DriveBackupManager by lazy {
            DriveBackupManager()
        }
    }


    /**
     * Set by initSignInAccount once the Drive scope is granted and an email is present; null until
     * then.
     */
    var driveClient: DriveRepository? = null
    /**
     * Filled from the signed-in account. getEncryptionKey derives the backup key from it, so a
     * different account gives a different key.
     */
    var userEmail: String? = null
    /**
     * Built by initSignInAccount as appName_emailWithoutDots_backup.json. uploadBackupFile reads
     * it with !!, so it throws if called before initSignInAccount has set it.
     */
    var fileName: String? = null
    /** Told each sync state code; the Drive settings screen shows it. */
    var callback: ((Int) -> Unit)? = null

    /**
     * Creates a Drive file named fileName and returns the task's result. Any failure becomes null
     * and the error itself is dropped.
     */
    suspend fun uploadBackupFile(driveService: DriveRepository): String? =
        suspendCoroutine { continuation ->
            driveService.createFile(fileName!!)
                .addOnSuccessListener { result -> continuation.resume(result) }
                .addOnFailureListener { continuation.resume(null) }
        }

    /**
     * Looks up a Drive file id by name; a failed request yields null instead of an exception.
     */
    suspend fun findFileIdByName(driveService: DriveRepository, fileName: String): String? =
        suspendCoroutine { continuation ->
            driveService.findFileId(fileName)
                .addOnSuccessListener { result -> continuation.resume(result) }
                .addOnFailureListener { continuation.resume(null) }
        }

    /**
     * The success value is not resumed directly but handed to DriveSyncResultHandler with this
     * manager, the continuation and 1. The coroutine stays suspended until that handler or the
     * failure listener resumes it, and a failure yields null.
     */
    suspend fun downloadFileContent(driveService: DriveRepository, fileId: String): String? =
        suspendCoroutine { continuation ->
            driveService.downloadFile(fileId)
                .addOnSuccessListener(DriveSyncResultHandler(this, continuation as Continuation<Any>, 1))
                .addOnFailureListener { continuation.resume(null) }
        }

    /** The files the app can see in the user's Drive; throws when Drive cannot be reached. */
    suspend fun listFiles(driveService: DriveRepository): FileList =
        suspendCoroutine { continuation ->
            driveService.listFiles()
                .addOnSuccessListener { result -> continuation.resume(result) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }

    /**
     * Deletes the Drive file with id [fileId] and reports 4 (deleted) to [callback]; a failure is
     * thrown to the caller, which reports it.
     */
    suspend fun deleteDriveFile(driveService: DriveRepository, fileId: String) {
        // Suspends until the delete task finishes. A failure is rethrown here, so the callback
        // below runs only after a successful delete.
        suspendCoroutine { continuation ->
            driveService.deleteFile(fileId)
                .addOnSuccessListener { continuation.resume(Unit) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        callback?.invoke(4)
    }

    /**
     * Same request as listFiles, but a failure becomes null rather than an exception.
     */
    suspend fun listBackupFiles(driveService: DriveRepository): FileList? =
        suspendCoroutine { continuation ->
            driveService.listFiles()
                .addOnSuccessListener { result -> continuation.resume(result) }
                .addOnFailureListener { continuation.resume(null) }
        }


    /**
     * 保存睡眠数据到数据库: one SleepData per night of the backup. The backup writes "date" in
     * milliseconds and "sleepData" as the JSON array of the night's stages.
     * @param jsonArray 睡眠数据的JSON数组
     */
    fun saveSleepRecords(
        jsonArray: JsonArray
    ) {
        // Only logs; the write below runs either way.
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveSleepRecords: jsonArray is null"
            )
        }

        // Ids are assigned here as one past the highest stored id, counting up per record.
        // Example: stored ids 3 and 7 give the new records 8, 9 and 10.
        RealmDatabase.db.writeBlocking {
            var nextId = (SleepData().queryAll().maxOfOrNull { it.id } ?: 0) + 1
            for (jsonElement in jsonArray) {
                val jsonObject = jsonElement.asJsonObject
                val item = SleepData()
                item.id = nextId++
                item.macString = jsonObject["macString"]?.asString
                // "date" is required, and a missing key throws here; the other fields fall back to
                // null or 0.
                item.date = Date(jsonObject["date"].asLong)
                item.sleepRate = jsonObject["sleepRate"]?.asInt ?: 0
                item.sleepStartTime = jsonObject["sleepStartTime"]?.asLong ?: 0
                item.sleepEndTime = jsonObject["sleepEndTime"]?.asLong ?: 0
                item.lightNum = jsonObject["lightNum"]?.asInt ?: 0
                item.deepNum = jsonObject["deepNum"]?.asInt ?: 0
                item.wakeNum = jsonObject["wakeNum"]?.asInt ?: 0
                item.sleepType = jsonObject["sleepType"]?.asInt ?: 0
                // Keeps the stages array as JSON text. backupAllDataToDrive parses it back with
                // JsonParser, so it has to stay a JSON array.
                item.sleepData = jsonObject["sleepData"]?.toString()
                item.save()
            }
        }
    }

    /**
     * 保存心率数据到数据库
     * @param jsonArray 心率数据的JSON数组
     */
    fun saveHeartRateRecords(
        jsonArray: JsonArray
    ) {
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveHeartRateData: jsonArray is null"
            )
        }

        // 打开数据库连接
      RealmDatabase.db.writeBlocking {
            // Each record is inserted as a new row, with no lookup of existing rows by date or
            // device.
            for (jsonElement in jsonArray) {
                val jsonObject = jsonElement.asJsonObject
                val item = HeartRate()
                item.id = item.IncrementaID()

                // Dates arrive as strings of epoch milliseconds. "date", "macString" and
                // "heartRate" must be present, and date and heartRate must parse as numbers, or
                // the loop throws.
                val date = jsonObject["date"].asString

                Date(date.toLong()).let {
                        item.macAddress = jsonObject["macString"].asString
                        item.date = it
                        item.heartRate = jsonObject["heartRate"].asString.toInt()
                        // Year, month, day and week are stored beside the Date, all derived from
                        // the same instant.
                        item.year = DateUtils.getYear(it)
                        item.month = DateUtils.getMonth(it)
                        item.day = DateUtils.getDay(it)
                        item.week = DateUtils.getWeek(it)
                        item.save()
                }
            }

        }
    }

    /**
     * 保存血压数据到数据库
     * @param jsonArray 血压数据的JSON数组
     */
    fun saveBloodPressureRecords(
        jsonArray: JsonArray
    ) {
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveHeartRateData: jsonArray is null"
            )
        }

      RealmDatabase.db.writeBlocking {
            for (jsonElement in jsonArray) {
                val jsonObject = jsonElement.asJsonObject
                val item = BodyPressure()
                item.id = item.IncrementaID()
                // Same layout as heart rate. A missing "ss" or "ssz" becomes 0, but "date" and
                // "macString" are required.
                val date = jsonObject["date"].asString

                Date(date.toLong()).let {
                        item.macAddress = jsonObject["macString"].asString
                        item.date = it
                        item.ss = jsonObject["ss"]?.asString?.toInt() ?: 0
                        item.ssz = jsonObject["ssz"]?.asString?.toInt() ?: 0
                        item.year = DateUtils.getYear(it)
                        item.month = DateUtils.getMonth(it)
                        item.day = DateUtils.getDay(it)
                        item.week = DateUtils.getWeek(it)
                        item.save()
                }
            }

        }
    }

    /**
     * 保存血氧数据到数据库
     * @param jsonArray 血氧数据的JSON数组
     */
    fun saveBloodOxygenRecords(
        jsonArray: JsonArray
    ) {
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveHeartRateData: jsonArray is null"
            )
        }

      RealmDatabase.db.writeBlocking {
            for (jsonElement in jsonArray) {
                val jsonObject = jsonElement.asJsonObject
                val item = BloodOxygen()
                item.id = item.IncrementaID()
                // The value is read from "bloodValue", which backupAllDataToDrive fills from
                // BloodOxygen.blood.
                val date = jsonObject["date"].asString
                Date(date.toLong()).let {
                    item.macAddress = jsonObject["macString"].asString
                    item.date = it
                    item.blood = jsonObject["bloodValue"].asString.toInt()
                    item.year = DateUtils.getYear(it)
                    item.month = DateUtils.getMonth(it)
                    item.day = DateUtils.getDay(it)
                    item.week = DateUtils.getWeek(it)
                    item.save()
                }
            }

        }
    }


    /**
     * 保存步数数据到数据库
     * @param jsonArray 步数数据的JSON数组
     */
    fun saveStepData(jsonArray: JsonArray) {
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveStepData: jsonArray is null"
            )
        }

        val backupRecordList = ArrayList<StepData>()
      RealmDatabase.db.writeBlocking {
            for (jsonElement in jsonArray) {
                val jsonObject = jsonElement.asJsonObject
                val item = StepData()
                // Steps and distance arrive as strings. The backup writes each day's distance as
                // an estimate from its total steps.
                val dateLong = jsonObject["date"].asString.toLong()
                Date(dateLong).let {
                    item.macAddress = jsonObject["macString"].asString
                    item.date = it
                    item.step = jsonObject["steps"].asString.toInt()
                    var distance = jsonObject["distance"].asString.toFloat()
                    // A zero distance is replaced by CommonUtils.estimateStrideLength of the step
                    // count.
                    if (distance == 0f) {
                        distance =
                            CommonUtils.estimateStrideLength(item.step)
                    }
                    item.distance=distance
                    backupRecordList.add(item)

                    item.save()
                }
            }
        }
    }




    /**
     * 保存运动数据到数据库
     * @param jsonArray 运动数据的JSON数组
     */
    fun saveSportRecords(jsonArray: JsonArray) {
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveHeartRateData: jsonArray is null"
            )
        }
        // Existing workouts are keyed as mac_yyyy-MM-dd HH:mm:ss. A backup entry is skipped when a
        // stored workout from the same device starts in the same second.
        val sportList = SportBean().queryAll()
        val heartTimeList: ArrayList<String> = ArrayList()
        for (sportBeanData in sportList) {
            val format2 = DateUtils.formatDate(
                "yyyy-MM-dd HH:mm:ss",
                sportBeanData.date as Date
            )
            heartTimeList.add(sportBeanData.macAddress + "_" + format2)
        }

        for (jsonElement in jsonArray) {
            val jsonObject = jsonElement.asJsonObject

            val startTime = jsonObject["startTime"].asString
            // Workout start times are epoch seconds, unlike the other types, so they are
            // multiplied by 1000 for Date. The backup writes them by integer division: 125999 ms
            // goes out as "125" and comes back as 125000 ms.
            val startDate = Date(startTime.toLong() * 1000)

            val macString = jsonObject["macString"].asString

            val format2 = DateUtils.formatDate(
                "yyyy-MM-dd HH:mm:ss",
                startDate
            )
            val isDateCheck = heartTimeList.contains(
                "${macString}_${format2}"
            )
            if (isDateCheck) {
                continue
            }

            // Every key read here must be present, and a missing one throws when read; the numeric
            // ones must also parse below.
            val duration = jsonObject["duration"].asString
            val distance = jsonObject["distance"].asString
            val steps = jsonObject["steps"].asString
            val calories = jsonObject["calories"].asString
            val sportType = jsonObject["sportType"].asString
            val avgHeart = jsonObject["avgHeart"].asString
            val pace = jsonObject["pace"].asString
            jsonObject["avgSpeed"].asString
            val sportPlatform = jsonObject["sportPlatform"].asString
            val year = DateUtils.getYear(startDate)
            val month = DateUtils.getMonth(startDate)
            val day = DateUtils.getDay(
                startDate
            )
            val week =
                DateUtils.getWeek(startDate)

            val item = SportBean()
            item.id = item.IncrementaID()
            item.date = startDate
            item.macAddress = macString
            item.sportTime = duration.toLong()
            item.step = steps.toInt()
            item.distance = distance.toFloat()
            item.calories = calories.toFloat()
            item.model = sportType.toInt()
            item.avgHeart = avgHeart.toInt()
            // Decimal text is accepted and truncated: "5.9" gives 5.
            item.avgPace = pace.toFloat().toInt()
            item.year = year
            item.month = month
            item.day = day
            item.week = week
            // Inverse of the mapping in backupAllDataToDrive: platform 0 restores deviceType 2,
            // and any other value restores 1. A stored deviceType 2 therefore round-trips, and any
            // other deviceType comes back as 1.
            item.deviceType = if (sportPlatform.toInt() == 0) 2 else 1
            item.save()

        }
    }

    /**
     * 保存步数数据到数据库
     * @param jsonArray 步数数据的JSON数组
     */
    private fun saveStepDataPlain(jsonArray: JsonArray) {
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveStepData: jsonArray is null"
            )
        }
        // 打开数据库连接
        val backupRecordList = ArrayList<StepData>()

     RealmDatabase.db.writeBlocking {

            for (jsonElement in jsonArray) {
                val jsonObject = jsonElement.asJsonObject
                val item = StepData()
                val dateLong = jsonObject["date"].asString.toLong()
                Date(dateLong).let {
                    item.macAddress = jsonObject["macString"].asString
                    item.date = it
                    item.step = jsonObject["steps"].asString.toInt()
                    var distance = jsonObject["distance"].asString.toFloat()
                    if (distance == 0f) {
                        distance =
                            CommonUtils.estimateStrideLength(item.step)
                    }
                    backupRecordList.add(item)
                    item.save()
                }
            }

        }
    }

    /**
     * 保存体温数据到数据库
     * @param jsonArray 体温数据的JSON数组
     */
    fun saveBodyTemperatureRecords(
        jsonArray: JsonArray
    ) {
        if (jsonArray.isJsonNull) {
            GeoLogUtils.logDebug(
                 "saveHeartRateData: jsonArray is null"
            )
        }

        // Keys of stored temperatures, in the same mac_yyyy-MM-dd HH:mm:ss form as
        // saveSportRecords. They are collected in their own transaction before any insert.
        val heartTimeList: ArrayList<String> = ArrayList()
        // 打开数据库连接
      RealmDatabase.db.writeBlocking {
            val heartList = HealthTemperature().queryAll()
            for (sportBeanData in heartList) {
                val format2 = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", sportBeanData.date as Date)
                heartTimeList.add(sportBeanData.macAddress + "_" + format2)
            }
        }

        for (jsonElement in jsonArray) {
            val jsonObject = jsonElement.asJsonObject
            val date = jsonObject["date"].asString
            Date(date.toLong()).let { recordDate ->
                val macString = jsonObject["macString"].asString
                // A record is skipped when a stored reading from this device has the same second.
                // Otherwise it is written in its own transaction, one per record.
                if (!heartTimeList.contains("${macString}_${DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", recordDate)}")) {
                    val temperature_value = jsonObject["temperature"].asString

                    // The unit comes from "type", the key backupAllDataToDrive writes
                    // temperature_unit under. Value and unit both stay strings.
                    val temperature_unit = jsonObject["type"].asString
                    val week = DateUtils.getWeek(recordDate)
                    RealmDatabase.db.writeBlocking {
                        val bodyTemperature = HealthTemperature()
                        bodyTemperature.id = bodyTemperature.IncrementaID()
                        bodyTemperature.macAddress = macString
                        bodyTemperature.date = recordDate
                        bodyTemperature.temperature_value = temperature_value
                        bodyTemperature.temperature_unit = temperature_unit
                        bodyTemperature.year = DateUtils.getYear(recordDate)
                        bodyTemperature.month = DateUtils.getMonth(recordDate)
                        bodyTemperature.day = DateUtils.getDay(recordDate)
                        bodyTemperature.week=week
                        bodyTemperature.save()
                    }
                }

            }
        }

    }

    /**
     * 初始化登录账户信息
     */
    fun initSignInAccount(context: Context): Boolean {
        // Only Drive's per-file scope is requested. An account signed in without it is treated as
        // not signed in.
        val requestedScopes: MutableSet<Scope> = HashSet(1)
        requestedScopes.add(Scope(DriveScopes.DRIVE_FILE))
        val lastSignInAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
        if (lastSignInAccount != null) {

            // containsAll means extra granted scopes are fine; only the Drive file scope is
            // checked.
            if (lastSignInAccount.grantedScopes.containsAll(requestedScopes)) {
                this.userEmail = lastSignInAccount.email
                GeoLogUtils.logDebug(
                     "initSignInAccount: 已登录"
                )
               // Without an email the method still returns true but leaves driveClient and
               // fileName as they were.
               lastSignInAccount.email?.let { email ->
                   val backUpAppName = DateUtils.readBytes(OSportApplication.appContext.assets.open("GoogleDriveName.json"))
                   val packageName = OSportApplication.appContext.packageName
                   val appName = JsonParser().parse(backUpAppName).asJsonObject[packageName]?.asString
                       ?: CommonUtils.getAppName(OSportApplication.appContext)?.replace(" ", "")
                       ?: ""

                   // The credential is bound to this account with the same Drive file scope, so
                   // the Drive service acts for this user.
                   val credential = GoogleAccountCredential.usingOAuth2(context, setOf(DriveScopes.DRIVE_FILE))
                   credential.setSelectedAccount(lastSignInAccount.account)
                   val googleDriveService = Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
                       .setApplicationName(appName)
                       .build()

                    driveClient=
                        DriveRepository(googleDriveService)

                    // Dots are removed from the email, so a local part "ab.cd" contributes "abcd"
                    // to the name.
                    fileName = "${appName}_${email.replace(".", "")}_backup.json"


                }


                return true
            }
        }

        GeoLogUtils.logDebug(
             "initSignInAccount: 未登录")

        return false
    }

    /**
     * 获取加密密钥
     * @return 用于加密的密钥字符串
     */
    fun getEncryptionKey(): String {
        // Returns "" when there is no email; backupAllDataToDrive treats that as "do not encrypt
        // or upload".
        var toMakeKey = ""
        if (!userEmail.isNullOrEmpty()) {
            toMakeKey = userEmail!!
            // Short emails are right-padded with '0' to 16 characters, and longer ones are cut to
            // their first 16. Example: a 10-character email gets six zeros, and a 20-character one
            // loses its last four.
            if (toMakeKey.length < 16) {
                val paddingLength = 16 - toMakeKey.length
                val stringBuilder = StringBuilder(toMakeKey)
                for (i in 0 until paddingLength) {
                    stringBuilder.append("0")
                }
                toMakeKey = stringBuilder.toString()
            }
            toMakeKey = toMakeKey.substring(0, 16)
        } else {
            GeoLogUtils.logError(  "toMakeKey: email 为空")
        }
        return toMakeKey
    }


    /**
     * 备份全部数据，加密后上传到云端硬盘
     */
    suspend fun backupAllDataToDrive(
        driveService: DriveRepository,
        fileId: String,
        fileName: String
    ): String? = suspendCoroutine { continuation ->
        val gson = Gson()
        // Root of the payload, with one array per data type. All reading, building and encrypting
        // below runs inside the suspendCoroutine block, on the calling thread, before the
        // coroutine suspends.
        val dataObject = JsonObject()  // data根对象
        val stepArray = JsonArray()
        val stepDataList = mutableMapOf<String, Array<Int?>>()
      RealmDatabase.db.writeBlocking {
            for (stepData in StepData().queryAll()) {
                // Key is "yyyy-MM-dd mac". A second record with the same day and device overwrites
                // the first in the map.
                val dateStr = "${DateUtils.formatDate("yyyy-MM-dd", stepData.date as Date)} ${stepData.macAddress}" // 按照date和mac分组
                val stepsLists = stepData.subStepsLists
                // A null subStepsLists gives an empty array; each entry is converted with toInt.
                val arrayStepsLists = arrayOfNulls<Int>(stepsLists?.size ?: 0)
                stepsLists?.forEachIndexed { index, step -> arrayStepsLists[index] = step.toInt() }
                stepDataList[dateStr] = arrayStepsLists
            }
        }

        stepDataList.forEach { (dateStr, subStepsLists) ->
            val dayObject = JsonObject()
            // The key is split on spaces, taking the day as the first piece and the mac as the
            // second.
            val date = dateStr.split(" ")[0]
            val mac = dateStr.split(" ")[1]

            val subSteps = JsonArray()
            // Null slots count as 0. Example: [100, null, 50] is written as [100, 0, 50] with
            // steps "150".
            var totalSteps = 0
            subStepsLists.forEach {
                val steps = it ?: 0
                subSteps.add(steps)
                totalSteps += steps
            }
            // Start of the day in epoch milliseconds, written as a string. If parseDate returns
            // null, the text "null" is written.
            val dateNumber = DateUtils.parseDate(date, "yyyy-MM-dd")?.time
            // Distance and calories are estimated from the day's total steps, not read from stored
            // fields.
            val distance = CommonUtils.estimateStrideLength(totalSteps)
            val calories = CommonUtils.calculateCalorie(totalSteps)

            // 添加字段
            dayObject.addProperty("date", dateNumber.toString())
            dayObject.addProperty("distance", distance.toString())
            dayObject.addProperty("calories", calories.toString())
            dayObject.addProperty("steps", totalSteps.toString())
            dayObject.addProperty("macString", mac)
            dayObject.add("subStepsLists", subSteps)
            stepArray.add(dayObject)
        }
        dataObject.add("step", stepArray)  // 将stepArray添加到data对象中

        // 备份睡眠数据
        val sleepArray = JsonArray()
        var sleepDataArray = JsonArray()
        var mac: String? = ""
      RealmDatabase.db.writeBlocking {
            SleepData().queryAll().forEach { item ->
                val jsonObject = JsonObject()
                jsonObject.addProperty("sleepRate", item.sleepRate)
                jsonObject.addProperty("sleepStartTime", item.sleepStartTime)
                jsonObject.addProperty("sleepEndTime", item.sleepEndTime)
                jsonObject.addProperty("lightNum", item.lightNum)
                jsonObject.addProperty("deepNum", item.deepNum)
                jsonObject.addProperty("wakeNum", item.wakeNum)
                jsonObject.addProperty("macString", item.macString)
                // Each stored sleepData must hold JSON array text; asJsonArray throws on anything
                // else.
                sleepDataArray = JsonParser().parse(item.sleepData).asJsonArray
                jsonObject.add("sleepData", sleepDataArray)
                jsonObject.addProperty("sleepType", item.sleepType)
                // Sleep dates are written as a number of epoch milliseconds, not a string, and
                // must be non-null. saveSleepRecords reads them with asLong.
                jsonObject.addProperty("date", item.date!!.time
                )

                mac = item.macString
                sleepArray.add(jsonObject)
            }
        }
        dataObject.add("sleep", sleepArray)  // 将sleepArray添加到data对象中

        // 备份心率数据
        val heartRateArray = JsonArray()
      RealmDatabase.db.writeBlocking {
            HeartRate().queryAll().forEach { item ->
                val jsonObject = JsonObject()
                // Other types write the date as a string of epoch milliseconds, and a null date
                // gives "null". Their restore methods parse it with asString.toLong.
                jsonObject.addProperty("date", item.date?.time.toString())
                jsonObject.addProperty("macString", item.macAddress)
                jsonObject.addProperty("heartRate", item.heartRate.toString())
                heartRateArray.add(jsonObject)
            }
        }

        dataObject.add("heartRate", heartRateArray)  // 将heartRateArray添加到data对象中

        // 备份体温数据
        val bodyTemperatureArray = JsonArray()
      RealmDatabase.db.writeBlocking {
            HealthTemperature().queryAll().forEach { item ->
                val jsonObject = JsonObject()
                jsonObject.addProperty("date", item.date?.time.toString())
                jsonObject.addProperty("macString", item.macAddress)
                jsonObject.addProperty("temperature", item.temperature_value)
                jsonObject.addProperty("type", item.temperature_unit)
                bodyTemperatureArray.add(jsonObject)
            }
        }

        dataObject.add("bodyTemperature", bodyTemperatureArray)  // 将bodyTemperatureArray添加到data对象中

        // 备份血压数据
        val bloodPressureArray = JsonArray()
      RealmDatabase.db.writeBlocking {
            BodyPressure().queryAll().forEach { item ->
                val jsonObject = JsonObject()
                jsonObject.addProperty("date", item.date?.time.toString())
                jsonObject.addProperty("macString", item.macAddress)
                jsonObject.addProperty("ss", item.ss.toString())
                jsonObject.addProperty("ssz", item.ssz.toString())
                bloodPressureArray.add(jsonObject)
            }
        }

        dataObject.add("bloodPressure", bloodPressureArray)  // 将bloodPressureArray添加到data对象中

        // 备份血氧数据
        val bloodOxygenArray = JsonArray()
      RealmDatabase.db.writeBlocking {
            BloodOxygen().queryAll().forEach { item ->
                val jsonObject = JsonObject()
                jsonObject.addProperty("date", item.date?.time.toString())
                jsonObject.addProperty("macString", item.macAddress)
                jsonObject.addProperty("bloodValue", item.blood.toString())
                bloodOxygenArray.add(jsonObject)
            }
        }
        dataObject.add("bloodOxygen", bloodOxygenArray)  // 将bloodOxygenArray添加到data对象中

        val activityArray = JsonArray()
      RealmDatabase.db.writeBlocking {
            SportBean().queryAll().forEach { item ->
                val jsonObject = JsonObject()
                // Integer division drops the milliseconds; saveSportRecords multiplies by 1000 on
                // restore. date must be non-null here.
                jsonObject.addProperty("startTime", (item.date?.time!! / 1000).toString())
                jsonObject.addProperty("macString", item.macAddress)
                jsonObject.addProperty("duration", item.sportTime.toString())
                jsonObject.addProperty("distance", item.distance.toString())
                jsonObject.addProperty("steps", item.step.toString())
                jsonObject.addProperty("calories", item.calories.toString())
                jsonObject.addProperty("sportType", item.model.toString())
                jsonObject.addProperty("avgHeart", item.avgHeart.toString())
                jsonObject.addProperty("pace", item.avgPace.toString())
                jsonObject.addProperty("avgSpeed", item.avgPace.toString())
                // deviceType 2 is written as platform 0, and anything else as 1.
                jsonObject.addProperty("sportPlatform", if (item.deviceType == 2) 0 else 1)
                activityArray.add(jsonObject)
            }
        }

        dataObject.add("activity", activityArray)  // 将activityArray添加到data对象中

        // JSON输出结构
        val formattedJson = JsonObject().apply {
            // Wraps data with format metadata; backup_time is the current epoch milliseconds as a
            // string.
            add("data", dataObject)
            addProperty("current_version", "1.0.0")
            addProperty("backup_time", System.currentTimeMillis().toString())
            addProperty("backup_platform", "android")
            addProperty("app_version", CommonUtils.getVersionCode(OSportApplication.appContext).toString())
        }
        val jsonData = gson.toJson(formattedJson)
        val jsonString = jsonData.toByteArray(Charsets.UTF_8)
        // An empty key means there is no email. The upload is then skipped and null is returned.
        val toMakeKey = getEncryptionKey()
        GeoLogUtils.logDebug("syncDataToDriver: toMakeKey = ${"*".repeat(toMakeKey.length)}")
        if (toMakeKey.isNotEmpty()) {
            val keyBytes = getEncryptionKey()
            var encryptedData: ByteArray? = null
            try {
                val key =
                    DateUtils.createKeySpec(keyBytes)
                // Key and IV both come from the same 16-character string, and how they are built
                // is left to DateUtils.
                val iv = DateUtils.createIvSpec(keyBytes)
                println(key)
                val cipher =
                    Cipher.getInstance("AES/CBC/PKCS5Padding")
                // AES in CBC mode with PKCS5 padding, so the ciphertext is the UTF-8 length
                // rounded up to the next multiple of 16, with a full extra block when it is
                // already a multiple. Example: 100 bytes give 112, and 112 give 128.
                cipher.init(Cipher.ENCRYPT_MODE, key, iv)
                encryptedData = cipher.doFinal(jsonString)
            } catch (e: Exception) {
                MiscUtils.logExceptionError(e, StringBuilder("error"), "TAG")
                encryptedData = null
            }
            // Overwrites the file with fileId and fileName. On success, DriveSyncResultHandler
            // gets this manager, the continuation and 2, and the coroutine stays suspended until
            // it or the failure listener resumes; a failure gives null.
            driveService.saveFile(fileId, fileName, encryptedData!!)
                .addOnSuccessListener(DriveSyncResultHandler(this, continuation as Continuation<Any>, 2))
                .addOnFailureListener { continuation.resume(null) }
        } else {
            continuation.resume(null)
        }
    }


}
