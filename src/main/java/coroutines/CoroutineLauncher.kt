package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.createCoroutine

/**
 * Makes a coroutine of a suspend block without starting it: the caller starts it by resuming the
 * returned continuation with Unit, and [completion] gets the block's result or failure.
 */
object CoroutineLauncher {
    @JvmStatic
    fun <T> create(block: suspend () -> T, completion: Continuation<T>): Continuation<Unit> =
        block.createCoroutine(completion)

    @JvmStatic
    fun <T> create(block: suspend () -> T, onResult: (Result<T>) -> Unit): Continuation<Unit> =
        block.createCoroutine(Continuation(EmptyCoroutineContext, onResult))

    @JvmStatic
    fun <T> createCoroutine(block: suspend () -> T, completion: Continuation<T>): Continuation<Unit> =
        create(block, completion)
}
