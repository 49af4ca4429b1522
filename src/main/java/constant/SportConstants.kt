package constant

/** Sport types shown with a pace (walk, run, indoor run, run): [sports.SportTypes.paceSportTypes]. */
object SportConstants {
    @JvmField
    val SPORT_TYPE_WALK_LIST: Set<Int> = sports.SportTypes.paceSportTypes
}
