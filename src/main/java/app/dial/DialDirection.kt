package app.dial

/** How a dial element's text runs, [dial.DialDirection] (0 horizontal, 1 vertical; the ordinal is stored and sent). */
typealias DialDirection = dial.DialDirection
