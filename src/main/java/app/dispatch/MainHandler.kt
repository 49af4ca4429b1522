/*
 * Builds, once on first use, a coroutine dispatcher over an asynchronous Handler on the main
 * looper and exposes it as mainContext. createHandler chooses how that Handler is made for the
 * running platform level.
 */
package app.dispatch

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher as HandlerContext
import kotlinx.coroutines.android.asCoroutineDispatcher

public object MainHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    public val mainContext: HandlerContext?

    /**
     * Built once, when the object is first used. A failure is caught rather than thrown from the
     * initializer, and a failed Result leaves mainContext null.
     */
    init {
        val result: Any = try {
            val mainLooper = Looper.getMainLooper()
            createHandler(mainLooper).asCoroutineDispatcher()
        } catch (e: Throwable) {
            Result.failure<Nothing>(e)
        }
        mainContext = (if (result is Result<*> && result.isFailure) null else result) as HandlerContext?
    }

    @SuppressLint("PrivateApi")
    public fun createHandler(looper: Looper): Handler {
        // From API 28 the static Handler.createAsync is called by reflection. Below that, the
        // hidden (Looper, Callback, Boolean) constructor is tried with async true. A plain
        // synchronous Handler(looper) comes back only when that constructor is missing, and other
        // reflection errors propagate.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
