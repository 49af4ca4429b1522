// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) calls; no served package has them under this name.
package b4

/** A realm with its schema owner (b_3). */
interface g {
    val b_3: Any?
}
