package com.dradanor.orunningplus.manager

/** The MelriTec watch manager (it also pushes firmware and dial files), under the name many files call it by: [MelriTecDeviceManager]. */
typealias FirmwareUpdateManager = MelriTecDeviceManager
