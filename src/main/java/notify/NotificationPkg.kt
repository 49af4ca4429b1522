/*
 * Gives code in package notify the app.misc.NotificationPkg type under the same name.
 */
package notify

typealias NotificationPkg = app.misc.NotificationPkg
