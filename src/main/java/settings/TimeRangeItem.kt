/*
 * Makes timesetting.TimeRangeItem reachable under the settings package's name.
 */
package settings

typealias TimeRangeItem = timesetting.TimeRangeItem
