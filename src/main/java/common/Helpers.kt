package common

/** The screens' small view and query helpers, [app.reminder.ViewHelper], under the name the weight month page imports. */
typealias Helpers = app.reminder.ViewHelper
