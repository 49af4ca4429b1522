package channel

/** Which remote configuration is read, [config.ConfigChoice]. */
typealias ChannelConfig = config.ConfigChoice
