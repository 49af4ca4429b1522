package com.dradanor.orunningplus.manager

/** The watch command manager as its connection listener holds it: [BleCommandManager]. */
typealias WatchConnectionManager = BleCommandManager
