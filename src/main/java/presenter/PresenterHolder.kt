package presenter

import app.device.sync.DeviceSyncHelper
import app.handler.TaggedHandler

/**
 * A presenter with the handler that runs its work; ClockFaceTimerTask kind 6 clears [current] under
 * [lock] and then releases the holder. Nothing in this tree creates one.
 */
class PresenterHolder(@JvmField var presenter: Any?, @JvmField val handler: TaggedHandler) {
    @JvmField val lock = Any()

    @JvmField var current: Any? = null

    /** Drops the presenter. No caller shows more of what a release does, so this is its plainest form. */
    fun release() {
        presenter = null
    }
}

/** The target of a [PresenterHolder]'s handler: the presenter's [view] and its sync [helper]. */
class PresenterBase(@JvmField val view: Any?, @JvmField val helper: DeviceSyncHelper)
