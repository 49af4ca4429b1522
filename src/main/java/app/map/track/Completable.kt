package app.map.track

/** The route point type under the name the Huawei-side presenter uses. */
typealias Completable = TrackPoint
