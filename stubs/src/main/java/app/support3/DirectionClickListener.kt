// Stand-in for Glide internals (the connectivity listener) that app.support3.SharedResource (kind 0) creates; no served package has them under this name.
package app.support3

/** The listener told of connectivity changes on behalf of [owner]. */
class DirectionClickListener(@JvmField val owner: Any?)
