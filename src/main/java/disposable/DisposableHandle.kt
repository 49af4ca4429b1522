package disposable

/** A coroutine-side handle that can be disposed, [kotlinx.coroutines.DisposableHandle]. */
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
