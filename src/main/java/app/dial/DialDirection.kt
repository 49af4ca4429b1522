package app.dial

/** How a dial element's text runs: 0 horizontal, 1 vertical (the ordinal is stored and sent). */
enum class DialDirection {
    Horizontal,
    Vertical
}
