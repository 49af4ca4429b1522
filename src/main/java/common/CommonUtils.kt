package common

/** The device check and sorted queries of the health records, [helpers.AppHelpers]. */
typealias CommonUtils = helpers.AppHelpers
