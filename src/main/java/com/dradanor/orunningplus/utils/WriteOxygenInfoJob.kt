package com.dradanor.orunningplus.utils

/** The language the daily quotes are fetched in: the phone's language. */
object WriteOxygenInfoJob {
    @JvmStatic
    fun getQuoteLang(): String = DateUtils.getLanguage()
}
