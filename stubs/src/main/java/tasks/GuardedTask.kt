// Stand-in for Google datatransport internals (a critical section over the event store) that TaskRunnable (kind 3) runs; no served package has it under this name.
package tasks

/** Kind 9 cleans up [target], the uploader's event store; this build has no event store. */
class GuardedTask(@JvmField val target: Any?, @JvmField val kind: Int) : k5.h {
    override fun execute(): Any? {
        throw UnsupportedOperationException("Google datatransport internals are not part of this build")
    }
}
