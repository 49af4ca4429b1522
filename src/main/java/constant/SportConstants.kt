package constant

/** Sport types shown with a pace (walk, run, indoor run, run): [constants.SportTypeGroups.paceSportTypes]. */
object SportConstants {
    @JvmField
    val SPORT_TYPE_WALK_LIST: List<Int> = constants.SportTypeGroups.paceSportTypes
}
