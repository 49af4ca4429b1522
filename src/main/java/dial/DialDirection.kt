package dial

/** How the time digits of a custom dial are laid out, [orientation.DialDirection]; views expose its ordinal. */
typealias DialDirection = orientation.DialDirection
