/*
 * Receives callbacks from the CRP BLE library for alarms, free storage and measurement state, and
 * pushes the results into the shared CrpDeviceManager, the event bus or storage. For each alarm,
 * the repeatMode bit mask is expanded into a seven-character string of 0s and 1s. The converted
 * maps are then handed to HealthRecordQuery.saveAlarmList in a single call. Storage size and
 * measure states are written into host fields that other code reads.
 */
package com.dradanor.orunningplus.manager

import com.crrepa.ble.conn.bean.CRPAlarmInfo
import com.crrepa.ble.conn.callback.CRPAlarmCallback
import com.crrepa.ble.conn.callback.CRPAvailableStorageCallback
import com.crrepa.ble.conn.listener.CRPMovementStateListener
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.debug.BleLogHelper
import event.EventMessage

class CrpAlarmStateListener(val host: CrpDeviceManager) : CRPMovementStateListener, CRPAvailableStorageCallback, CRPAlarmCallback {
    override fun onAlarmList(list: List<CRPAlarmInfo>?) {
        // A null list throws NullPointerException at the !! below, before anything is logged or
        // saved.
        var volatile = list
       volatile!!.forEach {
           GeoLogUtils.logDebugTagged("输出requestAlarm", it.toString())

       }


        val list1: ArrayList<HashMap<String, Any>>
        list1 = ArrayList<HashMap<String, Any>>()
        volatile!!.let {
            it.forEach {
                val repeatMode = it.repeatMode
                val bits = repeatMode
                var reRepeatMode: String
                var repeatMode2 = intArrayOf(0, 0, 0, 0, 0, 0, 0)
                var bits2 = bits
                var code = 0
                // Each pass peels off the highest remaining power of two and sets its slot, so
                // repeatMode 5 clears 4 and then 1, leaving [1,0,1,0,0,0,0]. code counts the
                // passes. A value outside 0..127, including a negative one that matches no branch,
                // runs past seven passes, gets logged, and has its leftover bits dropped.
                while (true) {
                    if (bits2 == 0) {
                        break
                    } else if (bits2 >= 64) {
                        bits2 = bits2 - 64
                        repeatMode2[6] = 1
                    } else if (bits2 >= 32) {
                        bits2 = bits2 - 32
                        repeatMode2[5] = 1
                    } else if (bits2 >= 16) {
                        bits2 = bits2 - 16
                        repeatMode2[4] = 1
                    } else if (bits2 >= 8) {
                        bits2 = bits2 - 8
                        repeatMode2[3] = 1
                    } else if (bits2 >= 4) {
                        bits2 = bits2 - 4
                        repeatMode2[2] = 1
                    } else if (bits2 >= 2) {
                        bits2 = bits2 - 2
                        repeatMode2[1] = 1
                    } else if (bits2 >= 1) {
                        bits2 = bits2 - 1
                        repeatMode2[0] = 1
                    }
                    code = code + 1
                    if (code > 7) {
                        BleLogHelper.logIntString(bits2, "reRepeatMode: 解析错误    code  ")
                        break
                    }
                }
                val sb = StringBuilder()
                run loop@ {
                    // Slot 0 is appended first, so the lowest bit becomes the leftmost character:
                    // repeatMode 5 turns into "1010000".
                    repeat(7) { index: Int ->
                        sb.append(repeatMode2.get(index).toString())
                    }
                }
                reRepeatMode = sb.toString()

                val map = HashMap<String, Any>()
                map.let { m ->
                    m.put("repeat", reRepeatMode)
                    m.put("enable", it.isEnable)
                    m.put("hour", it.hour)
                    m.put("minute", it.minute)
                    // type is always 0 for every alarm that comes through this callback.
                    m.put("type", 0)
                }

                list1.add(map)

            }
        }
        // The whole converted list is saved in one call, and that includes an empty list when the
        // device reports no alarms.
        HealthRecordQuery.saveAlarmList(list1)
    }

    override fun onStartFailed() {
        GeoLogUtils.logDebug("监听锻炼状态onStartFailed")
    }

    override fun onStartSuccess(value: Int) {
        BleLogHelper.logIntString(value, "监听锻炼状态onStartSuccess ")
    }

    override fun onAvailableSize(size: Int) {
        //可用空间
        GeoLogUtils.logInfo("getDialList: CRPAvailableStorageCallback $size")
        // The raw size is stored first. Only the three listed sizes are then multiplied by 1024:
        // for example 704 (88*8) becomes 720896. Any other size is kept exactly as reported.
        host.maxFileSize = size
        when (size) {
            (88 * 8) -> host.maxFileSize = size * 1024
            (160 * 8) -> host.maxFileSize = size * 1024
            (192 * 8) -> host.maxFileSize = size * 1024
            else -> {
            }
        }

    }

    override fun onMeasureState(state: Int) {
        BleLogHelper.logIntString(state, "监听锻炼状态onMeasureState ")
        // Only 0xfd, 0xfe and 0xff are acted on, mapping to 3, 2 and 1. The same number is both
        // posted on the event bus and kept in host.pendingCount. Every other state is only logged.
        when (state) {
            0xfd -> {
                app.callbacks.EventBus.getDefault().post(EventMessage().also { it.value = 3 })
                host.pendingCount = 3
            }
            0xfe -> {
                app.callbacks.EventBus.getDefault().post(EventMessage().also { it.value = 2 })
                host.pendingCount = 2
            }
            0xff -> {
                app.callbacks.EventBus.getDefault().post(EventMessage().also { it.value = 1 })
                host.pendingCount = 1
            }
        }
    }

    override fun onNewAlarmList(list: MutableList<CRPAlarmInfo>?) {

        // Each alarm is only logged here; unlike onAlarmList, nothing is saved. A null list throws
        // at the !!.
        list!!.forEach {
            GeoLogUtils.logDebugTagged("输出requestAlarmnew", it.toString())
        }
    }

    override fun onMeasuring(value: Int) {
        BleLogHelper.logIntString(value, "监听锻炼状态onMeasuring ")

    }

}
