package comparators

/** Orders for the sleep share figures. */
object Comparators {
    /** Largest share first, so rounding leftovers go to the biggest parts. */
    @JvmField
    val RATIO_ORDER: Comparator<Int> = Comparator { a, b -> b.compareTo(a) }
}
