/*
 * Maps the ChildRedeemHistory model onto a Realm table row. The static block builds its
 * seven-field schema, and createColumnInfo resolves the column keys that every getter and setter
 * reads from columnInfo. copyOrUpdate writes a plain object into a new row and returns a proxy
 * bound to that row. A proxy gets its realm, row and column info in d(), which copies them from
 * the thread-local object context, so copyOrUpdate loads that context before constructing the
 * proxy. createDetachedCopy goes the other way, copying field values from a proxy into a plain
 * ChildRedeemHistory.
 */
package io.realm;

import com.dradanor.orunningplus.bean.ChildRedeemHistory;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import schema.ObjectSchemaBuilder;

public class com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy extends ChildRedeemHistory implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this model, set in d() from the object context and read by every getter and
     * setter; for example, columnInfo.h addresses coinNum.
     */
    public g1_2 columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this proxy; it stays null until d()
     * runs, and d() never replaces it once set.
     */
    public ProxyState<ChildRedeemHistory> proxyState;

    static {
        // The 7 matches the seven fields added below and the 7 passed in createColumnInfo, so keep
        // all three in step when the field list changes.
        ObjectSchemaBuilder objectSchemaBuilder = new ObjectSchemaBuilder("ChildRedeemHistory", 7);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        objectSchemaBuilder.a("userId", realmFieldType, false, true);
        objectSchemaBuilder.a("rewardId", realmFieldType, false, true);
        objectSchemaBuilder.a("name", RealmFieldType.STRING, false, false);
        objectSchemaBuilder.a("coinNum", realmFieldType, false, true);
        objectSchemaBuilder.a("year", realmFieldType, false, true);
        objectSchemaBuilder.a("month", realmFieldType, false, true);
        objectSchemaBuilder.a("day", realmFieldType, false, true);
        schemaInfo = objectSchemaBuilder.c();
    }

    public com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy() {
        this.proxyState.c();
    }

    /**
     * Returns a managed ChildRedeemHistory for the source object; hashMap maps each source already
     * handled in this copy to its proxy, and set is handed to the OsObjectBuilder.
     */
    public static ChildRedeemHistory copyOrUpdate(Realm realm, g1_2 columnInfo, ChildRedeemHistory childRedeemHistory, HashMap hashMap, Set set) {
        // A live proxy whose Realm has the same canonical path is returned unchanged, and one
        // bound to a Realm on another thread is rejected; frozen objects, plain objects and
        // proxies of other Realm files on this thread fall through and are copied.
        if ((childRedeemHistory instanceof RealmObjectProxy) && !RealmObject.isFrozen(childRedeemHistory)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) childRedeemHistory;
            if (realmObjectProxy.b().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.b().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return childRedeemHistory;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier with the same hashMap returns its existing proxy, so one
        // source yields one row per copy operation.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(childRedeemHistory);
        if (realmObjectProxy2 != null) {
            return (ChildRedeemHistory) realmObjectProxy2;
        }
        ChildRedeemHistory childRedeemHistory2 = null;
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(childRedeemHistory);
        if (realmObjectProxy3 != null) {
            childRedeemHistory2 = (ChildRedeemHistory) realmObjectProxy3;
        } else {
            // No lookup by any field is done here, so every call that gets this far inserts a new
            // row, even when a row with equal values already exists.
            Table table = realm.schema.h(ChildRedeemHistory.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.k(childRedeemHistory.realmGet$userId(), columnInfo.e);
            osObjectBuilder.k(childRedeemHistory.realmGet$rewardId(), columnInfo.f);
            osObjectBuilder.m(columnInfo.g, childRedeemHistory.realmGet$name());
            osObjectBuilder.j(columnInfo.h, childRedeemHistory.realmGet$coinNum());
            osObjectBuilder.j(columnInfo.i, childRedeemHistory.realmGet$year());
            osObjectBuilder.j(columnInfo.j, childRedeemHistory.realmGet$month());
            osObjectBuilder.j(columnInfo.k, childRedeemHistory.realmGet$day());
            UncheckedRow row = osObjectBuilder.n();
            BaseRealm.RealmObjectContext objectContext2 = BaseRealm.objectContext.get();
            // The thread-local context is filled with the realm, the new row and this model's
            // column info before the proxy is created, because d() takes its realm, row and
            // columnInfo from those context fields; a() is called once the proxy exists.
            objectContext2.b(realm, row, realm.schema.e(ChildRedeemHistory.class), false, Collections.emptyList());
            com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy com_dradanor_orunningplus_bean_childredeemhistoryrealmproxy = new com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy();
            objectContext2.a();
            // Recording the source lets later references to it within this copy resolve to this
            // proxy at the hashMap check above.
            hashMap.put(childRedeemHistory, com_dradanor_orunningplus_bean_childredeemhistoryrealmproxy);
            childRedeemHistory2 = com_dradanor_orunningplus_bean_childredeemhistoryrealmproxy;
        }
        return childRedeemHistory2;
    }

    /**
     * Resolves each field's column key by name from the ChildRedeemHistory schema and stores it in
     * schema order: userId in e, rewardId in f, name in g, coinNum in h, year in i, month in j and
     * day in k.
     */
    public static g1_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        g1_2 columnInfo = new g1_2(7, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("ChildRedeemHistory");
        columnInfo.e = columnInfo.a("userId", "userId", objectSchemaInfo);
        columnInfo.f = columnInfo.a("rewardId", "rewardId", objectSchemaInfo);
        columnInfo.g = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.h = columnInfo.a("coinNum", "coinNum", objectSchemaInfo);
        columnInfo.i = columnInfo.a("year", "year", objectSchemaInfo);
        columnInfo.j = columnInfo.a("month", "month", objectSchemaInfo);
        columnInfo.k = columnInfo.a("day", "day", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies field values from a proxy into a plain object; hashMap maps each source to a
     * CacheData holding its copy and minDepth, so a source reached twice shares one copy.
     */
    public static ChildRedeemHistory createDetachedCopy(ChildRedeemHistory childRedeemHistory, HashMap hashMap) {
        ChildRedeemHistory childRedeemHistory2;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(childRedeemHistory);
        if (cacheData == null) {
            childRedeemHistory2 = new ChildRedeemHistory();
            hashMap.put(childRedeemHistory, new RealmObjectProxy.CacheData(0, childRedeemHistory2));
        } else {
            int minDepth = cacheData.minDepth;
            RealmModel realmModel = cacheData.object;
            // A cached copy with minDepth 0 or less is returned as is. A larger minDepth, for
            // example 2, means the fields are copied again into the same object and minDepth drops
            // to 0, so the next lookup for that source returns early.
            if (minDepth <= 0) {
                return (ChildRedeemHistory) realmModel;
            }
            ChildRedeemHistory childRedeemHistory3 = (ChildRedeemHistory) realmModel;
            cacheData.minDepth = 0;
            childRedeemHistory2 = childRedeemHistory3;
        }
        // The source must be a RealmObjectProxy, because this cast throws ClassCastException for a
        // plain ChildRedeemHistory.
        Realm realm = (Realm) ((RealmObjectProxy) childRedeemHistory).b().realm;
        childRedeemHistory2.realmSet$userId(childRedeemHistory.realmGet$userId());
        childRedeemHistory2.realmSet$rewardId(childRedeemHistory.realmGet$rewardId());
        childRedeemHistory2.realmSet$name(childRedeemHistory.realmGet$name());
        childRedeemHistory2.realmSet$coinNum(childRedeemHistory.realmGet$coinNum());
        childRedeemHistory2.realmSet$year(childRedeemHistory.realmGet$year());
        childRedeemHistory2.realmSet$month(childRedeemHistory.realmGet$month());
        childRedeemHistory2.realmSet$day(childRedeemHistory.realmGet$day());
        return childRedeemHistory2;
    }

    @Override
    public final ProxyState<?> b() {
        return this.proxyState;
    }

    @Override
    public final void d() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (g1_2) objectContext.columnInfo;
        ProxyState<ChildRedeemHistory> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy com_dradanor_orunningplus_bean_childredeemhistoryrealmproxy = (com_dradanor_orunningplus_bean_ChildRedeemHistoryRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = com_dradanor_orunningplus_bean_childredeemhistoryrealmproxy.proxyState.realm;
        String str = baseRealm.configuration.canonicalPath;
        String str2 = baseRealm2.configuration.canonicalPath;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.i() != baseRealm2.i() || !baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.d().o();
        String otherTableName = com_dradanor_orunningplus_bean_childredeemhistoryrealmproxy.proxyState.row.d().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.row.G() == com_dradanor_orunningplus_bean_childredeemhistoryrealmproxy.proxyState.row.G();
    }

    @Override
    public final int hashCode() {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        String str = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.d().o();
        long key = this.proxyState.row.G();
        return ((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (key ^ (key >>> 32)));
    }

    @Override
    public final int realmGet$coinNum() {
        this.proxyState.realm.c();
        return (int) this.proxyState.row.u(this.columnInfo.h);
    }

    @Override
    public final int realmGet$day() {
        this.proxyState.realm.c();
        return (int) this.proxyState.row.u(this.columnInfo.k);
    }

    @Override
    public final int realmGet$month() {
        this.proxyState.realm.c();
        return (int) this.proxyState.row.u(this.columnInfo.j);
    }

    @Override
    public final String realmGet$name() {
        this.proxyState.realm.c();
        return this.proxyState.row.B(this.columnInfo.g);
    }

    @Override
    public final long realmGet$rewardId() {
        this.proxyState.realm.c();
        return this.proxyState.row.u(this.columnInfo.f);
    }

    @Override
    public final long realmGet$userId() {
        this.proxyState.realm.c();
        return this.proxyState.row.u(this.columnInfo.e);
    }

    @Override
    public final int realmGet$year() {
        this.proxyState.realm.c();
        return (int) this.proxyState.row.u(this.columnInfo.i);
    }

    @Override
    public final void realmSet$coinNum(int value) {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.h, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.h, row.G(), value);
        }
    }

    @Override
    public final void realmSet$day(int value) {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.k, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.k, row.G(), value);
        }
    }

    @Override
    public final void realmSet$month(int value) {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.j, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.j, row.G(), value);
        }
    }

    @Override
    public final void realmSet$name(String value) {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            if (value == null) {
                this.proxyState.row.j(this.columnInfo.g);
                return;
            } else {
                this.proxyState.row.b(this.columnInfo.g, value);
                return;
            }
        }
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.d().E(this.columnInfo.g, row.G());
            } else {
                row.d().F(this.columnInfo.g, row.G(), value);
            }
        }
    }

    @Override
    public final void realmSet$rewardId(long value) {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.f, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.f, row.G(), value);
        }
    }

    @Override
    public final void realmSet$userId(long value) {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.e, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.e, row.G(), value);
        }
    }

    @Override
    public final void realmSet$year(int value) {
        ProxyState<ChildRedeemHistory> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.i, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.i, row.G(), value);
        }
    }
}
