// Stand-in for realm-kotlin internals that DayBlockingTask (kind 11, set insert) calls; no served package has them under this name.
package io.realm.kotlin.internal

/** The operator of a managed set: its schema mediator [c], realm reference [d] and native set pointer [e]. */
class u0_2(@JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)

/** The schema mediator realm-kotlin copies objects with. */
interface f
