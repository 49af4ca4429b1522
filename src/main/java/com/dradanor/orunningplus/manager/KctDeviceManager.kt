package com.dradanor.orunningplus.manager

/** The KCT/FunDo watch manager under the name its disconnect task calls it by: [FunDoDeviceManager]. */
typealias KctDeviceManager = FunDoDeviceManager
