package com.dradanor.orunningplus.function.main

import java.util.UUID

/** What a watch's BLE advertisement says: its local name (null when it has none) and its service UUIDs. */
class AdvertisedData(
    val deviceName: String?,
    val uuids: List<UUID>
)
