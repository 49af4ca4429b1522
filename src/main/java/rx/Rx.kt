package rx

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/** Callbacks that do nothing, for the parts of a subscription a caller does not need. */
object RxDefaults {
    @JvmField
    val NO_ACTION: Action = Action { }

    @JvmField
    val NO_CONSUMER: Consumer<Any> = Consumer { }
}
