// Stand-in for Huawei HMF task internals that RemoteControlCallback (onComplete) calls; no served package has them under this name.
package asyncimpl

import async.TaskHandle

/** The task implementation behind a TaskHandle. */
open class TaskHandleImpl : TaskHandle
