// Stand-in for realm-kotlin internals that app.lambdas.DelegateFunction0 (kinds 20, 21) hands on; no served package has them under this name.
package io.realm.kotlin.internal

/** A realm-kotlin internal value that kind 20 gives back as it is. */
class m_2

/** A source that kind 21 wraps. */
class g2_2

/** Wraps a source. */
class a2_2(@JvmField val source: g2_2)
