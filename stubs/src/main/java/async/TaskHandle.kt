// Stand-in for Huawei HMF task internals that RemoteControlCallback (onComplete) calls; no served package has them under this name.
package async

/** A task as the completion listener is handed it. */
interface TaskHandle

/** The owner of a task whose completion RemoteControlCallback passes on. */
interface TaskSource

/** Told once a task completes. */
interface CompleteListener {
    fun onComplete(task: TaskHandle)
}
