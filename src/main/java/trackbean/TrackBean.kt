package trackbean

/** A route and its points as the watch command parser hands them over. */
typealias TrackBean = bean.TrackBean

typealias TrackPointBean = bean.TrackPointBean
