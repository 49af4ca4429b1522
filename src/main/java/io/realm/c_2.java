/*
 * Bridges the shared Realm's migration callback to RealmMigrationHelper, passing both schema
 * versions unchanged.
 */
package io.realm;

import com.dradanor.orunningplus.realmUpdate.RealmMigrationHelper;
import io.realm.internal.OsSharedRealm;

/**
 * Forwards a migration request of the shared Realm to {@link RealmMigrationHelper}.
 */
public final class c_2 implements OsSharedRealm.MigrationCallback {

    public final RealmMigrationHelper a;

    public c_2(RealmMigrationHelper migrationHandler) {
        this.a = migrationHandler;
    }

    @Override
    public final void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion) {
        // Each migration request gets a fresh h wrapper around the shared realm, because migrate
        // is static and takes that wrapper, not the stored helper.
        h migrationRealm = new h(sharedRealm);
        RealmMigrationHelper.migrate(migrationRealm, oldVersion, newVersion);
    }
}
