/*
 * Turns an upstream Throwable into an already-completed Completable after logging it, so it can
 * serve as an RxJava Function wherever a failed BLE step should end the chain quietly. The
 * nineteen shared instances differ only in the index they carry, and apply never reads it.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import io.reactivex.rxjava3.core.Completable

/**
 * All indexes take the same branch. Each logs the error and returns a completed Completable instead of rethrowing, so
 * the error stops here.
 */
class BleErrorHandler(private val index: Int) :
    io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Shared instances for indexes 0 through 18, so callers can reuse one handler instead of
     * allocating a new one each time.
     */
    companion object {
        @JvmField
        val INSTANCE_0 = BleErrorHandler(0)

        @JvmField
        val INSTANCE_1 = BleErrorHandler(1)

        @JvmField
        val INSTANCE_2 = BleErrorHandler(2)

        @JvmField
        val INSTANCE_3 = BleErrorHandler(3)

        @JvmField
        val INSTANCE_4 = BleErrorHandler(4)

        @JvmField
        val INSTANCE_5 = BleErrorHandler(5)

        @JvmField
        val INSTANCE_6 = BleErrorHandler(6)

        @JvmField
        val INSTANCE_7 = BleErrorHandler(7)

        @JvmField
        val INSTANCE_8 = BleErrorHandler(8)

        @JvmField
        val INSTANCE_9 = BleErrorHandler(9)

        @JvmField
        val INSTANCE_10 = BleErrorHandler(10)

        @JvmField
        val INSTANCE_11 = BleErrorHandler(11)

        @JvmField
        val INSTANCE_12 = BleErrorHandler(12)

        @JvmField
        val INSTANCE_13 = BleErrorHandler(13)

        @JvmField
        val INSTANCE_14 = BleErrorHandler(14)

        @JvmField
        val INSTANCE_15 = BleErrorHandler(15)

        @JvmField
        val INSTANCE_16 = BleErrorHandler(16)

        @JvmField
        val INSTANCE_17 = BleErrorHandler(17)

        @JvmField
        val INSTANCE_18 = BleErrorHandler(18)
    }

    override fun apply(p1: Any): Any {
        // This one completed Completable is the result for every input. The error is therefore
        // never passed on downstream.
        val completableN = Completable.complete()
        when (index) {
            else -> {
                // p1 must be a Throwable. Any other value makes this cast throw from apply.
                val throwable = p1 as Throwable
                // A disconnect gets its own log prefix. The message is passed as-is and may be
                // null.
                if (throwable is BleDisconnectedException) {
                    ChildTaskUtils.projectUtilsLog24("蓝牙设备已断开: ", throwable.message)
                } else {
                    ChildTaskUtils.projectUtilsLog24("失败: ", throwable.message)
                }
                return completableN
            }
        }
    }
}
