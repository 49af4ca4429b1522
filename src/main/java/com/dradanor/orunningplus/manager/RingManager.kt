package com.dradanor.orunningplus.manager

/** The CRP ring manager under the name some Kotlin files call it by: [RingBleManager] (Java callers use RingBleManager itself). */
typealias RingManager = RingBleManager
