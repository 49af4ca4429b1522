package com.dradanor.orunningplus.manager

/** The CRP ring manager under the name some files call it by: [RingBleManager]. */
typealias RingManager = RingBleManager
