/*
 * Takes one batch of health readings (watch SDK history beans, sample objects or string-keyed
 * maps) and stores each usable reading locally, either straight into Realm or through
 * HealthRecordQuery. A Runnable whose syncType picks the branch that knows the batch's element
 * type. Every branch follows the same path: save the readings, append a matching Health Connect
 * record to the shared healthRecords list, post an EventMessage so listeners refresh, and then
 * start a suspend write for the batch's time span. That write starts only when records were
 * collected and Health Connect is supported, switched on in shared preferences and installed. The
 * Realm writes block the thread that calls run, while the Health Connect step is only started and
 * its outcome is dropped.
 */
package com.dradanor.orunningplus.manager

import androidx.health.connect.client.records.BloodPressureRecord
import androidx.health.connect.client.records.BodyTemperatureRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.OxygenSaturationRecord
import androidx.health.connect.client.units.Percentage
import androidx.health.connect.client.units.Pressure
import androidx.health.connect.client.units.Temperature
import com.crrepa.ble.conn.bean.CRPHistoryBloodOxygenInfo
import com.crrepa.ble.conn.bean.CRPHistoryBloodPressureInfo
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.function.googleFit.HealthConnectStatus
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.utils.logException
import database.BloodOxygenData
import app.database.RealmDatabase
import database.TemperatureData
import event.EventMessage
import app.callbacks.EventBus
import sample.BloodPressureSample
import sample.TimedValueSample
import java.time.ZoneId
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * syncType selects the branch in run: 0 and 2 blood oxygen, 1, 3 and 4 blood pressure, 5 heart
 * rate, 6 blood oxygen from maps, and any other value body temperature. records holds the batch
 * and must match that branch's element type, because each branch casts without checking.
 * healthRecords is supplied by the caller and only appended to, so the caller's list holds
 * whatever run added once it returns.
 */
