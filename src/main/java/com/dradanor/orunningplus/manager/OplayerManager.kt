package com.dradanor.orunningplus.manager

// BleDeviceManager's device switch calls the OPLAYER watch manager OplayerManager.
typealias OplayerManager = BleCommandManager
