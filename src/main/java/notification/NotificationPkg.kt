/*
 * Lets code in package notification use app.misc.NotificationPkg under its simple name.
 */
package notification

typealias NotificationPkg = app.misc.NotificationPkg
