/*
 * Backs a Realm-managed SportPushOSDBean, which has three stored columns: an integer primary key
 * `id` and the strings `lang` and `osdJson`. The accessors read and write the row referenced by
 * `proxyState`, which `d()` fills, together with `columnInfo`, from the per-thread context
 * `BaseRealm.j`. `copyOrUpdate` sets that context, constructs a proxy while it is set, and then
 * clears it, either for an existing row found by `id` or for a newly built one. A cache map keeps
 * one proxy per source object within a copy. Identity for `equals` and `hashCode` rests on Realm
 * path, table name and row index, not on field values.
 */
package io.realm;

import com.dradanor.orunningplus.bean.SportPushOSDBean;

import app.reminder.ViewHelper;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for {@link SportPushOSDBean}.
 */
public class com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy extends SportPushOSDBean
    implements RealmObjectProxy {

    /**
     * Assembled in the static block below when the class loads, and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] computedProperties = new long[0];
        // `id` is built as an INTEGER property with both trailing flags true; the two string
        // properties get false for them.
        long idProperty = Property.nativeCreatePersistedProperty("id", "",
                Property.a(RealmFieldType.INTEGER, true), true, false);
        // One STRING type value serves both `lang` and `osdJson`.
        RealmFieldType stringType = RealmFieldType.STRING;
        long[] persistedProperties = {idProperty,
                Property.nativeCreatePersistedProperty("lang", "", Property.a(stringType, false), false, false),
                Property.nativeCreatePersistedProperty("osdJson", "", Property.a(stringType, false), false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("SportPushOSDBean");
        // Attaches the three persisted properties and the empty computed list to the native schema
        // handle `info.a`.
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Column indexes for `id`, `lang` and `osdJson`; set only by `d()`.
     */
    public SportPushOSDBeanColumnInfo columnInfo;
    /**
     * Carries the realm `e`, the row `c` and the flags `b`, `f` and `g`; it is null before `d()`,
     * and the accessors dereference it.
     */
    public ProxyState<SportPushOSDBean> proxyState;

    public com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy() {
        proxyState.c();
    }

    // Takes realm, row and column info from the thread's current object context.
    @Override
    public final void d() {
        // Binding happens once; later calls leave the existing row binding alone.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        // The context's column info is cast to this class's own column info type, so the context
        // must have been filled for SportPushOSDBean.
        this.columnInfo = (SportPushOSDBeanColumnInfo) context.c;
        this.proxyState = new ProxyState<SportPushOSDBean>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        // The realm's `c()` is called before every read or write in this class.
        proxyState.e.c();
        // The stored value is cast down to int.
        return (int) proxyState.c.u(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(int value) {
        // The primary key can only be set while the object is being created.
        if (!proxyState.b) {
            // Once the object exists, a call raises a Realm exception instead of changing the key.
            throw ViewHelper.createRealmException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$lang() {
        // `lang` is read through `B` at `langIndex`; it is a string column whose value may come
        // back null.
        proxyState.e.c();
        return proxyState.c.B(columnInfo.langIndex);
    }

    @Override
    public final void realmSet$lang(String value) {
        // During construction (`b` true) the write goes to the table at the row index from `G()`;
        // otherwise it goes to the row directly.
        if (proxyState.b) {
            // While under construction, values are written to the table only if defaults are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                // `E` stores null and `F` stores the string, both addressed by column and row
                // index.
                row.d().E(columnInfo.langIndex, row.G());
                return;
            }
            row.d().F(columnInfo.langIndex, row.G(), value);
            return;
        }
        proxyState.e.c();
        // On a live object, null goes through `j` and any other string through `b`.
        if (value == null) {
            proxyState.c.j(columnInfo.langIndex);
            return;
        }
        proxyState.c.b(columnInfo.langIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$osdJson() {
        proxyState.e.c();
        // Reads `osdJson` the same way `lang` is read, only at `osdJsonIndex`.
        return proxyState.c.B(columnInfo.osdJsonIndex);
    }

    @Override
    public final void realmSet$osdJson(String value) {
        // Same two-path write as `realmSet$lang`, aimed at `osdJsonIndex`.
        if (proxyState.b) {
            // While under construction, values are written to the table only if defaults are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.d().E(columnInfo.osdJsonIndex, row.G());
                return;
            }
            row.d().F(columnInfo.osdJsonIndex, row.G(), value);
            return;
        }
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.osdJsonIndex);
            return;
        }
        proxyState.c.b(columnInfo.osdJsonIndex, value);
    }

    /**
     * Copies `object` into `realm` or updates the row that already has its `id`. `update` false
     * always inserts unless the cache already holds a proxy. With `update` true and a matching
     * row, a proxy is bound to that row, cached, and all three columns are passed to a builder
     * finished by `o()`. With `update` true and no match, the insert path runs.
     */
    public static SportPushOSDBean copyOrUpdate(Realm realm, SportPushOSDBeanColumnInfo columnInfo,
                                                SportPushOSDBean object, boolean update,
                                                HashMap cache,
                                                Set flags) {

        // A live object that already belongs to this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // Different `b_3` values on the two realms stop the copy with
                // `IllegalArgumentException`.
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching path returns the caller's own object; nothing is written.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContexts = BaseRealm.j;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // A hit here means this source was already handled earlier with the same cache map.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SportPushOSDBean) cachedRealmObject;
        }

        SportPushOSDBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k.h(SportPushOSDBean.class);
            long pkColumnIndex = columnInfo.idIndex;
            // -1 signals that no row has this `id`, which turns the call into an insert.
            long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Binds the found row for the constructor and `d()`; `a()` in the `finally`
                    // empties the context whatever happens.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.k.h(SportPushOSDBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.idIndex, object.realmGet$id());
            builder.m(columnInfo.langIndex, object.realmGet$lang());
            // Both strings are copied as they are, null included, after the `id`.
            builder.m(columnInfo.osdJsonIndex, object.realmGet$osdJson());
            builder.o();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (SportPushOSDBean) cachedCopy;
            } else {
                Table table = realm.k.h(SportPushOSDBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.idIndex, object.realmGet$id());
                builder.m(columnInfo.langIndex, object.realmGet$lang());
                builder.m(columnInfo.osdJsonIndex, object.realmGet$osdJson());
                // `n()` returns the freshly built row that the new proxy is bound to.
                UncheckedRow row = builder.n();
                BaseRealm.RealmObjectContext createContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                // The context is filled just before construction and cleared by `a()` right after
                // it, so only this proxy picks up the row.
                createContext.b(realm, row, realm.k.e(SportPushOSDBean.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy managedCopy = new com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy();
                createContext.a();
                // Caching the new proxy means a second reference to the same source returns it
                // instead of creating another row.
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
        // `getClass()` equality excludes plain SportPushOSDBean instances and proxies of other
        // classes.
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy aSportPushOSDBean = (com_dradanor_orunningplus_bean_SportPushOSDBeanRealmProxy) o;

        BaseRealm realm = proxyState.e;
        String path = realm.c.c;
        String otherPath = aSportPushOSDBean.proxyState.e.c.c;
        // The path comparison treats two null paths as equal and a single null as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != aSportPushOSDBean.proxyState.e.i()) return false;
        // Proxies read at different version IDs differ even on the same row.
        if (!realm.e_2.getVersionID().equals(aSportPushOSDBean.proxyState.e.e_2.getVersionID())) return false;

        String tableName = proxyState.c.d().o();
        String otherTableName = aSportPushOSDBean.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Last check: the same table with a different row index means a different object.
        if (proxyState.c.G() != aSportPushOSDBean.proxyState.c.G())
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String path = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        // Standard 17/31 combination over the path, the table name and the folded row index; the
        // version ID that `equals` also checks is left out, which still keeps equal proxies on one
        // hash.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // For row 3, 3 XOR (3 >>> 32) is 3, so small indexes pass through unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
