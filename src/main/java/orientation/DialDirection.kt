package orientation

/** How the elements of a custom dial are laid out, [dial.DialDirection]. */
typealias DialDirection = dial.DialDirection
