// Stand-in for a scan task that MessageHandler (the OnlyCell kind) hands to its dispatcher, under this minified RxJava 2 name.
package io.reactivex.internal.operators.completable

open class f
