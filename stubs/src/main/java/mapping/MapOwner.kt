// Stand-in for library internals (the owner of a listener map) that ClockFaceTimerTask (kind 6) only checks the type of; no served package has it under this name.
package mapping

/** The owner of a listener map; ClockFaceTimerTask reads nothing from it. */
class MapOwner
