// Stand-in for a queued job that DispatchCallback (kind 19) holds; no served package has it under this name.
package workqueue

interface QueuedJob
