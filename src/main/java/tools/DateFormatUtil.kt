/*
 * Lets the tools package name the app's DateUtils as DateFormatUtil.
 */
package tools

typealias DateFormatUtil = com.dradanor.orunningplus.utils.DateUtils
