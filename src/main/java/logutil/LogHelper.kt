/*
 * Points this package's LogHelper at logutils.LogHelper, which logs two strings joined.
 */
package logutil

typealias LogHelper = logutils.LogHelper
