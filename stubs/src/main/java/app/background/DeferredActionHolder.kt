// Stand-in for a deferred action holder that app.background.BackgroundTask (kind 0) runs; no served package has it under this name.
package app.background

/** An action that is run once after being scheduled. */
abstract class DeferredAction {
    @JvmField var scheduled: Boolean = false

    abstract fun perform()
}

/** Holds the action to run. */
class DeferredActionHolder(@JvmField val action: DeferredAction)
