/*
 * Gives watchbean.WorldClockEntry its name in the worldclock package.
 */
package worldclock

typealias WorldClockEntry = watchbean.WorldClockEntry
