/*
 * Realm proxy for ListBannerBean that reads and writes each bean property straight to a native row
 * instead of to Java fields. A static block registers the eleven-property schema once, and
 * realm$injectObjectContext binds a new proxy to the realm, row and column info held in the
 * thread's object context. copyOrUpdate turns a plain bean into a new managed row plus proxy,
 * including both link lists. createDetachedCopy does the reverse, producing unmanaged beans down
 * to a depth limit. Both copy paths share a cache map so that an object reached twice maps to a
 * single copy.
 */
package io.realm;

import com.dradanor.orunningplus.bean.BannerImageBean;
import com.dradanor.orunningplus.bean.BannerTextBean;
import com.dradanor.orunningplus.bean.ListBannerBean;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;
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
 * Every property accessor here first checks proxyState.realm.checkIfValid() and then works on
 * proxyState.row, so a proxy is only usable once proxyState has been filled in.
 */
public class com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy extends ListBannerBean implements RealmObjectProxy {

    /**
     * Built once, when the class loads, and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Holds the column keys read from the object context at injection; each accessor looks up its
     * column through one of its fields.
     */
    public b2_2 columnInfo;
    public ProxyState proxyState;
    /**
     * Lazily built wrappers over the row's native lists; once created, each getter returns the
     * same instance from then on.
     */
    public RealmList<String> bannerBackColorList;
    public RealmList<BannerImageBean> bannerImageList;
    public RealmList<BannerTextBean> bannerTextList;

    static {
        // The count of 11 is the nine scalar and string-list properties added below plus the two
        // link lists, bannerImage and bannerText.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("ListBannerBean", 11);
        builder.addProperty("bannerId", RealmFieldType.STRING, false, false);
        builder.addProperty("bannerExpiration", RealmFieldType.INTEGER, false, true);
        builder.addProperty("bannerPageName", RealmFieldType.STRING, false, false);
        builder.addProperty("bannerOrder", RealmFieldType.INTEGER, false, true);
        // A list of strings is registered with its own builder call rather than addProperty.
        builder.addStringListProperty(RealmFieldType.STRING_LIST, "bannerBackColor", false);
        builder.addProperty("bannerBackColorDirection", RealmFieldType.STRING, false, false);
        builder.addProperty("bannerBackWidth", RealmFieldType.INTEGER, false, true);
        builder.addProperty("bannerBackHeight", RealmFieldType.INTEGER, false, true);
        builder.addProperty("bannerPushUrl", RealmFieldType.STRING, false, false);
        // List links are appended straight to the builder's native property array.
        long bannerImagePropertyPtr = Property.nativeCreatePersistedLinkProperty("bannerImage", "",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "BannerImageBean");
        // The new pointer goes into the slot at the current count, and the count then grows by
        // one, so bannerImage lands right after bannerPushUrl, in position 9.
        int bannerImagePosition = builder.persistedPropertyCount;
        long[] propertyPtrs = (long[]) builder.persistedPropertyPtrs;
        propertyPtrs[bannerImagePosition] = bannerImagePropertyPtr;
        builder.persistedPropertyCount = bannerImagePosition + 1;
        // bannerText is appended the same way into the next slot, position 10, which fills all 11
        // slots sized in the constructor call above.
        long bannerTextPropertyPtr = Property.nativeCreatePersistedLinkProperty("bannerText", "",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "BannerTextBean");
        int bannerTextPosition = builder.persistedPropertyCount;
        propertyPtrs[bannerTextPosition] = bannerTextPropertyPtr;
        builder.persistedPropertyCount = bannerTextPosition + 1;
        // build() runs only after both manual appends, so the schema includes the two link lists.
        schemaInfo = builder.build();
    }

