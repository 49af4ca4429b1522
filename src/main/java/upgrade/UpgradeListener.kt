package upgrade

/** Told how a firmware upgrade on the watch goes: the file push listener (status codes and progress). */
typealias UpgradeListener = bluetooth.MultiModeListener
