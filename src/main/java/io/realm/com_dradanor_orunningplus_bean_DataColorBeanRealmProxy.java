/*
 * Stores the theme-colour settings of DataColorBean as rows of a "DataColorBean" database table:
 * fifteen string columns, one list of strings and one integer. The static block declares the table
 * layout this class expects, createColumnInfo resolves a column key for each property, and every
 * getter and setter then reads or writes the current row through proxyState using those keys.
 * realm$injectObjectContext must fill proxyState and columnInfo from the thread-local object
 * context before any accessor is used. copyOrUpdate writes an unmanaged bean as a new row, copy
 * turns a managed one back into a detached bean, and equals and hashCode identify a proxy by
 * database file, table and object key.
 */
package io.realm;

import com.dradanor.orunningplus.bean.DataColorBean;

import io.realm.internal.OsList;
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
 * Managed subclass of DataColorBean. Each overridden realmGet$ or realmSet$ method reads or writes
 * the backing row instead of calling the superclass, so for a proxy the values live in the
 * database rather than in DataColorBean's own fields.
 */
public class com_dradanor_orunningplus_bean_DataColorBeanRealmProxy extends DataColorBean
implements RealmObjectProxy {

    /**
     * Built once in the static block and shared by every instance; it describes the table layout
     * this class expects to find.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys resolved by createColumnInfo. Every accessor passes one of these keys to the
     * row, so they must belong to the same table as the row in proxyState.
     */
    public DataColorBeanColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags. It stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<DataColorBean> proxyState;
    /**
     * Lazily created wrapper for the list column, kept so that repeated getter calls return the
     * same RealmList instance.
     */
    public RealmList<String> backGroundColorListsRealmList;

    // Schema of the "DataColorBean" table with its 17 persisted properties
    static {
        // Properties are added in the same order in which createColumnInfo later resolves their
        // column keys.
        ObjectSchemaBuilder builder = new ObjectSchemaBuilder("DataColorBean", 17);
        RealmFieldType type = RealmFieldType.STRING;
        builder.addProperty("imagePath", type, false, false);
        builder.addProperty("themeName", type, false, false);
        builder.addProperty("imageName", type, false, false);
        builder.addProperty("navBackColor", type, false, false);
        builder.addProperty("navTextColor", type, false, false);
        builder.addProperty("navImageColor", type, false, false);
        builder.addProperty("changeImageColor", type, false, false);
        builder.addProperty("lightWhiteBackColor", type, false, false);
        // This is the only list column. It holds many strings rather than a single value, so it is
        // declared with addListProperty instead of addProperty.
        builder.addListProperty(RealmFieldType.STRING_LIST, "backGroundColorLists", false);
        builder.addProperty("grayTextColor", type, false, false);
        builder.addProperty("globalTextColor", type, false, false);
        builder.addProperty("homeCellBackColor", type, false, false);
        builder.addProperty("mainColor", type, false, false);
        builder.addProperty("tabbarBackgroundColor", type, false, false);
        builder.addProperty("tabbarSelectColor", type, false, false);
        builder.addProperty("tabbarUnselectColor", type, false, false);
        // This is the only non-string column. Unlike the string properties it passes true as its
        // last flag, and the accessors read and write it as a long.
        builder.addProperty("migrated", RealmFieldType.INTEGER, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public com_dradanor_orunningplus_bean_DataColorBeanRealmProxy() {
        // The DataColorBean superclass constructor and its field initializers have already run at
        // this point, so any setter calls they made took the under-construction branch. After this
        // line every setter writes through the normal path.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early keeps an already injected proxy from being rebound to whatever row the
        // thread-local context holds now.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and is filled by the code that creates the proxy;
        // copyOrUpdate, for example, sets it just before calling the constructor.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (DataColorBeanColumnInfo) realmObjectContext.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = realmObjectContext.realm;
        proxyState.row = realmObjectContext.row;
        // Decides whether setter calls made during construction are written (true) or dropped
        // (false). copyOrUpdate passes false, so initializer values cannot overwrite the data it
        // has just copied into the row.
        proxyState.acceptDefaultValue = realmObjectContext.acceptDefaultValue;
        // Names of fields whose construction-time writes are skipped. Of the setters here, only
        // the list setter consults it.
        proxyState.excludeFields = realmObjectContext.excludeFields;
    }
    /**
     * copyOrUpdate and copy use this to reach another object's realm and row.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
    @Override
    public final String realmGet$imagePath() {
        // Throws if the realm is closed or used from a thread that does not own it, so a stale
        // proxy fails here instead of reading the row.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imagePathColKey);
    }

    @Override
    public final void realmSet$imagePath(String value) {
        // On the normal path, once construction has finished, the value goes straight to the row
        // after the validity check.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            // A null value clears the column with setNull instead of being passed to setString.
            if (value == null) {
                proxyState.row.setNull(columnInfo.imagePathColKey);
            } else {
                proxyState.row.setString(columnInfo.imagePathColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                // Writes through the table, addressed by the row's object key, and skips the
                // validity check that the normal path performs.
                row.getTable().setNull(columnInfo.imagePathColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.imagePathColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$themeName() {
        // Each call reads the row again. No string value is held in this proxy, unlike the list
        // wrapper.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.themeNameColKey);
    }

    @Override
    public final void realmSet$themeName(String value) {
        // This setter uses the same three-way choice as realmSet$imagePath: a direct row write, a
        // construction-time table write, or no write at all.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.themeNameColKey);
            } else {
                proxyState.row.setString(columnInfo.themeNameColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.themeNameColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.themeNameColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$imageName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imageNameColKey);
    }

    @Override
    public final void realmSet$imageName(String value) {
        // The null handling here matches the other string setters: null becomes setNull and any
        // other value becomes setString.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.imageNameColKey);
            } else {
                proxyState.row.setString(columnInfo.imageNameColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.imageNameColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.imageNameColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$navBackColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.navBackColorColKey);
    }

    @Override
    public final void realmSet$navBackColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.navBackColorColKey);
            } else {
                proxyState.row.setString(columnInfo.navBackColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.navBackColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.navBackColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$navTextColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.navTextColorColKey);
    }

    @Override
    public final void realmSet$navTextColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.navTextColorColKey);
            } else {
                proxyState.row.setString(columnInfo.navTextColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.navTextColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.navTextColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$navImageColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.navImageColorColKey);
    }

    @Override
    public final void realmSet$navImageColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.navImageColorColKey);
            } else {
                proxyState.row.setString(columnInfo.navImageColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.navImageColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.navImageColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$changeImageColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.changeImageColorColKey);
    }

    @Override
    public final void realmSet$changeImageColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.changeImageColorColKey);
            } else {
                proxyState.row.setString(columnInfo.changeImageColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.changeImageColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.changeImageColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$lightWhiteBackColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lightWhiteBackColorColKey);
    }

    @Override
    public final void realmSet$lightWhiteBackColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.lightWhiteBackColorColKey);
            } else {
                proxyState.row.setString(columnInfo.lightWhiteBackColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lightWhiteBackColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.lightWhiteBackColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final RealmList<String> realmGet$backGroundColorLists() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (backGroundColorListsRealmList != null) {
            return backGroundColorListsRealmList;
        } else {
            // Fetches the native list for this column. The STRING_LIST type must match the type
            // declared in the static block.
            OsList osList = proxyState.row.getValueList(columnInfo.backGroundColorListsColKey, RealmFieldType.STRING_LIST);
            backGroundColorListsRealmList = new RealmList<String>(String.class, osList, proxyState.realm);
            return backGroundColorListsRealmList;
        }
    }

    @Override
    public final void realmSet$backGroundColorLists(RealmList<String> value) {
        // During construction the list is written only when defaults are accepted and the field
        // name is not in excludeFields; failing either condition is enough to drop the value.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("backGroundColorLists")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        // The native list is fetched fresh from the row rather than taken from the cached wrapper,
        // so the write works even if the getter has never been called.
        OsList osList = proxyState.row.getValueList(columnInfo.backGroundColorListsColKey, RealmFieldType.STRING_LIST);
        // The old contents are always removed first, so the call replaces the list instead of
        // appending to it; for example, setting ["a"] on a list holding ["x", "y"] leaves just
        // ["a"].
        osList.removeAll();
        // A null argument therefore leaves the stored list empty rather than null.
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            // Null elements are kept as null entries, so ["a", null] stores two items.
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString((String) linkedObject);
            }
        }
    }

    @Override
    public final String realmGet$grayTextColor() {
        // The getters for the remaining string columns follow the same pattern as
        // realmGet$imagePath: a validity check, then a direct row read by column key.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.grayTextColorColKey);
    }

    @Override
    public final void realmSet$grayTextColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.grayTextColorColKey);
            } else {
                proxyState.row.setString(columnInfo.grayTextColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.grayTextColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.grayTextColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$globalTextColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.globalTextColorColKey);
    }

    @Override
    public final void realmSet$globalTextColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.globalTextColorColKey);
            } else {
                proxyState.row.setString(columnInfo.globalTextColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.globalTextColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.globalTextColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$homeCellBackColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.homeCellBackColorColKey);
    }

    @Override
    public final void realmSet$homeCellBackColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.homeCellBackColorColKey);
            } else {
                proxyState.row.setString(columnInfo.homeCellBackColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.homeCellBackColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.homeCellBackColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$mainColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mainColorColKey);
    }

    /**
     * Like every string setter, this writes through the row directly, so outside construction it
     * changes the stored value at once.
     */
    @Override
    public final void realmSet$mainColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.mainColorColKey);
            } else {
                proxyState.row.setString(columnInfo.mainColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mainColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.mainColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$tabbarBackgroundColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tabbarBackgroundColorColKey);
    }

    @Override
    public final void realmSet$tabbarBackgroundColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.tabbarBackgroundColorColKey);
            } else {
                proxyState.row.setString(columnInfo.tabbarBackgroundColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.tabbarBackgroundColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.tabbarBackgroundColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$tabbarSelectColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tabbarSelectColorColKey);
    }

    @Override
    public final void realmSet$tabbarSelectColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.tabbarSelectColorColKey);
            } else {
                proxyState.row.setString(columnInfo.tabbarSelectColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.tabbarSelectColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.tabbarSelectColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final String realmGet$tabbarUnselectColor() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tabbarUnselectColorColKey);
    }

    @Override
    public final void realmSet$tabbarUnselectColor(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.tabbarUnselectColorColKey);
            } else {
                proxyState.row.setString(columnInfo.tabbarUnselectColorColKey, value);
            }
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.tabbarUnselectColorColKey, row.getObjectKey());
            } else {
                row.getTable().setString(columnInfo.tabbarUnselectColorColKey, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public final int realmGet$migrated() {
        proxyState.realm.checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits; a stored 4294967297
        // (2^32 + 1) reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.migratedColKey);
    }

    @Override
    public final void realmSet$migrated(int value) {
        // This follows the string setters but has no null branch, because an int can never be
        // null.
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.migratedColKey, value);
        } else if (proxyState.acceptDefaultValue) {
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.migratedColKey, row.getObjectKey(), value);
        }
    }

    /**
     * Looks up the live schema of "DataColorBean" and records the column key of each of the 17
     * properties. The getters and setters read these keys through columnInfo.
     */
    public static DataColorBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DataColorBean");
        // The count 17 matches the number of properties declared in the static block.
        DataColorBeanColumnInfo columnInfo = new DataColorBeanColumnInfo(17, true);

        // Both names are the same because each Java field name equals its column name in the
        // table.
        columnInfo.imagePathColKey = columnInfo.addColumnDetails("imagePath", "imagePath", objectSchemaInfo);
        columnInfo.themeNameColKey = columnInfo.addColumnDetails("themeName", "themeName", objectSchemaInfo);
        columnInfo.imageNameColKey = columnInfo.addColumnDetails("imageName", "imageName", objectSchemaInfo);
        columnInfo.navBackColorColKey = columnInfo.addColumnDetails("navBackColor", "navBackColor", objectSchemaInfo);
        columnInfo.navTextColorColKey = columnInfo.addColumnDetails("navTextColor", "navTextColor", objectSchemaInfo);
        columnInfo.navImageColorColKey = columnInfo.addColumnDetails("navImageColor", "navImageColor", objectSchemaInfo);
        columnInfo.changeImageColorColKey = columnInfo.addColumnDetails("changeImageColor", "changeImageColor", objectSchemaInfo);
        columnInfo.lightWhiteBackColorColKey = columnInfo.addColumnDetails("lightWhiteBackColor", "lightWhiteBackColor", objectSchemaInfo);
        columnInfo.backGroundColorListsColKey = columnInfo.addColumnDetails("backGroundColorLists", "backGroundColorLists", objectSchemaInfo);
        columnInfo.grayTextColorColKey = columnInfo.addColumnDetails("grayTextColor", "grayTextColor", objectSchemaInfo);
        columnInfo.globalTextColorColKey = columnInfo.addColumnDetails("globalTextColor", "globalTextColor", objectSchemaInfo);
        columnInfo.homeCellBackColorColKey = columnInfo.addColumnDetails("homeCellBackColor", "homeCellBackColor", objectSchemaInfo);
        columnInfo.mainColorColKey = columnInfo.addColumnDetails("mainColor", "mainColor", objectSchemaInfo);
        columnInfo.tabbarBackgroundColorColKey = columnInfo.addColumnDetails("tabbarBackgroundColor", "tabbarBackgroundColor", objectSchemaInfo);
        columnInfo.tabbarSelectColorColKey = columnInfo.addColumnDetails("tabbarSelectColor", "tabbarSelectColor", objectSchemaInfo);
        columnInfo.tabbarUnselectColorColKey = columnInfo.addColumnDetails("tabbarUnselectColor", "tabbarUnselectColor", objectSchemaInfo);
        columnInfo.migratedColKey = columnInfo.addColumnDetails("migrated", "migrated", objectSchemaInfo);

        return columnInfo;
    }

    /**
     * Returns a managed DataColorBean for the given object. Live proxies from the same database
     * file are returned unchanged; anything else is written as a new row. No primary key is looked
     * up, so every uncached call inserts a row rather than updating one.
     */
    public static DataColorBean copyOrUpdate(Realm realm, DataColorBeanColumnInfo columnInfo, DataColorBean object, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies and unmanaged beans skip this branch and fall through to the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A managed object can only be reused on the thread that owns its realm, so a
                // proxy from another thread is rejected rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching canonical file path means the object already lives in this database,
                // so it is returned without a copy. A proxy from a different file falls through
                // and is inserted as a new row.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }

        }

        ThreadLocal<BaseRealm.RealmObjectContext> rc = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext realmObjectContext = rc.get();
        // The cache maps source objects to proxies already created with it. If callers pass the
        // same cache for repeated calls, an object seen twice yields one row rather than two.
        RealmObjectProxy cached = cache.get(object);

        if (cached != null) {
            return (DataColorBean) cached;
        }

        DataColorBean realmObject = null;
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            realmObject = (DataColorBean) cachedProxy;
        } else {
                Table table = realm.schema.getTable(DataColorBean.class);
                // The builder collects every column value and writes them all in one step, using
                // the given import flags, when createNewObject is called.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.addString(columnInfo.imagePathColKey, object.realmGet$imagePath());
                builder.addString(columnInfo.themeNameColKey, object.realmGet$themeName());
                builder.addString(columnInfo.imageNameColKey, object.realmGet$imageName());
                builder.addString(columnInfo.navBackColorColKey, object.realmGet$navBackColor());
                builder.addString(columnInfo.navTextColorColKey, object.realmGet$navTextColor());
                builder.addString(columnInfo.navImageColorColKey, object.realmGet$navImageColor());
                builder.addString(columnInfo.changeImageColorColKey, object.realmGet$changeImageColor());
                builder.addString(columnInfo.lightWhiteBackColorColKey, object.realmGet$lightWhiteBackColor());
                // The list goes in with a string item callback, so each element is appended to the
                // new row's list column.
                builder.addListItem(builder.builderPtr, columnInfo.backGroundColorListsColKey, object.realmGet$backGroundColorLists(), OsObjectBuilder.stringItemCallback);
                builder.addString(columnInfo.grayTextColorColKey, object.realmGet$grayTextColor());
                builder.addString(columnInfo.globalTextColorColKey, object.realmGet$globalTextColor());
                builder.addString(columnInfo.homeCellBackColorColKey, object.realmGet$homeCellBackColor());
                builder.addString(columnInfo.mainColorColKey, object.realmGet$mainColor());
                builder.addString(columnInfo.tabbarBackgroundColorColKey, object.realmGet$tabbarBackgroundColor());
                builder.addString(columnInfo.tabbarSelectColorColKey, object.realmGet$tabbarSelectColor());
                builder.addString(columnInfo.tabbarUnselectColorColKey, object.realmGet$tabbarUnselectColor());
                builder.addInteger(columnInfo.migratedColKey, object.realmGet$migrated());

                // The row exists from here on, and the proxy constructed next is attached to it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext objectContext = rc.get();
                // While the proxy is constructed, the thread-local context must hold the new row,
                // its column keys, false for acceptDefaultValue and no excluded fields. That way
                // realm$injectObjectContext binds the proxy to this row and DataColorBean's
                // initializers cannot overwrite the copied values.
                objectContext.set(realm, row, realm.schema.getColumnInfo(DataColorBean.class), false, Collections.emptyList());
                realmObject = new com_dradanor_orunningplus_bean_DataColorBeanRealmProxy();
                // Cleared right after construction so that a later proxy on this thread cannot
                // pick up this row.
                objectContext.clear();

                // Recorded so that later lookups in the same cache return this proxy instead of
                // inserting again.
                cache.put(object, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Builds an unmanaged DataColorBean holding a snapshot of a managed object's values. newObject
     * must be a proxy, because it is cast to RealmObjectProxy to reach its realm.
     */
    public static DataColorBean copy(DataColorBean newObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(newObject);
        DataColorBean standaloneObject;
        // On the first visit a fresh bean is registered at depth 0 before its fields are filled,
        // so later lookups in the same cache find it.
        if (cachedData == null) {
            standaloneObject = new DataColorBean();
            cache.put(newObject, new RealmObjectProxy.CacheData<RealmModel>(0, standaloneObject));
        } else {
            // An entry already at depth 0 was copied completely and is returned as it is; for
            // example, a second call for the same object with the same cache returns the first
            // copy unchanged.
            if (cachedData.minDepth <= 0) {
                return (DataColorBean) cachedData.object;
            }
            // An entry recorded at a deeper level is reused but refilled below, and its depth is
            // lowered to 0 so it is not refilled again.
            standaloneObject = (DataColorBean) cachedData.object;
            cachedData.minDepth = 0;
        }
        Realm realm = (Realm) ((RealmObjectProxy) newObject).realmGet$proxyState().realm;
        standaloneObject.realmSet$imagePath(newObject.realmGet$imagePath());
        standaloneObject.realmSet$themeName(newObject.realmGet$themeName());
        standaloneObject.realmSet$imageName(newObject.realmGet$imageName());
        standaloneObject.realmSet$navBackColor(newObject.realmGet$navBackColor());
        standaloneObject.realmSet$navTextColor(newObject.realmGet$navTextColor());
        standaloneObject.realmSet$navImageColor(newObject.realmGet$navImageColor());
        standaloneObject.realmSet$changeImageColor(newObject.realmGet$changeImageColor());
        standaloneObject.realmSet$lightWhiteBackColor(newObject.realmGet$lightWhiteBackColor());
        // A new unmanaged RealmList is set first and the managed values are copied into it, so the
        // detached bean does not share the database-backed list.
        standaloneObject.realmSet$backGroundColorLists(new RealmList<String>());
        standaloneObject.realmGet$backGroundColorLists().addAll(newObject.realmGet$backGroundColorLists());
        standaloneObject.realmSet$grayTextColor(newObject.realmGet$grayTextColor());
        standaloneObject.realmSet$globalTextColor(newObject.realmGet$globalTextColor());
        standaloneObject.realmSet$homeCellBackColor(newObject.realmGet$homeCellBackColor());
        standaloneObject.realmSet$mainColor(newObject.realmGet$mainColor());
        standaloneObject.realmSet$tabbarBackgroundColor(newObject.realmGet$tabbarBackgroundColor());
        standaloneObject.realmSet$tabbarSelectColor(newObject.realmGet$tabbarSelectColor());
        standaloneObject.realmSet$tabbarUnselectColor(newObject.realmGet$tabbarUnselectColor());
        standaloneObject.realmSet$migrated(newObject.realmGet$migrated());
        return standaloneObject;
    }

    /**
     * Two proxies are equal only when they point at the same object key, in the same table, of the
     * same database file, with the same frozen state and the same version. For example, one row
     * read from a frozen snapshot and from the live realm compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class can compare equal, so an unmanaged DataColorBean never equals
        // a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_dradanor_orunningplus_bean_DataColorBeanRealmProxy aDataColorBean = (com_dradanor_orunningplus_bean_DataColorBeanRealmProxy)o;

        BaseRealm currentRealm = proxyState.realm;
        BaseRealm otherRealm = aDataColorBean.proxyState.realm;
        String path = currentRealm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies of one row opened at different versions are treated as different objects.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aDataColorBean.proxyState.row.getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key identifies the row within the table, and is compared only after path,
        // frozen state, version and table name all match.
        if (proxyState.row.getObjectKey() != aDataColorBean.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines file path, table name and object key with the usual 17 and 31 multipliers. Frozen
     * state and version are left out, which keeps equal proxies at equal hashes, since equals
     * requires all three of these inputs to match.
     */
    @Override
    public final int hashCode() {
        BaseRealm realm = proxyState.realm;
        String realmName = realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its upper and lower halves, as Long.hashCode
        // does; key 5 gives 5, and key 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