    /**
     * Setters check proxyState.underConstruction, and this call ends that phase for the new proxy,
     * so later writes take their normal path.
     */
    public com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed ListBannerBean for object: the same instance when it already lives in this
     * realm file, a cached copy when this pass has already copied it, or else a new row built from
     * its fields. The update and flags arguments are passed on without being read here.
     */
    public static ListBannerBean copyOrUpdate(Realm realm, b2_2 columnInfo, ListBannerBean object, boolean update, HashMap cache, Set flags) {
        // Frozen objects and unmanaged beans skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A managed object from another thread is rejected before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // The same canonical path means the same realm file, so nothing needs copying.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in this copy pass, which
        // keeps shared or repeated objects from being inserted twice.
        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (ListBannerBean) realmObject;
        } else {
            RealmObjectProxy realmObjectCopy = (RealmObjectProxy) cache.get(object);
            if (realmObjectCopy != null) {
                return (ListBannerBean) realmObjectCopy;
            } else {
                // All scalar fields and the string list go into one builder, so a single native
                // call creates the row with them already set.
                Table table = realm.schema.getTable(ListBannerBean.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, object.realmGet$bannerId());
                builder.k(object.realmGet$bannerExpiration(), columnInfo.f);
                builder.addString(columnInfo.g, object.realmGet$bannerPageName());
                builder.addInteger(columnInfo.h, object.realmGet$bannerOrder());
                builder.addListItem(builder.builderPtr, columnInfo.i, object.realmGet$bannerBackColor(), OsObjectBuilder.stringItemCallback);
                builder.addString(columnInfo.j, object.realmGet$bannerBackColorDirection());
                builder.addInteger(columnInfo.k, object.realmGet$bannerBackWidth());
                builder.addInteger(columnInfo.l, object.realmGet$bannerBackHeight());
                builder.addString(columnInfo.m, object.realmGet$bannerPushUrl());
                // The link lists are not in the builder; they are filled in below through the new
                // proxy's own lists.
                UncheckedRow row = builder.createNewObject();
                // The context must be set before the proxy is constructed, because
                // realm$injectObjectContext reads realm, row and column info from it. It is
                // cleared right after, so no later construction picks up this row.
                objectContext.set(realm, row, realm.schema.getColumnInfo(ListBannerBean.class), false, Collections.<String> emptyList());
                com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy realmObjectProxy = new com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy();
                objectContext.clear();
                // The cache entry is stored before the link lists are walked, so a child that
                // leads back to this bean resolves to this proxy instead of starting another copy.
                cache.put(object, realmObjectProxy);
                RealmList<BannerImageBean> bannerImageList = object.realmGet$bannerImage();
                // A null source list leaves the new row's list untouched; a non-null one replaces
                // it completely.
                if (bannerImageList != null) {
                    RealmList<BannerImageBean> bannerImageRealmList = realmObjectProxy.realmGet$bannerImage();
                    // The managed list is cleared before items are appended, so the result holds
                    // exactly the source items, in the same order.
                    bannerImageRealmList.clear();
                    for (int i = 0; i < bannerImageList.size(); i++) {
                        BannerImageBean bannerImageItem = bannerImageList.get(i);
                        // Items already copied in this pass are reused from the cache; any other
                        // item is handed to the BannerImageBean proxy, which receives the same
                        // realm, cache and flags.
                        BannerImageBean cachebannerImage = (BannerImageBean) cache.get(bannerImageItem);
                        if (cachebannerImage != null) {
                            bannerImageRealmList.add(cachebannerImage);
                        } else {
                            bannerImageRealmList.add(com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy.e(realm, (a1_2) realm.schema.getColumnInfo(BannerImageBean.class), bannerImageItem, cache, flags));
                        }
                    }
                }
                // bannerText follows the same steps as bannerImage, using the BannerTextBean proxy
                // for items not found in the cache.
                RealmList<BannerTextBean> bannerTextList = object.realmGet$bannerText();
                if (bannerTextList != null) {
                    RealmList<BannerTextBean> bannerTextRealmList = realmObjectProxy.realmGet$bannerText();
                    bannerTextRealmList.clear();
                    for (int i = 0; i < bannerTextList.size(); i++) {
                        BannerTextBean bannerTextItem = bannerTextList.get(i);
                        BannerTextBean cachebannerText = (BannerTextBean) cache.get(bannerTextItem);
                        if (cachebannerText != null) {
                            bannerTextRealmList.add(cachebannerText);
                        } else {
                            bannerTextRealmList.add(com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy.e(realm, (b1_2) realm.schema.getColumnInfo(BannerTextBean.class), bannerTextItem, cache, flags));
                        }
                    }
                }
                return realmObjectProxy;
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed bean, filling link lists down to a depth limit.
     * Returns null for a null input. The cache maps each managed object to its copy and the
     * shallowest depth at which it was filled.
     */
    public static ListBannerBean createDetachedCopy(ListBannerBean realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // The cache holds CacheData records here, unlike the plain proxies stored by copyOrUpdate,
        // so the two methods cannot share one map.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ListBannerBean unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ListBannerBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // An object already filled at this depth or shallower is returned as is. For example,
            // one first copied at depth 1 and met again at depth 3 is simply reused.
            if (currentDepth >= cachedObject.minDepth) {
                return (ListBannerBean)cachedObject.object;
            }
            // An object met again at a shallower depth, such as depth 1 after depth 3, is filled
            // again in the same instance. Its children are then copied one level deeper than
            // before, and minDepth records the new depth.
            unmanagedObject = (ListBannerBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
        unmanagedObject.realmSet$bannerId(realmObject.realmGet$bannerId());
        unmanagedObject.realmSet$bannerExpiration(realmObject.realmGet$bannerExpiration());
        unmanagedObject.realmSet$bannerPageName(realmObject.realmGet$bannerPageName());
        unmanagedObject.realmSet$bannerOrder(realmObject.realmGet$bannerOrder());
        // The string list goes into a fresh unmanaged RealmList, so the copy does not share the
        // managed list.
        unmanagedObject.realmSet$bannerBackColor(new RealmList<String>());
        unmanagedObject.realmGet$bannerBackColor().addAll(realmObject.realmGet$bannerBackColor());
        unmanagedObject.realmSet$bannerBackColorDirection(realmObject.realmGet$bannerBackColorDirection());
        unmanagedObject.realmSet$bannerBackWidth(realmObject.realmGet$bannerBackWidth());
        unmanagedObject.realmSet$bannerBackHeight(realmObject.realmGet$bannerBackHeight());
        unmanagedObject.realmSet$bannerPushUrl(realmObject.realmGet$bannerPushUrl());
        // At the depth limit, link lists are set to null instead of being followed.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.realmSet$bannerImage(null);
        } else {
            RealmList<BannerImageBean> managedbannerImageList = realmObject.realmGet$bannerImage();
            RealmList<BannerImageBean> unmanagedbannerImageList = new RealmList<BannerImageBean>();
            unmanagedObject.realmSet$bannerImage(unmanagedbannerImageList);
            // Children are copied one level deeper and share the cache, so an object that appears
            // in several lists yields one unmanaged instance.
            int nextDepth = currentDepth + 1;
            int size = managedbannerImageList.size();
            for (int i = 0; i < size; i++) {
                BannerImageBean item = com_dradanor_orunningplus_bean_BannerImageBeanRealmProxy.g(managedbannerImageList.get(i), nextDepth, cache);
                unmanagedbannerImageList.add(item);
            }
        }
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedObject.realmSet$bannerText(null);
        } else {
            RealmList<BannerTextBean> managedbannerTextList = realmObject.realmGet$bannerText();
            RealmList<BannerTextBean> unmanagedbannerTextList = new RealmList<BannerTextBean>();
            unmanagedObject.realmSet$bannerText(unmanagedbannerTextList);
            int nextDepth = currentDepth + 1;
            int size = managedbannerTextList.size();
            for (int i = 0; i < size; i++) {
                BannerTextBean item = com_dradanor_orunningplus_bean_BannerTextBeanRealmProxy.g(managedbannerTextList.get(i), nextDepth, cache);
                unmanagedbannerTextList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public final ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Fills proxyState from the thread's current object context, which copyOrUpdate sets just
     * before constructing a proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        // A proxy that already has a state keeps it, so a repeated call changes nothing.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (b2_2) context.columnInfo;
        this.proxyState = new ProxyState<ListBannerBean>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // These two flags decide whether setters called during construction write at all and which
        // list properties they skip.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Two proxies are equal only if they point to the same row: the same realm file, the same
     * frozen state, the same version, the same table and the same object key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy aListBannerBean = (com_dradanor_orunningplus_bean_ListBannerBeanRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aListBannerBean.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of one row are not equal, and neither are two frozen views
        // taken at different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aListBannerBean.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getObjectKey() == aListBannerBean.proxyState.row.getObjectKey();

    }

    /**
     * Mixes the realm path, table name and object key with the usual 17 and 31 factors. Version
     * and frozen state are left out, so two equal proxies always get the same hash.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 4294967297 (2^32 + 1) XORed with its
        // upper half, 1, gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * String getters return whatever the row holds, including null.
     */
    @Override
    @SuppressWarnings("cast")
    public final String realmGet$bannerId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.e);
    }

    /**
     * Under construction, the write is dropped unless default values are accepted; otherwise it
     * goes through the row's table by object key. After construction, null clears the column and
     * any other value is written as a string.
     */
    @Override
    public final void realmSet$bannerId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.e, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.e, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.e);
        } else {
            proxyState.row.setString(columnInfo.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final long realmGet$bannerExpiration() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(columnInfo.f);
    }

    /**
     * Long and int fields follow the same construction rule as strings. They have no null branch
     * because the values are primitives.
     */
    @Override
    public final void realmSet$bannerExpiration(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().D(columnInfo.f, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$bannerPageName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.g);
    }

    @Override
    public final void realmSet$bannerPageName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.g, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.g, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.g);
        } else {
            proxyState.row.setString(columnInfo.g, value);
        }
    }

    /**
     * The column is read as a long and cast down to int, so only the low 32 bits reach the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public final int realmGet$bannerOrder() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.h);
    }

    @Override
    public final void realmSet$bannerOrder(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().D(columnInfo.h, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.h, value);
    }

    /**
     * Lazily wraps the row's native string list on the first call, and later calls return that
     * cached wrapper.
     */
    @Override
    @SuppressWarnings("cast")
    public final RealmList<String> realmGet$bannerBackColor() {
        proxyState.realm.checkIfValid();
        if (bannerBackColorList != null) {
            return bannerBackColorList;
        } else {
            OsList osList = proxyState.row.getValueList(columnInfo.i, RealmFieldType.STRING_LIST);
            bannerBackColorList = new RealmList<String>(java.lang.String.class, osList, proxyState.realm);
            return bannerBackColorList;
        }
    }

    /**
     * Replaces the whole string list. A null value leaves the list empty, and null entries are
     * stored as null elements.
     */
    @Override
    public final void realmSet$bannerBackColor(RealmList<String> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // During construction, excluded fields are not written. Otherwise construction and
            // normal use fall through to the same code, unlike the scalar setters.
            if (proxyState.excludeFields.contains("bannerBackColor")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getValueList(columnInfo.i, RealmFieldType.STRING_LIST);
        // All existing entries go first, so the list ends up holding exactly the new values.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$bannerBackColorDirection() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.j);
    }

    @Override
    public final void realmSet$bannerBackColorDirection(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.j, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.j, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.j);
        } else {
            proxyState.row.setString(columnInfo.j, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$bannerBackWidth() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.k);
    }

    @Override
    public final void realmSet$bannerBackWidth(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().D(columnInfo.k, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final int realmGet$bannerBackHeight() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.l);
    }

    @Override
    public final void realmSet$bannerBackHeight(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().D(columnInfo.l, row.getObjectKey(), value);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.l, value);
    }

    @Override
    @SuppressWarnings("cast")
    public final String realmGet$bannerPushUrl() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.m);
    }

    @Override
    public final void realmSet$bannerPushUrl(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().E(columnInfo.m, row.getObjectKey());
            } else {
                row.getTable().F(columnInfo.m, row.getObjectKey(), value);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.m);
        } else {
            proxyState.row.setString(columnInfo.m, value);
        }
    }

    /**
     * Wraps the row's link list on the first call; the same RealmList instance is returned on
     * later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public final RealmList<BannerImageBean> realmGet$bannerImage() {
        proxyState.realm.checkIfValid();
        if (bannerImageList != null) {
            return bannerImageList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.n);
            bannerImageList = new RealmList<BannerImageBean>(BannerImageBean.class, osList, proxyState.realm);
            return bannerImageList;
        }
    }

    /**
     * Replaces the bannerImage links with the objects in value. A null value empties the list, and
     * during construction an unmanaged list is first turned into managed items.
     */
    @Override
    public final void realmSet$bannerImage(RealmList<BannerImageBean> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("bannerImage")) {
                return;
            }
            // Items in an unmanaged list are handled one by one: null or already managed items are
            // kept, and any other item is passed to realm.o and its result used instead.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<BannerImageBean> original = value;
                value = new RealmList<BannerImageBean>();
                for (BannerImageBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        BannerImageBean realmItem = (BannerImageBean) realm.o(item);
                        value.add(realmItem);
                    }
                }
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.n);
        // When the sizes match, each slot is overwritten in place; for example, a new list of 3
        // over an old list of 3 sets rows 0 to 2. Any other size, such as 2 over 3, clears the
        // list and then appends each item.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BannerImageBean linkedObject = value.get(i);
                // Each linked object is checked before its object key is read, because only a
                // proxy has a row to link to.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BannerImageBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    /**
     * Same lazy caching as bannerImage, over the bannerText link column.
     */
    @Override
    @SuppressWarnings("cast")
    public final RealmList<BannerTextBean> realmGet$bannerText() {
        proxyState.realm.checkIfValid();
        if (bannerTextList != null) {
            return bannerTextList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.o);
            bannerTextList = new RealmList<BannerTextBean>(BannerTextBean.class, osList, proxyState.realm);
            return bannerTextList;
        }
    }

    /**
     * Same steps as realmSet$bannerImage, applied to the bannerText links: excluded or rejected
     * writes during construction, managed conversion of unmanaged items, then an in-place
     * overwrite or a full rebuild.
     */
    @Override
    public final void realmSet$bannerText(RealmList<BannerTextBean> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("bannerText")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<BannerTextBean> original = value;
                value = new RealmList<BannerTextBean>();
                for (BannerTextBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        BannerTextBean realmItem = (BannerTextBean) realm.o(item);
                        value.add(realmItem);
                    }
                }
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.o);
        // Equal sizes reuse the existing slots; otherwise the list is rebuilt from empty, and a
        // null value leaves it empty.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BannerTextBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BannerTextBean linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

}
