package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.queryAll

/**
 * The planned tracks the app keeps (GpsAutomaticPlanningBean rows), as the planning details
 * screen reads and clears them.
 */
object TrajectorySql {

    /** The stored tracks. */
    val track = StoredTracks()

    class StoredTracks {
        /** Every stored track, or null while none is stored. */
        val tracking_history: List<GpsAutomaticPlanningBean>?
            get() = GpsAutomaticPlanningBean().queryAll().ifEmpty { null }
    }

    /**
     * Drops the stored copy of the watch's track [fid] (its gpsIndex), so its details come fresh from the watch. Only
     * the watch's copies (isSwatch): routes planned in the app all keep gpsIndex 0.
     */
    fun trajectorySingleMsgClear(fid: Int) {
        GpsAutomaticPlanningBean().delete { equalTo("gpsIndex", fid); equalTo("isSwatch", true) }
    }
}
