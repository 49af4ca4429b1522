// Stand-in for the Topstep (Fc) watch SDK's message subscription internals that rx.internal.util.SharedModeCallbacks (mode 10) uses; the vendor SDK is not served.
package sync

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** A stream of messages for one listener. */
interface MessageSource {
    fun observe(listener: MessageListener): Observable<Any>
}

/** Keeps the subscription to [source] so it can be replaced. */
open class MessageListener(@JvmField val source: MessageSource) {
    @JvmField var disposable: Disposable? = null
}

/** The shared subscriber callbacks: values are taken as they come, errors are dropped. */
object SubscribeHandlers {
    @JvmField val NEXT: Consumer<Any> = Consumer { }
    @JvmField val ERROR: Consumer<Throwable> = Consumer { }
}
