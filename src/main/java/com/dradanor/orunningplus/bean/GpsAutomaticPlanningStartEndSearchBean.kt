package com.dradanor.orunningplus.bean

import com.google.android.gms.maps.model.LatLng

/** The start and end points the route planner's search screen hands back (by event) to the planner. */
class GpsAutomaticPlanningStartEndSearchBean(
    var startHistorySearchLatLng: LatLng?,
    var startHistorySearchName: String?,
    var startHistorySearchNameDetailName: String?,
    var endhistorySearchLatLng: LatLng?,
    var endHistorySearchName: String?,
    var endhistorySearchNameDetailName: String?
)
