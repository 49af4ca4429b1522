/*
 * Binds a SyncDateRecordModel to a Realm row with an integer primary key id, a string mac and a
 * long lastSyncTime. The static block builds the schema from three native property handles.
 * copyOrUpdate returns an already-bound or cached proxy, rewrites the row found by id when update
 * is set, or inserts a new row, filling the thread-local context BaseRealm.j around each proxy
 * construction. Accessors check proxyState.b to pick between a row.d() path and a direct row
 * write, as the setters show. id cannot be set through its setter, and mac accepts null.
 */
package io.realm;

import com.dradanor.orunningplus.bean.SyncDateRecordModel;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.reminder.ViewHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy extends SyncDateRecordModel
        implements RealmObjectProxy {
    /**
     * Assigned once in the static block below and never replaced.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    public b3_2 columnInfo;
    public ProxyState<SyncDateRecordModel> proxyState;

    static {
        long[] noProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // Three handles in column order id, mac, lastSyncTime. Only id passes true as the first
        // flag after its type, matching the error in realmSet$id that calls it the primary key.
        long[] properties = new long[]{
                Property.nativeCreatePersistedProperty("id", "", Property.a(integerType, true), true, false),
                Property.nativeCreatePersistedProperty("mac", "", Property.a(RealmFieldType.STRING, false), false,
                        false),
                Property.nativeCreatePersistedProperty("lastSyncTime", "", Property.a(integerType, true), false, false)};
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("SyncDateRecordModel");
        OsObjectSchemaInfo.a(osObjectSchemaInfo.a, properties, noProperties);
        schemaInfo = osObjectSchemaInfo;
    }

    public com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns syncDateRecordModel itself when it is an unfrozen proxy of a realm with the same c.c
     * path, and throws when the realm's b_3 differs. It then returns a proxy already cached in map
     * for this source. Otherwise it looks the row up by id when update is true, or inserts a new
     * row.
     */
    public static SyncDateRecordModel copyOrUpdate(Realm realm, b3_2 syncDateRecordModelColumnInfo, SyncDateRecordModel syncDateRecordModel, boolean update, HashMap map, Set set) {
        SyncDateRecordModel result;
        boolean isUnfrozenProxy = syncDateRecordModel instanceof RealmObjectProxy && !RealmObject.isFrozen(syncDateRecordModel);
        if (isUnfrozenProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) syncDateRecordModel;
            if (realmObjectProxy.b().e != null) {
                BaseRealm baseRealm = realmObjectProxy.b().e;
                if (baseRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.c.c.equals(realm.c.c)) {
                    return syncDateRecordModel;
                }
            }
        }
        d objectContext = (d) BaseRealm.j.get();
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(syncDateRecordModel);
        if (realmObjectProxy2 != null) {
            return (SyncDateRecordModel) realmObjectProxy2;
        }
        if (update) {
            Table table = realm.k.h(SyncDateRecordModel.class);
            // Looks up the id column for the source's id. A result of -1 means no row matches, so
            // update is cleared and the insert branch below runs instead.
            long findFirstInt = Table.nativeFindFirstInt(table.a, syncDateRecordModelColumnInfo.e, syncDateRecordModel.realmGet$id());
            if (findFirstInt == -1) {
                result = null;
                update = false;
            } else {
                try {
                    // The finally block makes sure a() is called even if construction throws. The
                    // cache entry is made before the fields are rewritten below.
                    objectContext.b(realm, table.q(findFirstInt), syncDateRecordModelColumnInfo, false, Collections.emptyList());
                    result = new com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy();
                    map.put(syncDateRecordModel, result);
                } finally {
                    objectContext.a();
                }
            }
        } else {
            result = null;
        }
        // Still true only when a matching row was found. All three fields are staged and o() is
        // called instead of n(), and result stays the proxy built for that row. Note that k takes
        // the value before the column key, unlike j and m.
        if (update) {
            Table table = realm.k.h(SyncDateRecordModel.class);
            OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table, set);
            osObjectBuilder2.j(syncDateRecordModelColumnInfo.e, syncDateRecordModel.realmGet$id());
            osObjectBuilder2.m(syncDateRecordModelColumnInfo.f, syncDateRecordModel.realmGet$mac());
            osObjectBuilder2.k(syncDateRecordModel.realmGet$lastSyncTime(), syncDateRecordModelColumnInfo.g);
            osObjectBuilder2.o();
        } else {
            // Insert branch: it checks the cache again, then builds the row with n() and wraps it
            // exactly as the update branch does.
            RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) map.get(syncDateRecordModel);
            if (realmObjectProxy3 != null) {
                result = (SyncDateRecordModel) realmObjectProxy3;
            } else {
                Table table2 = realm.k.h(SyncDateRecordModel.class);
                OsObjectBuilder osObjectBuilder3 = new OsObjectBuilder(table2, set);
                osObjectBuilder3.j(syncDateRecordModelColumnInfo.e, syncDateRecordModel.realmGet$id());
                osObjectBuilder3.m(syncDateRecordModelColumnInfo.f, syncDateRecordModel.realmGet$mac());
                osObjectBuilder3.k(syncDateRecordModel.realmGet$lastSyncTime(), syncDateRecordModelColumnInfo.g);
                UncheckedRow row = osObjectBuilder3.n();
                d objectContext2 = (d) BaseRealm.j.get();
                objectContext2.b(realm, row, realm.k.e(SyncDateRecordModel.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy newProxy = new com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy();
                objectContext2.a();
                map.put(syncDateRecordModel, newProxy);
                result = newProxy;
            }
        }
        return result;
    }

    @Override
    public final ProxyState<?> b() {
        return this.proxyState;
    }

    @Override
    public final void d() {
        if (this.proxyState == null) {
            d objectContext = (d) BaseRealm.j.get();
            this.columnInfo = (b3_2) objectContext.c;
            ProxyState<SyncDateRecordModel> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.e = objectContext.a;
            proxyState.c = objectContext.b;
            proxyState.f = objectContext.d;
            proxyState.g = objectContext.e;
        }
    }

    /**
     * Same identity rule as the StepBean proxy: same class, realm path, i() value, version ID,
     * table name and G() value; field values are ignored.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy otherProxy = (com_dradanor_orunningplus_bean_SyncDateRecordModelRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm otherRealm = otherProxy.proxyState.e;
        String path = baseRealm.c.c;
        String otherPath = otherRealm.c.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (baseRealm.i() != otherRealm.i() || !baseRealm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.d().o();
        String otherTableName = otherProxy.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.proxyState.c.G() == otherProxy.proxyState.c.G();
    }

    @Override
    public final int hashCode() {
        ProxyState<SyncDateRecordModel> proxyState = this.proxyState;
        String path = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowKey = this.proxyState.c.G();
        // 527 is 17 × 31, so this matches the 17/31 scheme. For example, null path and table name
        // with rowKey 5 give 527 × 31 + 5 = 16342.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (rowKey >>> 32 ^ rowKey);
    }

    /**
     * The stored long is narrowed to int, so values outside int range wrap.
     */
    @Override
    public final int realmGet$id() {
        this.proxyState.e.c();
        return (int) this.proxyState.c.u(this.columnInfo.e);
    }

    /**
     * Returned as the full long from u, with no narrowing.
     */
    @Override
    public final long realmGet$lastSyncTime() {
        this.proxyState.e.c();
        return this.proxyState.c.u(this.columnInfo.g);
    }

    @Override
    public final String realmGet$mac() {
        this.proxyState.e.c();
        return this.proxyState.c.B(this.columnInfo.f);
    }

    /**
     * Throws through ViewHelper.createRealmException when proxyState.b is false. When it is true
     * nothing is written, so id keeps the value the row was created with.
     */
    @Override
    public final void realmSet$id(int i) {
        ProxyState<SyncDateRecordModel> proxyState = this.proxyState;
        if (!proxyState.b) {
            throw ViewHelper.createRealmException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Writes directly after proxyState.e.c() when proxyState.b is false. Otherwise it writes
     * through row.d() only if proxyState.f is set.
     */
    @Override
    public final void realmSet$lastSyncTime(long j) {
        final ProxyState<SyncDateRecordModel> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.c();
            this.proxyState.c.f(this.columnInfo.g, j);
            return;
        }else if (proxyState.f) {
            Row row = proxyState.c;
            row.d().D(this.columnInfo.g, row.G(), j);
        }
    }

    /**
     * Unlike the StepBean string setter, null is stored rather than rejected: it clears the column
     * with j on the direct path or with E on the b path.
     */
    @Override
    public final void realmSet$mac(String str) {
        final ProxyState<SyncDateRecordModel> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.c();
            if (str == null) {
                this.proxyState.c.j(this.columnInfo.f);
            } else {
                this.proxyState.c.b(this.columnInfo.f, str);
            }
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (str == null) {
                row.d().E(this.columnInfo.f, row.G());
            } else {
                row.d().F(this.columnInfo.f, row.G(), str);
            }
        }
    }

}
