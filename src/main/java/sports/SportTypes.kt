package sports

/** Groups of the app's sport types (1 walk, 2 run, 3 indoor run, 4 hike, 5 cross-country run, 6 cycling ...). */
object SportTypes {
    /** The sports shown by pace (time per distance); the others are shown by speed. */
    @JvmField
    val paceSportTypes: Set<Int> = setOf(1, 2, 3, 5)

    @JvmField
    val PACE_MODELS: Set<Int> = paceSportTypes
}
