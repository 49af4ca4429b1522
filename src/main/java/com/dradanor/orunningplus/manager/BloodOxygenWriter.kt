package com.dradanor.orunningplus.manager

/** A history blood-oxygen reading written once per mac, value and second: [WriteRecordAction] (its blood-oxygen form). */
typealias BloodOxygenWriter = WriteRecordAction
