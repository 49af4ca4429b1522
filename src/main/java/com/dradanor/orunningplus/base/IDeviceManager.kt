package com.dradanor.orunningplus.base

/** The command interface every watch manager implements, under the name the Veepoo manager declares it by: [WatchCommandInterface]. */
typealias IDeviceManager = WatchCommandInterface
