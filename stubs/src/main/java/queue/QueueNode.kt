// Stand-in for a queue node of the Crashlytics/JieLi work queue that DispatchCallback (kind 19) links; no served package has it under this name.
package queue

class QueueNode(@JvmField val value: Any?) {
    @JvmField var next: QueueNode? = null
}
