// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) calls; no served package has them under this name.
package io.realm.kotlin.internal.interop;

/** The native query arguments; a is their pointer. */
public class realm_query_arg_t {
    public long a;
}
