// Stand-in name for the kotlin-reflect memoized function that SdkHelper (its not-found-classes kind) reads without type arguments; it is kotlin-reflect's own MemoizedFunctionToNotNull.
package storage

typealias MemoFunction = kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNotNull<Any?, Any>
