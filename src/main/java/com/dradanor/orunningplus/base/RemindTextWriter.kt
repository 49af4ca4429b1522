package com.dradanor.orunningplus.base

/** The write of the watch's text reminders (kind 1 of [RemindSyncBlock]), under the name the Veepoo manager calls it by. */
typealias RemindTextWriter = RemindSyncBlock
