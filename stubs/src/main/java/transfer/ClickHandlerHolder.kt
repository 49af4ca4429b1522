// Stand-in for a sample-relay holder that CompositeHandler (kind 3) feeds; no served package has it under this name.
package transfer

import io.reactivex.rxjava3.subjects.PublishSubject

/** Relays samples: held in [buffer] while running, sent straight to [subject] once [isStopped]. */
class ClickHandlerHolder {
    @Volatile
    @JvmField
    var isStopped: Boolean = false

    @JvmField
    val subject: Lazy<PublishSubject<ByteArray>> = lazy { PublishSubject.create<ByteArray>() }

    @JvmField
    val buffer: MutableList<ByteArray> = java.util.Collections.synchronizedList(ArrayList())
}
