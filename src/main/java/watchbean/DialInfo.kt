package watchbean

/** The dials on the watch under the name the dial record writer (TrajectoryTask kind 3) takes: [bean.CurrentDial]. */
typealias DialInfo = bean.CurrentDial
