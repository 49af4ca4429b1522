package com.dradanor.orunningplus.manager

/** The start of a synced sport as the watch sent it: its start time (ms) and its id in hex. */
data class SportStartInfo(val startTime: Long, val id: String)
