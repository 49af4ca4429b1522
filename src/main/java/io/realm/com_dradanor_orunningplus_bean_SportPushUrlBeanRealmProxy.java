/*
 * Backs a Realm-managed SportPushUrlBean, which has an integer primary key `id` and four string
 * columns: `baseUrl`, `iconUrl`, `osdUrl` and `binUrl`. The schema is built once with
 * ObjectSchemaBuilder. Each accessor calls the realm's `c()` and then reads or writes one column
 * of the row bound by `d()` from the per-thread context `BaseRealm.j`. `copyOrUpdate` either binds
 * a proxy to the row that already has the source's `id` and rewrites its columns, or builds a new
 * row and binds a proxy to it, recording results in a cache keyed by source object. `equals` and
 * `hashCode` compare proxies by Realm path, table name and row index.
 */
package io.realm;

import com.dradanor.orunningplus.bean.SportPushUrlBean;

import app.reminder.ViewHelper;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for {@link SportPushUrlBean}.
 */
public class com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy extends SportPushUrlBean
    implements RealmObjectProxy {

    /**
     * Built by the static block below and shared by all instances.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 5 passed here matches the five properties added next.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("SportPushUrlBean", 5);
        // `id` gets `true, true` for its flags; each string property gets `false, false`.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("baseUrl", stringType, false, false);
        builder.addPersistedProperty("iconUrl", stringType, false, false);
        builder.addPersistedProperty("osdUrl", stringType, false, false);
        builder.addPersistedProperty("binUrl", stringType, false, false);
        // `build()` turns the collected properties into the schema info kept in `schemaInfo`.
        schemaInfo = builder.build();
    }

    /**
     * Holds the indexes of the five columns; copied from the object context in `d()`.
     */
    public SportPushUrlBeanColumnInfo columnInfo;
    /**
     * The realm `e` and row `c` here are what every accessor reads and writes through; null before
     * `d()`.
     */
    public ProxyState<SportPushUrlBean> proxyState;

    public com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy() {
        proxyState.c();
    }

    // Takes realm, row and column info from the thread's current object context.
    @Override
    public final void d() {
        // A proxy already bound keeps its state; only the first call reads the context.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by `objectContext.b(...)`, as `copyOrUpdate` does,
        // before the proxy needs it.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (SportPushUrlBeanColumnInfo) context.c;
        this.proxyState = new ProxyState<SportPushUrlBean>(this);
        // The context fields `a`, `b`, `d` and `e` are copied to `proxyState.e`, `c`, `f` and `g`
        // respectively.
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        proxyState.e.c();
        // The cast narrows the stored value to int.
        return (int) proxyState.c.u(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(int value) {
        // The primary key can only be set while the object is being created.
        if (!proxyState.b) {
            // Changing `id` is refused with a Realm exception unless `b` marks the object as under
            // construction.
            throw ViewHelper.createRealmException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$baseUrl() {
        proxyState.e.c();
        // Returns the string stored at `baseUrlIndex`, or null if the column holds null.
        return proxyState.c.B(columnInfo.baseUrlIndex);
    }

    @Override
    public final void realmSet$baseUrl(String value) {
        // Under construction, the write goes to the table using this row's index from `G()`, and
        // only when `f` is set.
        if (proxyState.b) {
            // While under construction, values are written to the table only if defaults are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.baseUrlIndex, row.G());
                return;
            }
            row.d().F(columnInfo.baseUrlIndex, row.G(), value);
            return;
        }
        // On a live object the realm's `c()` runs before the row is changed.
        proxyState.e.c();
        // Null is stored by `j`, which clears the column; any other string is stored by `b`.
        if (value == null) {
            proxyState.c.j(columnInfo.baseUrlIndex);
            return;
        }
        proxyState.c.b(columnInfo.baseUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$iconUrl() {
        proxyState.e.c();
        // Same read as the other string getters, at `iconUrlIndex`.
        return proxyState.c.B(columnInfo.iconUrlIndex);
    }

    @Override
    public final void realmSet$iconUrl(String value) {
        // Follows `realmSet$baseUrl` step for step, aimed at `iconUrlIndex`.
        if (proxyState.b) {
            // While under construction, values are written to the table only if defaults are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.iconUrlIndex, row.G());
                return;
            }
            row.d().F(columnInfo.iconUrlIndex, row.G(), value);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.iconUrlIndex);
            return;
        }
        proxyState.c.b(columnInfo.iconUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$osdUrl() {
        proxyState.e.c();
        // Same read as the other string getters, at `osdUrlIndex`.
        return proxyState.c.B(columnInfo.osdUrlIndex);
    }

    @Override
    public final void realmSet$osdUrl(String value) {
        // Follows `realmSet$baseUrl` step for step, aimed at `osdUrlIndex`.
        if (proxyState.b) {
            // While under construction, values are written to the table only if defaults are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // `E` stores null and `F` stores the string, both by column and row index.
            if (value == null) {
                row.d().E(columnInfo.osdUrlIndex, row.G());
                return;
            }
            row.d().F(columnInfo.osdUrlIndex, row.G(), value);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.osdUrlIndex);
            return;
        }
        proxyState.c.b(columnInfo.osdUrlIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$binUrl() {
        proxyState.e.c();
        // Same read as the other string getters, at `binUrlIndex`.
        return proxyState.c.B(columnInfo.binUrlIndex);
    }

    @Override
    public final void realmSet$binUrl(String value) {
        // Follows `realmSet$baseUrl` step for step, aimed at `binUrlIndex`.
        if (proxyState.b) {
            // While under construction, values are written to the table only if defaults are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.binUrlIndex, row.G());
                return;
            }
            row.d().F(columnInfo.binUrlIndex, row.G(), value);
            return;
        }
        proxyState.e.c();
        // Null clears `binUrl` through `j`; a non-null string goes through `b`.
        if (value == null) {
            proxyState.c.j(columnInfo.binUrlIndex);
            return;
        }
        proxyState.c.b(columnInfo.binUrlIndex, value);
    }

    /**
     * Returns a proxy of `realm` standing for `object`. A live proxy already in this Realm comes
     * back as is; a cached source returns its cached proxy. With `update` true and a row holding
     * the same `id`, that row is bound and its five columns are rewritten; otherwise a new row is
     * built. For example, `update` false with an empty cache always builds a new row from all five
     * source fields.
     */
    public static SportPushUrlBean copyOrUpdate(Realm realm, SportPushUrlBeanColumnInfo columnInfo,
                                                SportPushUrlBean object, boolean update,
                                                HashMap cache,
                                                Set flags) {

        // A live object that already belongs to this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // A realm whose `b_3` differs from the target's causes `IllegalArgumentException`,
                // described in the message as another thread.
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already belongs here, so it is returned without
                // copying.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContexts = BaseRealm.j;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // Checked before any lookup, so a source seen earlier with this cache never triggers a
        // second search or insert.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SportPushUrlBean) cachedRealmObject;
        }

        SportPushUrlBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k.h(SportPushUrlBean.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Searches the primary key column for the source's `id`; -1 means no row matched.
            long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Realm, row and column info sit in the context only while the proxy is
                    // constructed; the `finally` calls `a()` to clear them even if construction
                    // fails.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy();
                    // The source is mapped to its proxy before the columns are rewritten below.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.k.h(SportPushUrlBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // All five source fields go to the builder in schema order, and `o()` finishes the
            // update path.
            builder.j(columnInfo.idIndex, object.realmGet$id());
            builder.m(columnInfo.baseUrlIndex, object.realmGet$baseUrl());
            builder.m(columnInfo.iconUrlIndex, object.realmGet$iconUrl());
            builder.m(columnInfo.osdUrlIndex, object.realmGet$osdUrl());
            builder.m(columnInfo.binUrlIndex, object.realmGet$binUrl());
            builder.o();
        } else {
            // In the insert path the cache is checked once more before any row is created.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (SportPushUrlBean) cachedCopy;
            } else {
                Table table = realm.k.h(SportPushUrlBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.idIndex, object.realmGet$id());
                builder.m(columnInfo.baseUrlIndex, object.realmGet$baseUrl());
                builder.m(columnInfo.iconUrlIndex, object.realmGet$iconUrl());
                builder.m(columnInfo.osdUrlIndex, object.realmGet$osdUrl());
                builder.m(columnInfo.binUrlIndex, object.realmGet$binUrl());
                // `n()` returns the new row, which the proxy below is bound to through the
                // context.
                UncheckedRow row = builder.n();
                BaseRealm.RealmObjectContext createContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                // Column info for the new proxy comes from `realm.k.e` for the class, not from the
                // parameter.
                createContext.b(realm, row, realm.k.e(SportPushUrlBean.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy managedCopy = new com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy();
                // `a()` clears the context once the proxy has been constructed.
                createContext.a();
                // The new proxy is cached, so another reference to this source within the same
                // copy reuses it.
                cache.put(object, managedCopy);
                realmObject = managedCopy;
            }
        }
        return realmObject;
    }

    // Returns the state of this proxy.
    @Override
    public final ProxyState<?> b() {
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Anything other than an instance of exactly this proxy class is unequal.
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy aSportPushUrlBean = (com_dradanor_orunningplus_bean_SportPushUrlBeanRealmProxy) o;

        BaseRealm realm = proxyState.e;
        String path = realm.c.c;
        String otherPath = aSportPushUrlBean.proxyState.e.c.c;
        // Paths must match, with two nulls counting as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != aSportPushUrlBean.proxyState.e.i()) return false;
        // The version ID is compared as well, so the same row seen at different versions is not
        // equal.
        if (!realm.e_2.getVersionID().equals(aSportPushUrlBean.proxyState.e.e_2.getVersionID())) return false;

        String tableName = proxyState.c.d().o();
        String otherTableName = aSportPushUrlBean.proxyState.c.d().o();
        // Finally the table name and the row index from `G()` must both agree.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.c.G() != aSportPushUrlBean.proxyState.c.G())
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String path = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        // Combines path, table name and row index with factors 17 and 31. With a null path and
        // table and row 0 the result is 17*31*31*31 = 506447.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the high 32 bits into the low 32 makes both halves of the row index affect the
        // hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
