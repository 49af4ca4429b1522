// Stand-in for the RxJava 2 maybe observer that TaskHolder (kind 16) hands its disposable to, under this minified name.
package io.reactivex.internal.operators.maybe

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

open class w : AtomicReference<Disposable>()
