// Stand-in for Google datatransport internals (an upload priority) that app.tasks.BackgroundTask (kind 24) uses; no served package has them under this name.
package a5

enum class d { DEFAULT, VERY_LOW, HIGHEST }
