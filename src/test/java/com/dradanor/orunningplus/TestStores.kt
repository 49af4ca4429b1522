package com.dradanor.orunningplus

import app.callbacks.EventBus
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.SharedPrefsUtils

/** The preferences, the database's store and the bus's sticky events outlive the test app: leaves them empty, as a new install has them. */
fun leaveStoresEmpty() {
    SharedPrefsUtils.preferences.edit().clear().commit()
    RealmDatabase.db.writeBlocking { deleteAll() }
    EventBus.getDefault().removeAllStickyEvents()
}
