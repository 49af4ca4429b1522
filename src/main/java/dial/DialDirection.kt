package dial

/** How the time digits of a custom dial are laid out; views expose the ordinal (0 horizontal, 1 vertical). */
enum class DialDirection {
    Horizontal,
    Vertical,
}
