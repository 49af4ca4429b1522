/*
 * Routes RxJava callback values to logging according to a fixed integer kind. Each instance holds
 * one kind, and accept casts the incoming value to the type that kind expects (Throwable,
 * Disposable or Long). It then writes a log line for that kind, often with a stack trace. The
 * companion builds one shared instance per kind from 0 to 29 and gives some of them role names, so
 * callers can pass these singletons as onError, doOnSubscribe or onNext handlers.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import app.debug.BleLogHelper
import event.EventMessage
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * kind selects the branch in accept; any value outside 0..28, including 29 and negatives, falls to
 * the else branch, which treats the value as a Throwable.
 */
class LoggingConsumer(val kind: Int) : Consumer<Any> {
    companion object {
        /**
         * These instances hold no state beyond kind, so one instance can serve many subscriptions
         * at once.
         */
        val kindZero = LoggingConsumer(0)
        val kindOne = LoggingConsumer(1)
        val kindTwo = LoggingConsumer(2)
        val kindThree = LoggingConsumer(3)
        val kindFour = LoggingConsumer(4)
        val kindFive = LoggingConsumer(5)
        val kindSix = LoggingConsumer(6)
        val kindSeven = LoggingConsumer(7)
        val kindEight = LoggingConsumer(8)
        val kindNine = LoggingConsumer(9)
        val kindTen = LoggingConsumer(10)
        val kindEleven = LoggingConsumer(11)
        val kindTwelve = LoggingConsumer(12)
        val kindThirteen = LoggingConsumer(13)
        val kindFourteen = LoggingConsumer(14)
        val kindFifteen = LoggingConsumer(15)
        val kindSixteen = LoggingConsumer(16)
        val kindSeventeen = LoggingConsumer(17)
        val kindEighteen = LoggingConsumer(18)
        val kindNineteen = LoggingConsumer(19)
        val kindTwenty = LoggingConsumer(20)
        val kindTwentyOne = LoggingConsumer(21)
        val kindTwentyTwo = LoggingConsumer(22)
        val kindTwentyThree = LoggingConsumer(23)
        val kindTwentyFour = LoggingConsumer(24)
        val kindTwentyFive = LoggingConsumer(25)
        val kindTwentySix = LoggingConsumer(26)
        val kindTwentySeven = LoggingConsumer(27)
        val kindTwentyEight = LoggingConsumer(28)
        val kindTwentyNine = LoggingConsumer(29)

        // The consumers of BleDeviceManager's scans and timers, by what they handle.
        val reScanSubscribe get() = kindEight
        /**
         * Each alias is a getter returning the same shared instance. Tick kinds (3, 7, 10) expect
         * a Long and error kinds expect a Throwable, so the stream an alias is attached to must
         * emit that type, or the cast in accept throws.
         */
        val reScanError get() = kindNine
        val scanError get() = kindTwelve
        val connectWaitTick get() = kindThree
        val connectWaitError get() = kindFour
        val hardwareVersionTick get() = kindSeven
        val hardwareVersionError get() = kindSix
        val oldHardwareMacTick get() = kindTen
        val oldHardwareMacError get() = kindEleven

        /** Prints the stack trace of a failed subscription. */
        val errorConsumer get() = kindTwo
    }

