package coroutine

/** Coroutines made of suspend blocks, [coroutines.CoroutineLauncher]. */
typealias CoroutineStarter = coroutines.CoroutineLauncher
typealias CoroutineHelper = coroutines.CoroutineLauncher
