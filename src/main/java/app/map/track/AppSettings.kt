package app.map.track

/**
 * The app's settings holder is the environment setting TelephonyUtils: one shared instance that
 * callers reach under both names (AppSettings.instance, TelephonyUtils.getSharedInstance()).
 */
typealias AppSettings = app.device.TelephonyUtils
