/*
 * Reads one sync preference for use inside writeBlocking, chosen by index: 0 gives the frequency
 * index, 1 gives the account email with null turned into an empty string, and any other value
 * gives the auto-sync flag.
 */
package com.dradanor.orunningplus.function.googleDrive

import io.realm.kotlin.MutableRealm
import settings.StringConverter

class PrefsReadAction(prefs: StringConverter, index: Int) : (MutableRealm) -> Any? {
    val index: Int = index
    val prefs: StringConverter = prefs

    override fun invoke(realm: MutableRealm): Any? {
        when (index) {
            0 -> return StringConverter.getPreferences().syncFrequency
            1 -> return StringConverter.getPreferences().accountEmail ?: ""
            else -> return StringConverter.getPreferences().isAutoSync
        }
    }
}
