package hms

/** Whether Huawei services are used, [config.ConfigChoice]. */
typealias HmsManager = config.ConfigChoice
