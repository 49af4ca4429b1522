package com.dradanor.orunningplus.manager

/** A session with the watch, as BleCommandManager.session holds it; nothing in the app sets or reads one. */
class DeviceSession
