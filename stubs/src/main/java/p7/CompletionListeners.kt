// Stand-in for the Play-services task listener queue that DeviceSyncHelper (the task-complete kind) calls; no served package has it under this name.
package p7

class CompletionListeners {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableCollection<Any?> = ArrayList()
}
