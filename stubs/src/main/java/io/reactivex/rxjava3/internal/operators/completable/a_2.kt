// Stand-in for the RxJava 3 completable observer that DispatchCallback hands its disposable to, under this minified name.
package io.reactivex.rxjava3.internal.operators.completable

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

open class a_2 : AtomicReference<Disposable>()
