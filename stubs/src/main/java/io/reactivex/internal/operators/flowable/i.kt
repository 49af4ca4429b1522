// Stand-in for an RxJava 2 flowable internal that MultiCallback (onSubscription) receives; RxJava 2 has no public class under this minified name.
package io.reactivex.internal.operators.flowable

/** A subscription handed to a SubscriptionCallback. */
class i
