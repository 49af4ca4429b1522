package com.dradanor.orunningplus.function.trajectory

/**
 * The handler of a Play app-update check (kind 21 records the check date and announces a found
 * update): the same numbered task group as [RealmWriteBlockTask].
 */
typealias AppUpdateInfoHandler = RealmWriteBlockTask
