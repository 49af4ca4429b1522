package com.dradanor.orunningplus.manager

/** The watch manager that binds a watch by address, under the name its bind callback calls it by: [WatchManager]. */
typealias BleBindManager = WatchManager
