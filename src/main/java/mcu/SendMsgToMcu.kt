package mcu

/** Holds matchesStoredAddress: whether this build of the app has a given package name. */
typealias SendMsgToMcu = app.reminder.ViewHelper
