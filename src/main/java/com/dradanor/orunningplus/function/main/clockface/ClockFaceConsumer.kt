/*
 * Serves as a shared RxJava Consumer whose kind fixes its behavior. Kinds 0 and 2 cast the value
 * to Long and discard it, throwing ClassCastException for anything else. Kinds 1 and 3 cast it to
 * Throwable and print its stack trace.
 */
package com.dradanor.orunningplus.function.main.clockface

class ClockFaceConsumer(
    private val kind: Int,
) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            0 -> o as Long
            1 -> (o as Throwable).printStackTrace()
            3 -> (o as Throwable).printStackTrace()
            else -> o as Long
        }
    }

    companion object {
        @JvmField
        val ignoreTick = ClockFaceConsumer(0)
        @JvmField
        val printError = ClockFaceConsumer(1)
        @JvmField
        val printErrorAgain = ClockFaceConsumer(3)
        @JvmField
        val ignoreTickAgain = ClockFaceConsumer(2)
    }
}
