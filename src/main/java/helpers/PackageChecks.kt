package helpers

/** The package-name checks, [checks.PackageChecks]. */
typealias PackageChecks = checks.PackageChecks
