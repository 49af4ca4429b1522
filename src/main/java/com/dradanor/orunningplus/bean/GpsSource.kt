/*
 * Immutable data class pairing a version, URL, description, parameter list and sync interval, with
 * generated equality and copy.
 */
package com.dradanor.orunningplus.bean

data class GpsSource(
    val gpsVersion: String,
    val url: String,
    val desc: String,
    val params: List<String>,
    val syncInterval: Int
)
