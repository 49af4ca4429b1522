// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) calls; no served package has them under this name.
package io.realm.kotlin.internal.interop;

/** The native realm calls. */
public final class realmcJNI {
    /** Inserts a value into a native set (DayBlockingTask kind 11). */
    public static void realm_set_insert(long set, long value, Object transport, long[] index, boolean[] inserted) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    private realmcJNI() {}

    public static long realm_query_parse(long realm, long classKey, String query, long argsCount, long argsPtr, realm_query_arg_t args) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }
}
