package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.manager.WatchManager

/**
 * The pending answer ProcessTask hands to BleHelper as its activityCallback when a watch command
 * (kind 5: the camera switch) succeeded with a result map. Nothing in the app's code reads it
 * back, so it holds what it was given.
 */
class TrajectoryResultTask(val kind: Int, val manager: WatchManager, val resultMap: Map<*, *>)
