// Stand-in for the RxJava 2 completable observer that DispatchCallback (kind 16) hands its disposable to, under this minified name.
package io.reactivex.internal.operators.completable

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

open class a_2 : AtomicReference<Disposable>()
