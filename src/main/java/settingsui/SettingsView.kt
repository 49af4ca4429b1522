/*
 * Lets settingsui callers name settingsmvp.SettingsView, the screen that confirms leaving the
 * account.
 */
package settingsui

typealias SettingsView = settingsmvp.SettingsView
