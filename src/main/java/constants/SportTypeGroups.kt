package constants

/**
 * Sport types shown with a pace (time per km): walk 1, run 2, indoor run 3 and run 5. The others
 * (hiking 4, cycling 6, ...) show a speed.
 */
object SportTypeGroups {
    @JvmField
    val paceSportTypes: List<Int> = listOf(1, 2, 3, 5)

    @JvmField
    val PACE_MODELS: List<Int> = paceSportTypes
}

typealias SportModelConstants = SportTypeGroups
