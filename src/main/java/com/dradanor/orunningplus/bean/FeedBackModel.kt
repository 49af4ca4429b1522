package com.dradanor.orunningplus.bean

/**
 * The diagnostic record written with a feedback mail: the phone, app and watch it came from, the
 * denied permissions (name to state) and the service check texts (SV Strava, FB config, OW weather).
 */
class FeedBackModel(
    val UUID: String?,
    val FIID: String?,
    val BD_ADDR: String?,
    val APP: String?,
    val phoneModel: String?,
    val phoneOSVersion: String?,
    val language: String?,
    val smartwatchBrand: String?,
    val smartwatchModel: String?,
    val adapterID: String?,
    val permission: Map<String, String>,
    val SV: String?,
    val FB: String?,
    val OW: String?,
    val protoID: String?
)
