// Stand-in for kotlin-reflect descriptor internals that app.support3.SharedResource (its type-equality kind) uses; no served package has them under this name.
package vx

/** A type parameter declaration. */
interface r0_2

/** A declaration that owns type parameters. */
interface b
