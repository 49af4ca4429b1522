/*
 * Binds the BannerImageBean model to a stored row with eight columns. The static block declares
 * them, createColumnInfo resolves their indexes, and each realmGet$/realmSet$ pair reads or writes
 * one column of the bound row. copyOrUpdate stores an object in a realm by staging all eight
 * values in an OsObjectBuilder and wrapping the new row in a proxy. createDetachedCopy builds a
 * plain BannerImageBean from a managed one and tracks copy depth in a shared cache. Proxy state is
 * filled only from BaseRealm.objectContext in realm$injectObjectContext, so that context has to
 * hold the realm, row and column info whenever a proxy is constructed.
 */
package io.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Subclass proxy for BannerImageBean; every accessor is final and reads or writes the bound row
 * instead of inherited state.
 */
@SuppressWarnings("all")
public class com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy extends com.dradanor.orunningplus.bean.BannerImageBean
    implements RealmObjectProxy {

    /**
     * Eight properties, in the order createColumnInfo resolves them; built once at class load.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("BannerImageBean", 8);
        builder.addProperty("id", RealmFieldType.INTEGER, false, true);
        builder.addProperty("isShow", RealmFieldType.BOOLEAN, false, true);
        // imageUrl and imagePushUrl are the only properties with false as the last argument, and
        // their setters are the ones that store null; the other six are ints or a boolean.
        builder.addProperty("imageUrl", RealmFieldType.STRING, false, false);
        builder.addProperty("imagePushUrl", RealmFieldType.STRING, false, false);
        builder.addProperty("imageX", RealmFieldType.INTEGER, false, true);
        builder.addProperty("imageY", RealmFieldType.INTEGER, false, true);
        builder.addProperty("imageW", RealmFieldType.INTEGER, false, true);
        builder.addProperty("imageH", RealmFieldType.INTEGER, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Resolved column index per property; set in realm$injectObjectContext from the context and
     * used by each accessor.
     */
    public BannerImageBeanColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext assigns it; the constructor and all accessors
     * dereference it.
     */
    public ProxyState<com.dradanor.orunningplus.bean.BannerImageBean> proxyState;

    public com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy() {
        // Setter calls made before this point, such as from the superclass constructor, are
        // treated as default values; this line requires proxyState to be assigned already.
        proxyState.setConstructionFinished();
    }

    @Override
    public final int realmGet$id() {
        // Validates the realm first, so reading from an unusable realm throws instead of touching
        // the row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.idIndex);
    }

    @Override
    public final void realmSet$id(int value) {
        // While the proxy is under construction the value is a model default. It is dropped when
        // the context refuses defaults; otherwise it is written via row.d() with row.G() and no
        // validity check.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.idIndex, row.G(), value);
            return;
        }
        // Normal path: checkIfValid first, then f on the bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.idIndex,  value);
    }

    @Override
    public final boolean realmGet$isShow() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().t(columnInfo.isShowIndex);
    }

    /**
     * isShow follows the int pattern, but with z for defaults and q for later writes.
     */
    @Override
    public final void realmSet$isShow(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().z(columnInfo.isShowIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().q(columnInfo.isShowIndex,  value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$imageUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().B(columnInfo.imageUrlIndex);
    }

    @Override
    public final void realmSet$imageUrl(String value) {
        // Both paths accept null for imageUrl, writing it through E during construction and j
        // afterwards, while real strings go through F and b.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.d().E(columnInfo.imageUrlIndex, row.G());
            } else {
                row.d().F(columnInfo.imageUrlIndex, row.G(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null returns right after j, so b never receives a null string.
        if (value == null) {
            proxyState.getRow$realm().j(columnInfo.imageUrlIndex);
            return;
        }
        proxyState.getRow$realm().b(columnInfo.imageUrlIndex,  value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$imagePushUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().B(columnInfo.imagePushUrlIndex);
    }

    /**
     * imagePushUrl handles null the same way as imageUrl on both paths, so a change to one's null
     * handling has to be repeated for the other.
     */
    @Override
    public final void realmSet$imagePushUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.d().E(columnInfo.imagePushUrlIndex, row.G());
            } else {
                row.d().F(columnInfo.imagePushUrlIndex, row.G(), value);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().j(columnInfo.imagePushUrlIndex);
            return;
        }
        proxyState.getRow$realm().b(columnInfo.imagePushUrlIndex,  value);
    }

    @Override
    public final int realmGet$imageX() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.imageXIndex);
    }

    /**
     * imageX, imageY, imageW and imageH are plain int columns with no range check; negative or
     * zero values are stored as given.
     */
    @Override
    public final void realmSet$imageX(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.imageXIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.imageXIndex,  value);
    }

    @Override
    public final int realmGet$imageY() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.imageYIndex);
    }

    @Override
    public final void realmSet$imageY(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.imageYIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.imageYIndex,  value);
    }

    @Override
    public final int realmGet$imageW() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.imageWIndex);
    }

    @Override
    public final void realmSet$imageW(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.imageWIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.imageWIndex,  value);
    }

    @Override
    public final int realmGet$imageH() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().u(columnInfo.imageHIndex);
    }

    @Override
    public final void realmSet$imageH(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.d().D(columnInfo.imageHIndex, row.G(), value);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().f(columnInfo.imageHIndex,  value);
    }

    /**
     * Resolves one index per property against the schema entry fetched with the name
     * "BannerImageBean", matching the static block. The 8 passed to the column info and the eight
     * addColumnDetails calls must match the property count there.
     */
    public static BannerImageBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        BannerImageBeanColumnInfo columnInfo = new BannerImageBeanColumnInfo(8, true);
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BannerImageBean");
        // The returned index is stored in the field that the corresponding getter and setter read.
        columnInfo.idIndex = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
        columnInfo.isShowIndex = columnInfo.addColumnDetails("isShow", "isShow", objectSchemaInfo);
        columnInfo.imageUrlIndex = columnInfo.addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
        columnInfo.imagePushUrlIndex = columnInfo.addColumnDetails("imagePushUrl", "imagePushUrl", objectSchemaInfo);
        columnInfo.imageXIndex = columnInfo.addColumnDetails("imageX", "imageX", objectSchemaInfo);
        columnInfo.imageYIndex = columnInfo.addColumnDetails("imageY", "imageY", objectSchemaInfo);
        columnInfo.imageWIndex = columnInfo.addColumnDetails("imageW", "imageW", objectSchemaInfo);
        columnInfo.imageHIndex = columnInfo.addColumnDetails("imageH", "imageH", objectSchemaInfo);
        return columnInfo;
    }

    /**
     * Returns a BannerImageBean owned by realm. An unfrozen managed proxy already in that realm is
     * returned as is; anything else is written as a new row and wrapped in a new proxy. cache
     * links each source to its proxy within one operation, and flags go to the builder.
     */
    @SuppressWarnings("cast")
    public static com.dradanor.orunningplus.bean.BannerImageBean copyOrUpdate(Realm realm, BannerImageBeanColumnInfo columnInfo, com.dradanor.orunningplus.bean.BannerImageBean object, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies and unmanaged objects skip this block and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxyObject = (RealmObjectProxy) object;
            if (proxyObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxyObject.realmGet$proxyState().getRealm$realm();
                // Sources bound to another thread's realm cause an exception, not a copy.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object is already stored here, so no row is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source copied earlier in this operation maps to its existing proxy, keeping one row
        // per source.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dradanor.orunningplus.bean.BannerImageBean) cachedRealmObject;
        } else {
            RealmObjectProxy proxy = cache.get(object);
            if (proxy != null) {
                return (com.dradanor.orunningplus.bean.BannerImageBean) proxy;
            }

            // All eight values are staged in the builder; the row wrapped below is obtained from
            // builder.n() only after that.
            Table table = realm.getTable(com.dradanor.orunningplus.bean.BannerImageBean.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.j(columnInfo.idIndex, object.realmGet$id());
            builder.e(columnInfo.isShowIndex, object.realmGet$isShow());
            // Null URLs are handed to m unchanged.
            builder.m(columnInfo.imageUrlIndex, object.realmGet$imageUrl());
            builder.m(columnInfo.imagePushUrlIndex, object.realmGet$imagePushUrl());
            builder.j(columnInfo.imageXIndex, object.realmGet$imageX());
            builder.j(columnInfo.imageYIndex, object.realmGet$imageY());
            builder.j(columnInfo.imageWIndex, object.realmGet$imageW());
            builder.j(columnInfo.imageHIndex, object.realmGet$imageH());

            UncheckedRow row = builder.n();
            BaseRealm.RealmObjectContext outerContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The constructor needs proxyState, which only realm$injectObjectContext assigns from
            // this context, so set must come before new and clear after. false for
            // acceptDefaultValue keeps model defaults from replacing the copied values.
            outerContext.set(realm, row, realm.getSchema().getColumnInfo(com.dradanor.orunningplus.bean.BannerImageBean.class), false, Collections.<String>emptyList());
            com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy realmObjectCopy = new com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy();
            outerContext.clear();
            // Cached so that later references to the same source return this proxy.
            cache.put(object, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Copies a managed BannerImageBean into a plain instance, recording in cache the smallest
     * depth at which each source has been copied. realmObject must be a RealmObjectProxy, since it
     * is cast to one below.
     */
    public static com.dradanor.orunningplus.bean.BannerImageBean createDetachedCopy(com.dradanor.orunningplus.bean.BannerImageBean realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source gives null.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        com.dradanor.orunningplus.bean.BannerImageBean unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new com.dradanor.orunningplus.bean.BannerImageBean();
            // Reference the Model instance the caller is going to fill with data.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            // Continue with the field values below.
        } else {
            // Reuse the instance currently in the cache if current depth is less than previous update depth.
            if (currentDepth < cachedObject.minDepth) {
                // Example: a source cached at depth 3 and reached again at depth 1 gives 1 < 3, so
                // minDepth becomes 1 and the cached instance is refilled. Reached at depth 3 or
                // deeper, it is returned as is.
                cachedObject.minDepth = currentDepth;
            } else {
                // The object in the cache has all required data. Return the instance.
                return (com.dradanor.orunningplus.bean.BannerImageBean) cachedObject.object;
            }
            unmanagedObject = (com.dradanor.orunningplus.bean.BannerImageBean) cachedObject.object;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Values are copied through the source's getters, so each read checks the source realm;
        // the target is plain, so these are BannerImageBean's own setters.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$isShow(realmObject.realmGet$isShow());
        unmanagedObject.realmSet$imageUrl(realmObject.realmGet$imageUrl());
        unmanagedObject.realmSet$imagePushUrl(realmObject.realmGet$imagePushUrl());
        unmanagedObject.realmSet$imageX(realmObject.realmGet$imageX());
        unmanagedObject.realmSet$imageY(realmObject.realmGet$imageY());
        unmanagedObject.realmSet$imageW(realmObject.realmGet$imageW());
        unmanagedObject.realmSet$imageH(realmObject.realmGet$imageH());

        return unmanagedObject;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first context binds; later calls return here and leave the realm and row
        // unchanged.
        if (proxyState != null) {
            return;
        }
        // Everything the proxy needs comes from BaseRealm.objectContext, so the caller must fill
        // it first, as copyOrUpdate does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (BannerImageBeanColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.dradanor.orunningplus.bean.BannerImageBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Equal only when both proxies refer to the same row: same realm path, frozen state, version
     * ID, table name and row G() value. The eight property values play no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Objects of different classes, including a plain BannerImageBean, never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy aBannerImageBean = (com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBannerImageBean.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Two views of one row at different versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().d().o();
        String otherTableName = aBannerImageBean.proxyState.getRow$realm().d().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().G() != aBannerImageBean.proxyState.getRow$realm().G()) return false;

        return true;
    }

    /**
     * Uses the path, the table name and the row G() value, all of which equals also compares, so
     * equal proxies get equal hashes; frozen state and version ID are not mixed in.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().d().o();
        long rowIndex = proxyState.getRow$realm().G();

        // The 17/31 scheme: a null path and table name leave 17 * 31 * 31 = 16337 before the row
        // value is added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the upper 32 bits into the lower ones before the int cast keeps the high bits in
        // the hash: 0x200000003 folds to 3 ^ 2 = 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
