// Stand-in for realm-kotlin internals that KeyUtil (copyFromRealm, copyObject, createQuery) and SupportUtils (close, closed check, version id) call; no served package has them under this name.
package io.realm.kotlin.internal.interop;

/** The native realm calls. */
public final class realmcJNI {
    /** Inserts a value into a native set (DayBlockingTask kind 11). */
    public static void realm_set_insert(long set, long value, Object transport, long[] index, boolean[] inserted) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    private realmcJNI() {}

    /** Closes the native realm; there are no native realms in this build. */
    public static void realm_close(long realm) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    public static boolean realm_is_closed(long realm) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    public static long new_realm_version_id_t() {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    public static void realm_get_version_id(long realm, boolean[] found, long versionId, realm_version_id_t versionIdWrapper) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    public static long realm_version_id_t_version_get(long versionId, realm_version_id_t versionIdWrapper) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    public static long realm_query_parse(long realm, long classKey, String query, long argsCount, long argsPtr, realm_query_arg_t args) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    /** Clears a native set (ParcelWriter.clearSet); there are no native sets in this build. */
    public static void realm_set_clear(long set) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }

    /** Runs a native query for all its results (DelegateFunction0 kind 25); there are no native queries in this build. */
    public static long realm_query_find_all(long query) {
        throw new UnsupportedOperationException("realm-kotlin internals are not part of this build");
    }
}
