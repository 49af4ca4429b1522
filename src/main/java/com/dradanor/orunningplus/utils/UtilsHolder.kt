package com.dradanor.orunningplus.utils

/** The common helpers, for callers that pass them on as the package-name source. */
object UtilsHolder {
    @JvmField
    val commonUtils = CommonUtils
}
