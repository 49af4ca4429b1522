// Stand-in for the RxJava error notification that TaggedAdapter (the firmware-progress kind) and the app tree's copy of
// NotificationLite (io.reactivex.rxjava3.internal.util.m_2) read under this minified name.
package io.reactivex.rxjava3.internal.util

/** An error marker holding its error. */
class k_2(@JvmField val e: Throwable) : java.io.Serializable
