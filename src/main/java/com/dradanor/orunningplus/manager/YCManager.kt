package com.dradanor.orunningplus.manager

// BleDeviceManager's device switch calls the YC watch manager YCManager.
typealias YCManager = WatchManager