class HealthDataSyncTask(
    val syncType: Int,
    val healthRecords: ArrayList<Any?>,
    val records: List<*>?
) : Runnable {

    /**
     * Runs one whole branch synchronously on the calling thread; only the Health Connect write is
     * started and left to run. Each branch has two try blocks. The first wraps the per-record
     * loop, so a bad cast, a null date or a failing write stops the rest of the batch, while rows
     * already saved and records already appended stay. The second wraps only the Health Connect
     * gating and the launch.
     */
    override fun run() {
        when (syncType) {
            // Blood oxygen history from the device SDK: readings above 0 are written to Realm, and
            // readings above 1 also become OxygenSaturationRecord entries. Example: bo 97 gives
            // one Realm row and one record at 97.0 percent; bo 1 gives a Realm row but no record;
            // bo 0 gives neither.
            0 -> {
                try {
                    // A null batch skips the loop, yet the BO event is still posted below. The
                    // cast is unchecked, so a list of another type only fails when a bean is read.
                    records?.let {
                        (it as List<CRPHistoryBloodOxygenInfo>).forEach { bean ->
                            val date = bean.date!!
                            val bloodOxygen = bean.bo
                            var isSave = false
                            if (bloodOxygen > 0) {
                                val userId = ManagerHolder.settingsManager.userInfo.userId
                                // User id and day key are computed per reading that passes the > 0
                                // check, before the transaction opens, so the transaction only
                                // copies the object.
                                val day = DateUtils.dateToDayInt(date)
                                var saved = false
                                // writeBlocking runs the transaction on this thread and commits
                                // when the block returns. If copyToRealm throws, the write is
                                // dropped and the exception reaches the catch below, which ends
                                // the loop before isSave is assigned.
                                RealmDatabase.db.writeBlocking {
                                    copyToRealm(BloodOxygenData().apply {
                                        this.userId = userId
                                        this.value = bloodOxygen
                                        this.timestamp = date.time
                                        this.day = day
                                    })
                                    // Set last inside the block, so it becomes true only when
                                    // copyToRealm returned without throwing.
                                    saved = true
                                }
                                isSave = saved
                            }
                            logDebug("isSave==$isSave $bloodOxygen")
                            if (isSave && bloodOxygen > 1) {
                                // Converting to the system zone and back with toInstant yields the
                                // same instant, so the record time does not depend on the device
                                // zone; zoneOffset is left null.
                                val localDateTime = date.toInstant().atZone(
                                    ZoneId.systemDefault()
                                )
                                // Appended in batch order. This is also the list the isNotEmpty
                                // check below reads, including any entries the caller put there
                                // before run.
                                healthRecords.add(
                                    OxygenSaturationRecord(
                                        time = localDateTime.toInstant(),
                                        zoneOffset = null,
                                        percentage = Percentage(bloodOxygen.toDouble())
                                    )
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    logDebug(e)
                }
                // Posted whether or not the loop finished or anything was saved, so UPDATE_TYPE_BO
                // listeners refresh after every run of this branch.
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_BO"
                    }
                )
                logDebug("isSave==${healthRecords.isNotEmpty()}")
                // Nothing goes to Health Connect unless at least one record is in the list. The
                // gate then needs three more conditions in order: platform support, the
                // is_open_health_connect switch (which defaults to off) and the manager reporting
                // INSTALLED.
                if(healthRecords.isNotEmpty())
                {
                    try {
                        // Checked only after the local saves and the event, so an unsupported or
                        // disabled Health Connect never stops local storage.
                        val isSupported = DateUtils.isHealthConnectSupported()
                        logDebug("isSave==$isSupported")
                        if (isSupported) {
                            val googleFitManager =
                                OSportApplication.contextHolder.instance.googleFitManager
                            val isChecked =
                                SharedPrefsUtils.getBoolean(
                                    "is_open_health_connect",
                                    false
                                )
                            logDebug("isSave==$isChecked ${googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED}")

                            if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {

                                // The span is taken from the first and last beans in list order,
                                // including beans the loop skipped, so it runs oldest to newest
                                // only when the device returns readings in time order. A null
                                // batch leaves both null, and no write is started.
                                val startOts =
                                    records?.firstOrNull() as CRPHistoryBloodOxygenInfo?
                                val endOts = records?.lastOrNull() as CRPHistoryBloodOxygenInfo?
                                if (startOts != null && endOts != null) {
                                    val startNs = startOts.date
                                    val endNs = endOts.date
                                    logDebug("startTime -》 $startNs")
                                    logDebug("endTime -》 $endNs")
                                    val startLocalDateTime =
                                        startNs.toInstant().atZone(ZoneId.systemDefault())
                                    val endLocalDateTime =
                                        endNs.toInstant().atZone(ZoneId.systemDefault())

                                    // startCoroutine runs the lambda at once on this thread up to
                                    // its first suspension. The context has no dispatcher, so
                                    // later steps resume on whatever thread completes the
                                    // suspended call. Any result or exception is handed to the
                                    // empty completion and dropped, so the catch below never sees
                                    // a failure from inside writeOxygenRange.
                                    suspend {
                                        writeOxygenRange(
                                            googleFitManager,
                                            startLocalDateTime,
                                            endLocalDateTime
                                        )
                                    }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                                }

                            }
                        }
                    } catch (ex: Exception) {
                        // Logs failures from the gating steps, such as the support check, the
                        // preference read or the manager lookup.
                        logException("Health Connect ERROR: ", ex)
                    }
                }
            }

            // Blood pressure history from the device SDK. HealthRecordQuery.saveBloodPressure
            // decides whether a reading is kept. Only kept readings with a diastolic value above 1
            // become BloodPressureRecord entries, with both values in millimetres of mercury.
            // Example: sbp 120 and dbp 80, kept, give one record of 120 over 80 mmHg.
            1 -> {
                try {
                    // Read once for the whole batch, unlike the oxygen branches, which read it per
                    // saved reading; a failure here skips every reading.
                    val userId = ManagerHolder.settingsManager.userInfo.userId
                    records?.forEach {
                        // A smart cast: an element of another type throws ClassCastException and
                        // ends the loop.
                        it as CRPHistoryBloodPressureInfo
                        val date = it.date!!
                        val isSave = HealthRecordQuery.saveBloodPressure(
                            it.sbp,
                            it.dbp,
                            userId,
                            date
                        )
                        logDebug("isSave==$isSave ${it.dbp} ${it.sbp}")
                        // Only dbp is checked; sbp is passed through as received.
                        if (isSave && it.dbp > 1) {
                            val localDateTime = date.toInstant().atZone(ZoneId.systemDefault())
                            healthRecords.add(
                                BloodPressureRecord(
                                    time = localDateTime.toInstant(),
                                    zoneOffset = null,
                                    systolic = Pressure.millimetersOfMercury(it.sbp.toDouble()),
                                    diastolic = Pressure.millimetersOfMercury(it.dbp.toDouble())
                                )
                            )
                        }

                    }

                } catch (e: Exception) {
                    logDebug(e)
                }
                // UPDATE_TYPE_BP is posted after the loop in every case, even when records is
                // null.
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_BP"
                    }
                )
                logDebug("isSave==${healthRecords.isNotEmpty()}")
              if(healthRecords.isNotEmpty())
              {
                  try {
                      val isSupported = DateUtils.isHealthConnectSupported()
                      logDebug("isSave==$isSupported")
                      if (isSupported) {
                          val googleFitManager =
                              OSportApplication.contextHolder.instance.googleFitManager
                          val isChecked =
                              SharedPrefsUtils.getBoolean("is_open_health_connect", false)
                          logDebug("isSave==$isChecked ${googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED}")

                          if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                              // As in the oxygen branch, the span comes from the first and last
                              // elements in list order, whether or not they were saved.
                              val startOts = records?.firstOrNull() as CRPHistoryBloodPressureInfo?
                              val endOts = records?.lastOrNull() as CRPHistoryBloodPressureInfo?
                              if (startOts != null && endOts != null) {
                                  val startNs = startOts.date
                                  val endNs = endOts.date
                                  logDebug("startTime -》 $startNs")
                                  logDebug("endTime -》 $endNs")
                                  val startLocalDateTime = startNs.toInstant().atZone(ZoneId.systemDefault())
                                  val endLocalDateTime = endNs.toInstant().atZone(ZoneId.systemDefault())
                                  // Same start rules as above: failures inside
                                  // saveBloodPressure go to the empty completion.
                                  suspend {
                                      saveBloodPressure(
                                          googleFitManager,
                                          startLocalDateTime,
                                          endLocalDateTime
                                      )
                                  }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                              }

                          }
                      }
                  } catch (ex: Exception) {
                      logException("Health Connect ERROR: ", ex)
                  }
              }
            }

            // Blood oxygen from TimedValueSample objects, with the same thresholds as branch 0:
            // above 0 is saved to Realm, and above 1 is also sent on.
            2 -> {
                try {

                    records?.forEach {
                        it as TimedValueSample
                        // Date reads time as milliseconds since the epoch.
                        val date = Date(it.time)
                        var isSave = false
                        if (it.value > 0) {
                            val userId = ManagerHolder.settingsManager.userInfo.userId
                            val day = DateUtils.dateToDayInt(date)
                            val bloodOxygen = it.value
                            var saved = false
                            RealmDatabase.db.writeBlocking {
                                copyToRealm(BloodOxygenData().apply {
                                    this.userId = userId
                                    this.value = bloodOxygen
                                    this.timestamp = date.time
                                    this.day = day
                                })
                                // Same rule as branch 0: true only when copyToRealm returned.
                                saved = true
                            }
                            isSave = saved
                        }
                        logDebug("isSave==$isSave ${it.value}")
                        // Example: value 96 adds a record at 96.0 percent; value 1 stays local
                        // only.
                        if (isSave && it.value > 1) {
                            val localDateTime = date.toInstant().atZone(ZoneId.systemDefault())
                            healthRecords.add(
                                OxygenSaturationRecord(
                                    time = localDateTime.toInstant(),
                                    zoneOffset = null,
                                    percentage = Percentage(it.value.toDouble())
                                )
                            )
                        }

                    }

                } catch (e: Exception) {
                    logDebug(e)
                }
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_BO"
                    }
                )
                logDebug("isSave==${healthRecords.isNotEmpty()}")
              if(healthRecords.isNotEmpty())
              {
                  try {
                      val isSupported = DateUtils.isHealthConnectSupported()
                      logDebug("isSave==$isSupported")
                      if (isSupported) {
                          val googleFitManager =
                              OSportApplication.contextHolder.instance.googleFitManager
                          val isChecked =
                              SharedPrefsUtils.getBoolean("is_open_health_connect", false)
                          logDebug("isSave==$isChecked ${googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED}")
                          if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                              // Cast back to TimedValueSample; their time fields give the span,
                              // again in list order.
                              val startOts = records?.firstOrNull() as TimedValueSample?
                              val endOts = records?.lastOrNull() as TimedValueSample?
                              if (startOts != null && endOts != null) {
                                  // Same millisecond reading of time as in the loop, so the span
                                  // matches the stored timestamps.
                                  val startNs = Date(startOts.time)
                                  val endNs = Date(endOts.time)
                                  logDebug("startTime -》 $startNs")
                                  logDebug("endTime -》 $endNs")
                                  val startLocalDateTime = startNs.toInstant().atZone(ZoneId.systemDefault())
                                  val endLocalDateTime = endNs.toInstant().atZone(ZoneId.systemDefault())
                                  suspend {
                                      writeOxygenRange(
                                          googleFitManager,
                                          startLocalDateTime,
                                          endLocalDateTime
                                      )
                                  }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                              }
                          }
                      }
                  } catch (ex: Exception) {
                      logException("Health Connect ERROR: ", ex)
                  }
              }
            }
            // Blood pressure from BloodPressureSample objects, handled like branch 1 except that
            // time is read as epoch milliseconds.
            3 -> {
                try {
                    // Read once before the loop; if it fails, no reading in the batch is saved.
                    val userId = ManagerHolder.settingsManager.userInfo.userId
                    records?.forEach {
                        it as BloodPressureSample
                        val date = Date(it.time)
                        val isSave = HealthRecordQuery.saveBloodPressure(
                            it.sbp,
                            it.dbp,
                            userId,
                            date
                        )
                        logDebug("isSave==$isSave ${it.dbp} ${it.sbp}")
                        // Same diastolic gate as branch 1: dbp 0 or 1 keeps the reading local
                        // only.
                        if (isSave && it.dbp > 1) {
                            val localDateTime = date.toInstant().atZone(ZoneId.systemDefault())
                            healthRecords.add(
                                BloodPressureRecord(time = localDateTime.toInstant(),
                                    zoneOffset = null,
                                    systolic = Pressure.millimetersOfMercury(it.sbp.toDouble()),
                                    diastolic = Pressure.millimetersOfMercury(it.dbp.toDouble())
                                )
                            )
                        }

                    }
                } catch (e: Exception) {
                    logDebug(e)
                }
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_BP"
                    }
                )
                logDebug("isSave==${healthRecords.isNotEmpty()}")
              if(healthRecords.isNotEmpty())
              {
                  try {
                      val isSupported = DateUtils.isHealthConnectSupported()
                      logDebug("isSave==$isSupported")
                      if (isSupported) {
                          val googleFitManager =
                              OSportApplication.contextHolder.instance.googleFitManager
                          val isChecked =
                              SharedPrefsUtils.getBoolean("is_open_health_connect", false)
                          logDebug("isSave==$isChecked ${googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED}")

                          if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                              // The span comes from the first and last samples in list order, as
                              // in the branches above.
                              val startOts = records?.firstOrNull() as BloodPressureSample?
                              val endOts = records?.lastOrNull() as BloodPressureSample?
                              if (startOts != null && endOts != null) {
                                  val startNs = Date(startOts.time)
                                  val endNs = Date(endOts.time)
                                  logDebug("startTime -》 $startNs")
                                  logDebug("endTime -》 $endNs")
                                  val startLocalDateTime = startNs.toInstant().atZone(ZoneId.systemDefault())
                                  val endLocalDateTime = endNs.toInstant().atZone(ZoneId.systemDefault())
                                  suspend {
                                      saveBloodPressure(
                                          googleFitManager,
                                          startLocalDateTime,
                                          endLocalDateTime
                                      )
                                  }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                              }
                          }
                      }
                  } catch (ex: Exception) {
                      logException("Health Connect ERROR: ", ex)
                  }
              }
            }


           // Blood pressure from maps: bpmMax is taken as systolic and bpmMin as diastolic, with
           // date holding a Date. Every key must be present with exactly that type, because a
           // missing key gives null and the cast throws, ending the loop. records!! makes a null
           // batch throw at once, and that is only logged.
           4 -> {
                try {

                    val userId = ManagerHolder.settingsManager.userInfo.userId
                    records!!.forEach { timestampedValue ->
                        val map = timestampedValue as HashMap<String, Any>
                        val timestamp = map["date"] as Date
                        // A value stored as Long or Double under bpmMax fails this Int cast.
                        val value = map["bpmMax"] as Int
                        val value1 = map["bpmMin"] as Int
                        val isSave = HealthRecordQuery.saveBloodPressure(
                            value,
                            value1,
                            userId,
                            timestamp
                        )
                        logDebug("isSave==$isSave ${value1} ${value}")
                        // value1 is the diastolic reading, so this gate mirrors dbp > 1 in the
                        // other pressure branches.
                        if (isSave && value1 > 1) {
                            val localDateTime = timestamp.toInstant().atZone(ZoneId.systemDefault())
                            healthRecords.add(
                                BloodPressureRecord(
                                    time = localDateTime.toInstant(),
                                    zoneOffset = null,
                                    systolic = Pressure.millimetersOfMercury(value.toDouble()),
                                    diastolic = Pressure.millimetersOfMercury(value1.toDouble())
                                )
                            )
                        }

                    }


                } catch (e: Exception) {
                    logDebug(e)
                }
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_BP"
                    }
                )
                logDebug("isSave==${healthRecords.isNotEmpty()}")
                if (healthRecords.isNotEmpty()) {
                    try {
                        val isSupported = DateUtils.isHealthConnectSupported()
                        logDebug("isSave==$isSupported")
                        if (isSupported) {
                            val googleFitManager =
                                OSportApplication.contextHolder.instance.googleFitManager
                            val isChecked =
                                SharedPrefsUtils.getBoolean("is_open_health_connect", false)
                            logDebug("isSave==$isChecked ${googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED}")

                            if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                                // first and last throw on an empty list; that exception is caught
                                // and logged below like the others.
                                val startOts = records!!.first() as HashMap<String, Any>
                                val endOts = records.last() as HashMap<String, Any>
                                // A map without a Date under date throws here, so no write is
                                // started.
                                val startNs = startOts["date"] as Date
                                val endNs = endOts["date"] as Date
                                logDebug("startTime -》 $startNs")
                                logDebug("endTime -》 $endNs")
                                val startLocalDateTime =
                                    startNs.toInstant().atZone(ZoneId.systemDefault())
                                val endLocalDateTime =
                                    endNs.toInstant().atZone(ZoneId.systemDefault())
                                suspend {
                                    saveBloodPressure(
                                        googleFitManager,
                                        startLocalDateTime,
                                        endLocalDateTime
                                    )
                                }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                            }
                        }
                    } catch (ex: Exception) {
                        logException("Health Connect ERROR: ", ex)
                    }
                }
            }

            // Heart rate from maps keyed date and heart. saveDailyRecord returns a Boolean, and a
            // HeartRateRecord.Sample is added only when that is true and the rate is above 1 beat
            // per minute.
            5 -> {
                try {
                    // sortedBy returns a new sorted list, so saveDailyRecord sees readings oldest
                    // first and samples are appended in time order. The selector casts every
                    // element before the loop starts, so one element without a Date under date
                    // fails the whole batch before anything is saved.
                    records!!.sortedBy {
                        (it as HashMap<String, Any>)["date"] as Date
                    }.forEach {
                        val map = it as HashMap<String, Any>
                        val timestamp = map["date"] as Date
                        val value = map["heart"] as Int
                        val completeRate = HealthRecordQuery.saveDailyRecord(value, timestamp)
                        val localDateTime = timestamp.toInstant().atZone(ZoneId.systemDefault())
                        if (completeRate && value > 1) {
                            // Only samples are collected here, not whole HeartRateRecord objects;
                            // they are filtered out of healthRecords again when the write starts.
                            healthRecords.add(
                                HeartRateRecord.Sample(
                                    time = localDateTime.toInstant(),
                                    beatsPerMinute = value.toLong()
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    logDebug(e)
                }
                // UPDATE_TYPE_HR is posted after the loop in every case.
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_HR"
                    }
                )
              if(healthRecords.isNotEmpty())
              {
                  try {
                      val isSupported = DateUtils.isHealthConnectSupported()
                      if (isSupported) {
                          val googleFitManager =
                              OSportApplication.contextHolder.instance.googleFitManager
                          val isChecked =
                              SharedPrefsUtils.getBoolean("is_open_health_connect", false)
                          if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                              // The span uses records in received order, not the sorted copy from
                              // the loop. With a batch received newest first, startNs is therefore
                              // the latest reading and endNs the earliest.
                              val startOts = records!!.first() as HashMap<String, Any>
                              val endOts = records.last() as HashMap<String, Any>
                              val startNs = startOts["date"] as Date
                              val endNs = endOts["date"] as Date
                              val startLocalDateTime =
                                  startNs.toInstant().atZone(ZoneId.systemDefault())
                              val endLocalDateTime =
                                  endNs.toInstant().atZone(ZoneId.systemDefault())
                              logDebug("startTime -》 $startNs")
                              logDebug("endTime -》 $endNs")
                              suspend {
                                  // filterIsInstance keeps only the samples, so anything of
                                  // another type already in the shared list is left out of this
                                  // write.
                                  writeHeartRateSamples(
                                      googleFitManager,
                                      healthRecords.filterIsInstance<HeartRateRecord.Sample>(),
                                      startLocalDateTime,
                                      endLocalDateTime
                                  )
                              }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                          }
                      }
                  } catch (ex: Exception) {
                      logException("Health Connect ERROR: ", ex)
                  }

              }
            }

           // Blood oxygen from maps keyed date and bo, with the same thresholds as branch 0: bo 95
           // saves a row and adds a 95 percent record, while bo 1 is saved only.
           6 -> {
                try {
                    records!!.forEach { timestampedValue ->
                        val map = timestampedValue as HashMap<String, Any>
                        val timestamp = map["date"] as Date
                        val value = map["bo"] as Int
                        var isSave = false
                        if (value > 0) {
                            // Read only for readings that pass the > 0 check, so a batch of zeros
                            // never reads the settings.
                            val userId = ManagerHolder.settingsManager.userInfo.userId
                            val day = DateUtils.dateToDayInt(timestamp)
                            var saved = false
                            RealmDatabase.db.writeBlocking {
                                copyToRealm(BloodOxygenData().apply {
                                    this.userId = userId
                                    this.value = value
                                    this.timestamp = timestamp.time
                                    this.day = day
                                })
                                // True only when copyToRealm returned without throwing, as in the
                                // other oxygen branches.
                                saved = true
                            }
                            isSave = saved
                        }
                        logDebug("isSave==$isSave ${value}")
                        if (isSave && value > 1) {
                            val localDateTime = timestamp.toInstant().atZone(ZoneId.systemDefault())
                            healthRecords.add(
                                OxygenSaturationRecord(
                                time = localDateTime.toInstant(),
                                zoneOffset = null,
                                percentage = Percentage(value.toDouble())
                            ))
                        }

                    }


                } catch (e: Exception) {
                    logDebug(e)
                }
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_BO"
                    }
                )
                logDebug("isSave==${healthRecords.isNotEmpty()}")
              if(healthRecords.isNotEmpty())
              {
                  try {
                      val isSupported = DateUtils.isHealthConnectSupported()
                      logDebug("isSave==$isSupported")
                      if (isSupported) {
                          val googleFitManager =
                              OSportApplication.contextHolder.instance.googleFitManager
                          val isChecked =
                              SharedPrefsUtils.getBoolean("is_open_health_connect", false)
                          logDebug("isSave==$isChecked ${googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED}")

                          if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                              // The span comes from the first and last maps in list order, as in
                              // branch 4.
                              val startOts = records!!.first() as HashMap<String, Any>
                              val endOts = records.last() as HashMap<String, Any>
                              val startNs = startOts["date"] as Date
                              val endNs = endOts["date"] as Date
                              logDebug("startTime -》 $startNs")
                              logDebug("endTime -》 $endNs")
                              val startLocalDateTime =
                                  startNs.toInstant().atZone(ZoneId.systemDefault())
                              val endLocalDateTime =
                                  endNs.toInstant().atZone(ZoneId.systemDefault())
                              suspend {
                                  writeOxygenRange(
                                      googleFitManager,
                                      startLocalDateTime,
                                      endLocalDateTime
                                  )
                              }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                          }
                      }
                  } catch (ex: Exception) {
                      logException("Health Connect ERROR: ", ex)
                  }
              }
            }

            else -> {
                // Any syncType outside 0 to 6 lands here: body temperature from maps keyed
                // temperature (a Double) and timestamp (a Long in seconds or milliseconds).
                // Readings below 1.0 are skipped before anything else. The rest are saved to Realm
                // as a Float and sent as Celsius using the original Double.
                try {
                    records!!.forEach {  timestampedValue ->
                        val map = timestampedValue as HashMap<String, Any>
                        // A temperature boxed as Int or Float fails this cast and ends the loop,
                        // so every reading after it is lost.
                        val temp = map["temperature"] as Double
                        // return@forEach moves to the next map, like continue in a plain loop.
                        if (temp < 1.toDouble()) return@forEach
                        val ts = map["timestamp"] as Long
                        // values with fewer than 13 digits are seconds, not milliseconds
                        val timestamp = if (ts.toString().length < 13) ts * 1000 else ts
                        // Example: a ts of 123456789 has nine digits, so it becomes 123456789000
                        // ms; a 13-digit value is used as is.
                        val dateTime = Date(timestamp)
                        // Stored as a Float in TemperatureData, while the Health Connect record
                        // below keeps the Double.
                        val temperature = temp.toFloat()
                        var isSave = false
                        if (temperature > 0) {
                            val userId = ManagerHolder.settingsManager.userInfo.userId
                            val day = DateUtils.dateToDayInt(dateTime)
                            var saved = false
                            // Same transaction rule as the oxygen branches: a throwing copyToRealm
                            // ends the loop before isSave is set.
                            RealmDatabase.db.writeBlocking {
                                copyToRealm(TemperatureData().apply {
                                    this.userId = userId
                                    this.timestamp = dateTime.time
                                    this.value = temperature
                                    this.day = day
                                })
                                saved = true
                            }
                            isSave = saved
                        }
                        logDebug("isSave==$isSave $temp")
                        // Example: temp 36.6 saves a row and adds a 36.6 °C record.
                        if (isSave && temp > 1) {
                            val localDateTime = dateTime.toInstant().atZone(ZoneId.systemDefault())
                            healthRecords.add(
                                BodyTemperatureRecord(
                                    time = localDateTime.toInstant(),
                                    zoneOffset = null,
                                    temperature = Temperature.celsius(temp)
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    logDebug(e)
                }
                // UPDATE_TYPE_TEMP is posted after the loop in every case.
                EventBus.getDefault().post(
                    EventMessage().apply {
                        type = "UPDATE_TYPE_TEMP"
                    }
                )
                logDebug("isSave==${healthRecords.isNotEmpty()}")
                if (healthRecords.isNotEmpty()) {
                    try {
                        val isSupported = DateUtils.isHealthConnectSupported()
                        logDebug("isSave==$isSupported")
                        if (isSupported) {
                            val googleFitManager =
                                OSportApplication.contextHolder.instance.googleFitManager
                            val isChecked =
                                SharedPrefsUtils.getBoolean(
                                    "is_open_health_connect",
                                    false
                                )
                            logDebug("isSave==$isChecked ${googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED}")

                            if (isChecked && googleFitManager.healthConnectStatus == HealthConnectStatus.INSTALLED) {
                                // Only the first record's time is used, and it may be a reading
                                // skipped by the guard above; saveBodyTemperature receives a
                                // start time alone, no end.
                                val map = records!!.first() as HashMap<String, Any>
                                // Repeats the seconds-to-milliseconds rule from the loop, so the
                                // start time matches how that reading would have been stored.
                                val ts = map["timestamp"] as Long
                                val px = if (ts.toString().length < 13) ts * 1000 else ts
                                val dateValue = Date(px)

                                logDebug("startTime -》 $dateValue")
                                val startLocalDateTime =
                                    dateValue.toInstant().atZone(ZoneId.systemDefault())
                                suspend {
                                    // healthRecords is not passed to this call; only the zoned
                                    // start time goes in.
                                    googleFitManager.saveBodyTemperature(startLocalDateTime
                                    )
                                }.startCoroutine(Continuation(EmptyCoroutineContext) { })
                            }
                        }
                    } catch (ex: Exception) {
                        logException("Health Connect ERROR: ", ex)
                    }
                }
            }
        }
    }
}
