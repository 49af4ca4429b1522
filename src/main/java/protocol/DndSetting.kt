package protocol

/** The do-not-disturb setting bytes as the watch sent them (kind 3 of the settings bytes). */
typealias DndSetting = config.ConfigBytes
