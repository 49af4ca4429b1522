package uh

/*
 * What the watch command parser (app.sport.parse.CommandParser) hands BleCommandManager, under the
 * names BleCommandManager uses for them.
 */

/** A nap record (command -48): its day and segments. */
typealias SleepRecord = bean.SleepDay

/** One nap segment: its mode and its length in minutes. */
typealias SleepSegment = bean.SleepSegment

/** The watch's classic Bluetooth state (command 67). */
typealias BtStateBean = bean.BtDeviceInfo

/** The sport push slots the watch reports (command -91). */
typealias SportPushInfo = com.dradanor.oplayerlibrary.bean.SportPushBean

/** A dial/track event from the watch. */
typealias DialEvent = dial.DailViewPicInfoEvent