    /**
     * The cast at the head of each branch throws ClassCastException when the value's type differs
     * from what the kind expects, for example a Long passed to kind 2. In kinds 1, 3, 5, 7, 8, 10,
     * 13 and 24 the cast result is unused but still acts as this type check.
     */
    override fun accept(value: Any) {
        val TAG = LogTags.BLE
        when (kind) {
            // Several kinds share identical bodies: 0, 4 and 11; 1 and 5; 2 and 6; 3, 7 and 10.
            0 -> { val throwable = value as Throwable; GeoLogUtils.logDebug("搜索错误"); throwable.printStackTrace() }
            1 -> { value as Disposable; BleLogHelper.logTwoStrings("connectPairedDevice: doOnSubscribe scanDisposable thread : ", Thread.currentThread().name) }
            2 -> { value as Throwable; value.printStackTrace() }
            3 -> { value as Long; GeoLogUtils.logDebug("搜索正常") }
            4 -> { val throwable = value as Throwable; GeoLogUtils.logDebug("搜索错误"); throwable.printStackTrace() }
            5 -> { value as Disposable; BleLogHelper.logTwoStrings("connectPairedDevice: doOnSubscribe scanDisposable thread : ", Thread.currentThread().name) }
            6 -> { value as Throwable; value.printStackTrace() }
            7 -> { value as Long; GeoLogUtils.logDebug("搜索正常") }
            8 -> { value as Disposable; BleLogHelper.logTwoStrings("reScanDevice: doOnSubscribe scanDisposable thread : ", Thread.currentThread().name) }
            9 -> { val throwable = value as Throwable; GeoLogUtils.logDebug("reScanDevice: onError scanDisposable thread : " + Thread.currentThread().name); throwable.printStackTrace() }
            10 -> { value as Long; GeoLogUtils.logDebug("搜索正常") }
            11 -> { val throwable = value as Throwable; GeoLogUtils.logDebug("搜索错误"); throwable.printStackTrace() }
            // Besides logging, this branch posts a SCAN_ERROR EventMessage carrying the throwable
            // on the default bus, so scan failures reach subscribers elsewhere; the stack trace is
            // printed after posting.
            12 -> { val throwable = value as Throwable; GeoLogUtils.logDebug("ble 搜索蓝牙出错  $throwable"); app.callbacks.EventBus.getDefault().post(EventMessage("SCAN_ERROR", throwable)); throwable.printStackTrace() }
            // Kind 13 only checks that the value is a Disposable and logs nothing.
            13 -> { value as Disposable }
            14 -> { val throwable = value as Throwable; GeoLogUtils.logError("保存分段睡眠异常：$throwable") }
            15 -> { val throwable = value as Throwable; GeoLogUtils.logDebug("天气推送错误"); throwable.printStackTrace() }
            16 -> { val throwable = value as Throwable; com.jieli.component.utils.ComponentUtilsAliases.w(" observerConnectionState error  ", throwable) }
            17 -> { val throwable = value as Throwable; GeoLogUtils.logDebug(" 断开手表错误"); throwable.printStackTrace() }
            18 -> { val throwable = value as Throwable; com.jieli.component.utils.ComponentUtilsAliases.w(" 翻腕亮屏发送失败  ", throwable) }
            // A BleDisconnectedException is logged under the BLE tag as a disconnect, without a
            // stack trace; any other throwable is logged as an error together with its trace.
            19 -> { val throwable = value as Throwable; if (throwable is BleDisconnectedException) GeoLogUtils.logWithTag("BLE", "Disconnected with status") else { GeoLogUtils.logError("findWristband： $throwable"); throwable.printStackTrace() } }
            20 -> { val throwable = value as Throwable; com.jieli.component.utils.ComponentUtilsAliases.w("  throwable  ", throwable) }
            21 -> { val throwable = value as Throwable; GeoLogUtils.logDebug("相机开启失败"); throwable.printStackTrace() }
            22 -> { val throwable = value as Throwable; GeoLogUtils.logError("wristbandManager error: $throwable"); throwable.printStackTrace() }
            23 -> { val throwable = value as Throwable; com.jieli.component.utils.ComponentUtilsAliases.w(" notification send error  ", throwable) }
            24 -> { value as Disposable; GeoLogUtils.logDebug(" 查询闹钟 ") }
            25 -> { val throwable = value as Throwable; GeoLogUtils.logDebug(" 查询闹钟出错   "); throwable.printStackTrace() }
            // Only the throwable's message is interpolated, so a throwable without a message logs
            // the text null.
            26 -> { val throwable = value as Throwable; GeoLogUtils.logError("订阅设备信息时发生错误: ${throwable.message}"); throwable.printStackTrace() }
            27 -> { val throwable = value as Throwable; com.jieli.component.utils.ComponentUtilsAliases.w(" 重置手环错误  ", throwable) }
            28 -> { val throwable = value as Throwable; com.jieli.component.utils.ComponentUtilsAliases.w(" 勿扰发送失败  \n  ", throwable) }
            else -> { val throwable = value as Throwable; com.jieli.component.utils.ComponentUtilsAliases.w(" 喝水提醒发送失败   ", throwable) }
        }
    }
}
