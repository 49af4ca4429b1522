package helpers

/** The screens' small view and query helpers, [app.reminder.ViewHelper], under the name the body composition page imports. */
typealias FragmentHelpers = app.reminder.ViewHelper
