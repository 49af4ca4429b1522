package com.dradanor.orunningplus

import app.database.RealmDatabase

/**
 * 在 IO 协程中打开 Realm 数据库
 */
fun startupSyncCoroutine() {
    // Runs on the caller's thread; launchOnIoCoroutine is what moves this onto the IO dispatcher.
    RealmDatabase.instance.openRealm()
}
