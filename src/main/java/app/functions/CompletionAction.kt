package app.functions

/** What runs when a stream ends, however it ends (RxJava's doFinally action). */
typealias CompletionAction = io.reactivex.rxjava3.functions.Action
