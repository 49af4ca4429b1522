// Stand-in for an ads-SDK internal (its task executor) that DispatchRunnable (kind 16) calls; no served package has it under this name.
package executors

/** Runs tasks: this stand-in runs each one at once on the calling thread. */
open class TaskExecutor {
    open fun execute(task: Runnable) = task.run()
}
