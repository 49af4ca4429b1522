/*
 * Maps the ChildRewardBean model onto a Realm table that is searched by id for updates. The static
 * block declares six fields, and createColumnInfo resolves their column keys. copyOrUpdate either
 * binds a proxy to the row whose id matches the source or writes the source into a new row. d()
 * fills each proxy's realm, row and column info from the thread-local object context, which
 * copyOrUpdate loads before each proxy is constructed. createDetachedCopy copies values from a
 * proxy into a plain ChildRewardBean.
 */
package io.realm;

import com.dradanor.orunningplus.bean.ChildRewardBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import app.reminder.ViewHelper;
import schema.ObjectSchemaBuilder;

public class com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy extends ChildRewardBean implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys resolved by createColumnInfo, assigned in d() from the object context; for
     * example, e is the id column that copyOrUpdate searches.
     */
    private h1_2 columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until d() runs, and the
     * setters branch on its underConstruction flag.
     */
    private ProxyState<ChildRewardBean> proxyState;

    static {
        // The 6 matches the six fields added below and the 6 passed in createColumnInfo, so keep
        // them in step when fields change.
        ObjectSchemaBuilder objectSchemaBuilder = new ObjectSchemaBuilder("ChildRewardBean", 6);
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        // Only id sets the third flag, and its setter rejects any change with the primary-key
        // message.
        objectSchemaBuilder.a("id", realmFieldType, true, true);
        objectSchemaBuilder.a("userId", realmFieldType, false, true);
        RealmFieldType realmFieldType2 = RealmFieldType.STRING;
        objectSchemaBuilder.a("name", realmFieldType2, false, false);
        objectSchemaBuilder.a("iconResId", realmFieldType, false, true);
        objectSchemaBuilder.a("coinAmount", realmFieldType, false, true);
        objectSchemaBuilder.a("description", realmFieldType2, false, false);
        schemaInfo = objectSchemaBuilder.c();
    }

    public com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy() {
        this.proxyState.c();
    }

    /**
     * Returns a managed ChildRewardBean for the source. With update true, the row whose id equals
     * the source's id is reused when one exists; otherwise a new row is inserted. hashMap maps
     * sources already handled in this copy to their proxies.
     */
    public static ChildRewardBean copyOrUpdate(Realm realm, h1_2 columnInfo, ChildRewardBean childRewardBean, boolean update, HashMap hashMap, Set set) {
        // A live proxy whose Realm has the same canonical path is returned unchanged, and one from
        // a Realm on another thread is rejected; everything else is copied.
        if ((childRewardBean instanceof RealmObjectProxy) && !RealmObject.isFrozen(childRewardBean)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) childRewardBean;
            if (realmObjectProxy.b().realm != null) {
                BaseRealm baseRealm = realmObjectProxy.b().realm;
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return childRewardBean;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The map check runs before the id search, so a source seen earlier in this operation
        // returns its first proxy even when update is true.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) hashMap.get(childRewardBean);
        if (realmObjectProxy2 != null) {
            return (ChildRewardBean) realmObjectProxy2;
        }
        ChildRewardBean childRewardBean2 = null;
        if (update) {
            Table table = realm.schema.h(ChildRewardBean.class);
            long idColumn = columnInfo.e;
            long id = childRewardBean.realmGet$id();
            // Searches the id column for the source's id; -1 means no row matched. For example,
            // with update true and id 42 absent, update is turned off and the code below inserts a
            // new row instead.
            long nativeFindFirstInt = Table.nativeFindFirstInt(table.a, idColumn, id);
            if (nativeFindFirstInt == -1) {
                update = false;
            } else {
                // The context is loaded with the found row so the new proxy's d() binds to it; a()
                // runs on both the normal and the failing path, and the failure is rethrown.
                try {
                    objectContext.b(realm, table.q(nativeFindFirstInt), columnInfo, false, Collections.emptyList());
                    com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy com_dradanor_orunningplus_bean_childrewardbeanrealmproxy = new com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy();
                    hashMap.put(childRewardBean, com_dradanor_orunningplus_bean_childrewardbeanrealmproxy);
                    objectContext.a();
                    childRewardBean2 = com_dradanor_orunningplus_bean_childrewardbeanrealmproxy;
                } catch (Throwable throwable) {
                    objectContext.a();
                    throw throwable;
                }
            }
        }
        // update is still true only when a matching row was found. The source's six values then go
        // into a builder finished with o() rather than n(), and the proxy bound to the found row
        // is the one returned.
        if (update) {
            Table table = realm.schema.h(ChildRewardBean.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.k(childRewardBean.realmGet$id(), columnInfo.e);
            osObjectBuilder.k(childRewardBean.realmGet$userId(), columnInfo.f);
            osObjectBuilder.m(columnInfo.g, childRewardBean.realmGet$name());
            osObjectBuilder.j(columnInfo.h, childRewardBean.realmGet$iconResId());
            osObjectBuilder.j(columnInfo.i, childRewardBean.realmGet$coinAmount());
            osObjectBuilder.m(columnInfo.j, childRewardBean.realmGet$description());
            osObjectBuilder.o();
        } else {
            // This is the insert path; the map is checked again before a new row is built.
            RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) hashMap.get(childRewardBean);
            if (realmObjectProxy3 != null) {
                childRewardBean2 = (ChildRewardBean) realmObjectProxy3;
            } else {
                // The six values are passed in schema order with their column keys, and n()
                // returns the row the proxy is bound to. The context is filled before the proxy is
                // built so that d() picks up that row, then the source is recorded in hashMap.
                Table table = realm.schema.h(ChildRewardBean.class);
                OsObjectBuilder osObjectBuilder2 = new OsObjectBuilder(table, set);
                osObjectBuilder2.k(childRewardBean.realmGet$id(), columnInfo.e);
                osObjectBuilder2.k(childRewardBean.realmGet$userId(), columnInfo.f);
                osObjectBuilder2.m(columnInfo.g, childRewardBean.realmGet$name());
                osObjectBuilder2.j(columnInfo.h, childRewardBean.realmGet$iconResId());
                osObjectBuilder2.j(columnInfo.i, childRewardBean.realmGet$coinAmount());
                osObjectBuilder2.m(columnInfo.j, childRewardBean.realmGet$description());
                UncheckedRow row = osObjectBuilder2.n();
                BaseRealm.RealmObjectContext objectContext2 = BaseRealm.objectContext.get();
                objectContext2.b(realm, row, realm.schema.e(ChildRewardBean.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy com_dradanor_orunningplus_bean_childrewardbeanrealmproxy2 = new com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy();
                objectContext2.a();
                hashMap.put(childRewardBean, com_dradanor_orunningplus_bean_childrewardbeanrealmproxy2);
                childRewardBean2 = com_dradanor_orunningplus_bean_childrewardbeanrealmproxy2;
            }
        }
        return childRewardBean2;
    }

    /**
     * Resolves column keys by name from the ChildRewardBean schema in schema order: id in e,
     * userId in f, name in g, iconResId in h, coinAmount in i and description in j.
     */
    public static h1_2 createColumnInfo(OsSchemaInfo osSchemaInfo) {
        h1_2 columnInfo = new h1_2(6, true);
        OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("ChildRewardBean");
        columnInfo.e = columnInfo.a("id", "id", objectSchemaInfo);
        columnInfo.f = columnInfo.a("userId", "userId", objectSchemaInfo);
        columnInfo.g = columnInfo.a("name", "name", objectSchemaInfo);
        columnInfo.h = columnInfo.a("iconResId", "iconResId", objectSchemaInfo);
        columnInfo.i = columnInfo.a("coinAmount", "coinAmount", objectSchemaInfo);
        columnInfo.j = columnInfo.a("description", "description", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Copies values from a proxy into a plain ChildRewardBean, sharing one copy per source through
     * the CacheData entries in hashMap.
     */
    public static ChildRewardBean createDetachedCopy(ChildRewardBean childRewardBean, HashMap hashMap) {
        ChildRewardBean childRewardBean2;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) hashMap.get(childRewardBean);
        if (cacheData == null) {
            childRewardBean2 = new ChildRewardBean();
            hashMap.put(childRewardBean, new RealmObjectProxy.CacheData(0, childRewardBean2));
        } else {
            int minDepth = cacheData.minDepth;
            RealmModel realmModel = cacheData.object;
            // A minDepth of 0 or less returns the cached copy untouched. A larger value, for
            // example 3, refills the same object and resets minDepth to 0, so later lookups for
            // that source return early.
            if (minDepth <= 0) {
                return (ChildRewardBean) realmModel;
            }
            ChildRewardBean childRewardBean3 = (ChildRewardBean) realmModel;
            cacheData.minDepth = 0;
            childRewardBean2 = childRewardBean3;
        }
        // The source must be a RealmObjectProxy, because this cast throws ClassCastException for a
        // plain ChildRewardBean.
        Realm realm = (Realm) ((RealmObjectProxy) childRewardBean).b().realm;
        // This calls the plain bean's setter, not the proxy's, so the primary-key check in
        // realmSet$id does not apply to the copy.
        childRewardBean2.realmSet$id(childRewardBean.realmGet$id());
        childRewardBean2.realmSet$userId(childRewardBean.realmGet$userId());
        childRewardBean2.realmSet$name(childRewardBean.realmGet$name());
        childRewardBean2.realmSet$iconResId(childRewardBean.realmGet$iconResId());
        childRewardBean2.realmSet$coinAmount(childRewardBean.realmGet$coinAmount());
        childRewardBean2.realmSet$description(childRewardBean.realmGet$description());
        return childRewardBean2;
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
        this.columnInfo = (h1_2) objectContext.columnInfo;
        ProxyState<ChildRewardBean> proxyState = new ProxyState<>(this);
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
        com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy com_dradanor_orunningplus_bean_childrewardbeanrealmproxy = (com_dradanor_orunningplus_bean_ChildRewardBeanRealmProxy) obj;
        BaseRealm baseRealm = this.proxyState.realm;
        BaseRealm baseRealm2 = com_dradanor_orunningplus_bean_childrewardbeanrealmproxy.proxyState.realm;
        String str = baseRealm.configuration.canonicalPath;
        String str2 = baseRealm2.configuration.canonicalPath;
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        if (baseRealm.i() != baseRealm2.i() || !baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.row.d().o();
        String otherTableName = com_dradanor_orunningplus_bean_childrewardbeanrealmproxy.proxyState.row.d().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.row.G() == com_dradanor_orunningplus_bean_childrewardbeanrealmproxy.proxyState.row.G();
    }

    @Override
    public final int hashCode() {
        ProxyState<ChildRewardBean> proxyState = this.proxyState;
        String str = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.d().o();
        long key = this.proxyState.row.G();
        return ((((str != null ? str.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (key ^ (key >>> 32)));
    }

    @Override
    public final int realmGet$coinAmount() {
        this.proxyState.realm.c();
        return (int) this.proxyState.row.u(this.columnInfo.i);
    }

    @Override
    public final String realmGet$description() {
        this.proxyState.realm.c();
        return this.proxyState.row.B(this.columnInfo.j);
    }

    @Override
    public final int realmGet$iconResId() {
        this.proxyState.realm.c();
        return (int) this.proxyState.row.u(this.columnInfo.h);
    }

    @Override
    public final long realmGet$id() {
        this.proxyState.realm.c();
        return this.proxyState.row.u(this.columnInfo.e);
    }

    @Override
    public final String realmGet$name() {
        this.proxyState.realm.c();
        return this.proxyState.row.B(this.columnInfo.g);
    }

    @Override
    public final long realmGet$userId() {
        this.proxyState.realm.c();
        return this.proxyState.row.u(this.columnInfo.f);
    }

    @Override
    public final void realmSet$coinAmount(int value) {
        ProxyState<ChildRewardBean> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.i, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.i, row.G(), value);
        }
    }

    @Override
    public final void realmSet$description(String value) {
        ProxyState<ChildRewardBean> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            if (value == null) {
                this.proxyState.row.j(this.columnInfo.j);
                return;
            } else {
                this.proxyState.row.b(this.columnInfo.j, value);
                return;
            }
        }
        if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.d().E(this.columnInfo.j, row.G());
            } else {
                row.d().F(this.columnInfo.j, row.G(), value);
            }
        }
    }

    @Override
    public final void realmSet$iconResId(int value) {
        ProxyState<ChildRewardBean> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.h, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.h, row.G(), value);
        }
    }

    @Override
    public final void realmSet$id(long value) {
        ProxyState<ChildRewardBean> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            throw ViewHelper.createRealmException(proxyState.realm, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public final void realmSet$name(String value) {
        ProxyState<ChildRewardBean> proxyState = this.proxyState;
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
    public final void realmSet$userId(long value) {
        ProxyState<ChildRewardBean> proxyState = this.proxyState;
        if (!proxyState.underConstruction) {
            proxyState.realm.c();
            this.proxyState.row.f(this.columnInfo.f, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.d().D(this.columnInfo.f, row.G(), value);
        }
    }
}
