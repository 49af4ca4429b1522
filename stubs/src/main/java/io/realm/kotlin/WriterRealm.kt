// Stand-in for realm-kotlin internals that app.lambdas.DelegateFunction0 (kind 23) calls; no served package has them under this name.
package io.realm.kotlin

/**
 * realm-kotlin's internal writer realm, made for a suspendable writer from its owner, configuration and
 * scheduler. This build's realms open their writes through Realm.writeBlocking/write instead.
 */
fun MutableRealm(owner: Any?, configuration: c5.s_2, scheduler: Any?): MutableRealm =
    throw UnsupportedOperationException("realm-kotlin internals are not part of this build")
