package orientation

/** How the elements of a custom dial are laid out. */
enum class DialDirection {
    Vertical,
    Horizontal,
}
