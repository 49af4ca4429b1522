package protocol

/** A reminder's settings bytes as the watch sent them (its payload: on/off first, then the times). */
typealias ReminderPayload = config.ConfigBytes
