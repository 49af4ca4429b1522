package com.dradanor.orunningplus.function.trajectory

/**
 * The state of a track transfer from the watch, which comes in parts: the packets still to come
 * (LEFT_NUMBER), the number of the next part (PART_NUMBER) and the text received so far
 * (BLE_CONTENT). The planning details screen puts it back to its start (0, 1, empty) when a
 * transfer ended and before it asks for a track's details.
 */
class TrackHistoryActivity {
    companion object {
        @JvmField
        var LEFT_NUMBER = 0

        @JvmField
        var PART_NUMBER = 1

        @JvmField
        var BLE_CONTENT = StringBuffer()
    }
}
