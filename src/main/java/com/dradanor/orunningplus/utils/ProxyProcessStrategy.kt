package com.dradanor.orunningplus.utils

/** The logger's theme-colour holder ([AppLogger.dispatcherType4]), as some adapters reach it. */
object ProxyProcessStrategy {
    @JvmStatic
    val dispatcherType4: AppLogger
        get() = AppLogger.dispatcherType4
}
