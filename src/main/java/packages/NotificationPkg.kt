/*
 * Makes app.misc.NotificationPkg available in package packages under its simple name.
 */
package packages

typealias NotificationPkg = app.misc.NotificationPkg
