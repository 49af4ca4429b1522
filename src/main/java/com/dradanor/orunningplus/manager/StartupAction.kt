package com.dradanor.orunningplus.manager

/**
 * What BleWatchManager's init builds (kind 0) and keeps nothing of. No body of it is known from
 * the app's code, so it only holds its kind.
 */
class StartupAction(val kind: Int)
