package flavor

/** The build's package checks, [checks.PackageChecks]. */
typealias AppFlavor = checks.PackageChecks

/** Which remote configuration is read, [config.ConfigChoice]. */
typealias FlavorConfig = config.ConfigChoice
