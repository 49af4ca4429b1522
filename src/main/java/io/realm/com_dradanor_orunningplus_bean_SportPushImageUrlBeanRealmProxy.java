/*
 * Backs a Realm-managed SportPushImageUrlBean: a static schema declares an integer primary key
 * `id` and a string `imageUrlJson`, and each accessor reads or writes those columns of the row
 * held in `proxyState`. `d()` fills `proxyState` and `columnInfo` from the thread-local object
 * context in `BaseRealm.j`, so that context must be set when a proxy is bound, and `d()` must run
 * before any accessor. `copyOrUpdate` turns a plain or foreign object into a proxy of the target
 * Realm, using the cache map so a source object already copied is not copied again. `equals` and
 * `hashCode` identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import com.dradanor.orunningplus.bean.SportPushImageUrlBean;

import app.reminder.ViewHelper;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Realm proxy for {@link SportPushImageUrlBean}.
 */
public class com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy extends SportPushImageUrlBean
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; it describes the stored columns of the table named
     * SportPushImageUrlBean.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] computedProperties = new long[0];
        // `id` is an INTEGER property built with both trailing flags true, while `imageUrlJson`
        // gets false for them; `id` is the column `copyOrUpdate` searches by.
        long[] persistedProperties = {Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true,
                false),
                Property.nativeCreatePersistedProperty("imageUrlJson", "", Property.a(RealmFieldType.STRING, false),
                false, false)};
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("SportPushImageUrlBean");
        // Registers the two persisted properties on the native handle `info.a`; the empty computed
        // array adds no computed properties.
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Column indexes for this table; null until `d()` copies them from the object context.
     */
    public SportPushImageUrlBeanColumnInfo columnInfo;
    /**
     * Holds the realm (`e`), the row (`c`) and the flags `b` and `f` that the accessors consult;
     * it stays null until `d()` runs.
     */
    public ProxyState<SportPushImageUrlBean> proxyState;

    public com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy() {
        proxyState.c();
    }

    // Takes realm, row and column info from the thread's current object context.
    @Override
    public final void d() {
        // Returning early keeps a second call from replacing state that is already bound to a row.
        if (this.proxyState != null) {
            return;
        }
        // `copyOrUpdate` fills this per-thread context with `objectContext.b(...)` before
        // constructing a proxy, and empties it with `a()` afterwards.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.j.get();
        this.columnInfo = (SportPushImageUrlBeanColumnInfo) context.c;
        this.proxyState = new ProxyState<SportPushImageUrlBean>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$id() {
        // The realm's `c()` runs before the row is touched, as in every accessor here.
        proxyState.e.c();
        // The stored value is narrowed to int by the cast.
        return (int) proxyState.c.u(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(int value) {
        // The primary key can only be set while the object is being created.
        if (!proxyState.b) {
            // Outside construction, any attempt to change `id` fails with a Realm exception built
            // from the owning realm.
            throw ViewHelper.createRealmException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$imageUrlJson() {
        proxyState.e.c();
        return proxyState.c.B(columnInfo.imageUrlJsonIndex);
    }

    @Override
    public final void realmSet$imageUrlJson(String value) {
        // `b` chooses between the construction path, which writes through the table at this row's
        // index `G()`, and the normal path, which writes through the row itself.
        if (proxyState.b) {
            // While under construction, values are written to the table only if defaults are accepted.
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.c;
            // A null value clears the column through `E`; a non-null string is stored through `F`.
            if (value == null) {
                row.d().E(columnInfo.imageUrlJsonIndex, row.G());
                return;
            }
            row.d().F(columnInfo.imageUrlJsonIndex, row.G(), value);
            return;
        }
        // Outside construction the realm's `c()` runs first; then `j` writes null or `b` stores
        // the string.
        proxyState.e.c();
        if (value == null) {
            proxyState.c.j(columnInfo.imageUrlJsonIndex);
            return;
        }
        proxyState.c.b(columnInfo.imageUrlJsonIndex, value);
    }

    /**
     * Returns a proxy in `realm` for `object`. With `update` true it looks up an existing row by
     * `id`; otherwise it inserts a new row. For example, with `update` true and `id` 7 absent,
     * `nativeFindFirstInt` gives -1, `canUpdate` turns false and the insert path runs. `cache`
     * maps source objects to their proxies, so repeated references resolve to one result.
     */
    public static SportPushImageUrlBean copyOrUpdate(Realm realm, SportPushImageUrlBeanColumnInfo columnInfo,
                                                     SportPushImageUrlBean object, boolean update,
                                                     HashMap cache,
                                                     Set flags) {

        // A live object that already belongs to this Realm is returned as it is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.b().e != null) {
                final BaseRealm otherRealm = proxy.b().e;
                // A proxy whose realm has a different `b_3` is rejected; the message ties this to
                // another thread.
                if (otherRealm.b_3 != realm.b_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm, so it is returned
                // uncopied; a different path falls through to copying.
                if (otherRealm.c.c.equals(realm.c.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContexts = BaseRealm.j;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (SportPushImageUrlBean) cachedRealmObject;
        }

        SportPushImageUrlBean realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.k.h(SportPushImageUrlBean.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Finds the first row whose primary key equals the source's `id`, or -1 when there is
            // none.
            long rowIndex = Table.nativeFindFirstInt(table.a, pkColumnIndex, object.realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context holds realm, row and column info while the proxy is constructed,
                    // so that its `d()` can take them from there; the `finally` clears the context
                    // even if construction throws.
                    objectContext.b(realm, table.q(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            Table table = realm.k.h(SportPushImageUrlBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.j(columnInfo.idIndex, object.realmGet$id());
            builder.m(columnInfo.imageUrlJsonIndex, object.realmGet$imageUrlJson());
            // On the update path both source columns go to the builder and `o()` finishes it; the
            // insert path below uses `n()` instead, which returns the new row.
            builder.o();
        } else {
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                realmObject = (SportPushImageUrlBean) cachedCopy;
            } else {
                Table table = realm.k.h(SportPushImageUrlBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.j(columnInfo.idIndex, object.realmGet$id());
                builder.m(columnInfo.imageUrlJsonIndex, object.realmGet$imageUrlJson());
                UncheckedRow row = builder.n();
                BaseRealm.RealmObjectContext createContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                // The column info for the new proxy comes from `realm.k.e` for the class, not from
                // the `columnInfo` parameter.
                createContext.b(realm, row, realm.k.e(SportPushImageUrlBean.class), false, Collections.emptyList());
                com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy managedCopy = new com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy();
                createContext.a();
                // Caching the proxy lets later references to the same source object reuse it.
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
        // Only proxies of exactly this class can be equal; plain beans and other classes compare
        // false.
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy aSportPushImageUrlBean = (com_dradanor_orunningplus_bean_SportPushImageUrlBeanRealmProxy) o;

        BaseRealm realm = proxyState.e;
        String path = realm.c.c;
        String otherPath = aSportPushImageUrlBean.proxyState.e.c.c;
        // Equal proxies must match on Realm path (both null also counts), on `i()`, on version ID,
        // on table name and on row index.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.i() != aSportPushImageUrlBean.proxyState.e.i()) return false;
        if (!realm.e_2.getVersionID().equals(aSportPushImageUrlBean.proxyState.e.e_2.getVersionID())) return false;

        String tableName = proxyState.c.d().o();
        String otherTableName = aSportPushImageUrlBean.proxyState.c.d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.c.G() != aSportPushImageUrlBean.proxyState.c.G())
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String path = proxyState.e.c.c;
        String tableName = proxyState.c.d().o();
        long rowIndex = proxyState.c.G();

        // Uses the path, table name and row index that `equals` also checks, so equal proxies hash
        // alike. For example, a null path and table with row 5 give 17*31=527, then 527*31=16337,
        // then 16337*31+5=506452.
        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into the low half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
