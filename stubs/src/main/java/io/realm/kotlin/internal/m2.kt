// Stand-in for realm-kotlin internals that app.lambdas.DelegateFunction0 (kind 23) calls; no served package has them under this name.
package io.realm.kotlin.internal

/** realm-kotlin's suspendable writer: b_3 is the realm it writes for, c its write scheduler. */
class m2(@JvmField val b_3: WriterOwner, @JvmField val c: Any?)

/** The realm a writer writes for: b_3 is its configuration. */
class WriterOwner(@JvmField val b_3: Any?)
