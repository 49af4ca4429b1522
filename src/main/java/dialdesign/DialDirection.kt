package dialdesign

/** The dial layout direction, [dial.DialDirection]. */
typealias DialDirection = dial.DialDirection
