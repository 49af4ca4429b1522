package io.realm;

import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listener for schema changes in a Realm: refreshes the cached column info,
 * clears the schema caches and, for {@code y_2} instances, rebuilds the key path mapping.
 */
public final class a_2 implements OsSharedRealm.SchemaChangedCallback {
    public final e a;

    public a_2(e realm) {
        this.a = realm;
    }

    @Override
    public final void onSchemaChanged() {
        e realm = this.a;
        m_2 schema = realm.h();
        // With no schema there is nothing cached to refresh.
        if (schema != null) {
            ab.c0_2 cache = schema.g;
            if (cache != null) {
                // Update each cached entry from one built against the new schema.
                for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) cache.b_3).entrySet()) {
                    Class key = (Class) entry.getKey();
                    OsSchemaInfo schemaInfo = (OsSchemaInfo) cache.e_2;
                    io.realm.internal.c_2 fresh = ((io.realm.internal.b0_2) cache.d_3).b(key, schemaInfo);
                    ((io.realm.internal.c_2) entry.getValue()).c(fresh);
                }
            }
            // Cleared after the refresh so no lookup reuses an entry built against the old schema.
            schema.a.clear();
            schema.b.clear();
            schema.c.clear();
            schema.d.clear();
        }
        if (realm instanceof y_2) {
            // Only y_2 realms keep a key path mapping; it is rebuilt from the current native
            // schema pointer.
            schema.e = new OsKeyPathMapping(schema.f.e_2.getNativePtr());
        }
    }
}
