// Stand-in for the Huawei location SDK's activity-recognition results that schema.MessageHandler (its activity-recognition kind) reads; HMS location is not served.
package com.huawei.hms.location.entity.activity

/** One detected activity: its type and confidence. */
class DetectedActivity(val type: Int, val confidence: Int)

/** The activities detected, most probable first. */
class ActivityRecognitionResult(val probableActivities: List<DetectedActivity>)
