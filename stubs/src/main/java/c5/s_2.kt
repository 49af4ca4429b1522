// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) calls; no served package has them under this name.
package c5

/** A schema owner holding its mediator (d). */
interface s_2 {
    val d: Any?
}
