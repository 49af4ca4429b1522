/*
 * Binds the ContactBean model to a stored row of six string columns: contactName, contactPhone,
 * contactPhoto, lastName, firstName and reserve. The static block declares the expected schema,
 * createColumnInfo resolves the column indexes into a k1_2 holder, and the realmGet$/realmSet$
 * accessors read and write the bound row through proxyState. copyOrUpdate has no update parameter
 * and inserts a new row for any object that is neither cached nor already in a realm at the same
 * path; createDetachedCopy fills a plain ContactBean from a stored one. Column info and the row
 * binding come from the thread-local BaseRealm.j context, which copyOrUpdate sets with
 * newContext.b(...) just before constructing a proxy.
 */
package io.realm;

import com.dradanor.orunningplus.bean.ContactBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_ContactBeanRealmProxy extends ContactBean
    implements RealmObjectProxy {

  /**
   * Expected ContactBean schema, with both flags false on every one of its six properties.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Indexes of the six string columns, filled in d() and used by every accessor.
   */
  public k1_2 columnInfo;
  public ProxyState proxyState;

  static {
    ObjectSchemaBuilder builder;
    // The 6 matches the six properties added below.
    builder = new ObjectSchemaBuilder("ContactBean", 6);
    builder.addPersistedProperty("contactName", RealmFieldType.STRING, false, false);
    builder.addPersistedProperty("contactPhone", RealmFieldType.STRING, false, false);
    builder.addPersistedProperty("contactPhoto", RealmFieldType.STRING, false, false);
    builder.addPersistedProperty("lastName", RealmFieldType.STRING, false, false);
    builder.addPersistedProperty("firstName", RealmFieldType.STRING, false, false);
    builder.addPersistedProperty("reserve", RealmFieldType.STRING, false, false);
    expectedObjectSchemaInfo = builder.build();
  }

  public com_dradanor_orunningplus_bean_ContactBeanRealmProxy() {
    proxyState.c();
  }

  @Override
  public final ProxyState b() {
    return proxyState;
  }

  @Override
  public final void d() {
    if (proxyState != null) {
      return;
    }
    final d context = (d) BaseRealm.j.get();
    this.columnInfo = (k1_2) context.c;
    proxyState = new ProxyState(this);

    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public final String realmGet$contactName() {
    proxyState.e.c();
    return proxyState.c.B(columnInfo.contactNameIndex);
  }

  @Override
  public final void realmSet$contactName(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.d().E(columnInfo.contactNameIndex, row.G());
        return;
      }
      row.d().F(columnInfo.contactNameIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    if (value == null) {
      proxyState.c.j(columnInfo.contactNameIndex);
      return;
    }
    proxyState.c.b(columnInfo.contactNameIndex, value);
  }

  @Override
  public final String realmGet$contactPhone() {
    proxyState.e.c();
    return proxyState.c.B(columnInfo.contactPhoneIndex);
  }

  @Override
  public final void realmSet$contactPhone(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.d().E(columnInfo.contactPhoneIndex, row.G());
        return;
      }
      row.d().F(columnInfo.contactPhoneIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    if (value == null) {
      proxyState.c.j(columnInfo.contactPhoneIndex);
      return;
    }
    proxyState.c.b(columnInfo.contactPhoneIndex, value);
  }

  @Override
  public final String realmGet$contactPhoto() {
    proxyState.e.c();
    return proxyState.c.B(columnInfo.contactPhotoIndex);
  }

  @Override
  public final void realmSet$contactPhoto(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.d().E(columnInfo.contactPhotoIndex, row.G());
        return;
      }
      row.d().F(columnInfo.contactPhotoIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    if (value == null) {
      proxyState.c.j(columnInfo.contactPhotoIndex);
      return;
    }
    proxyState.c.b(columnInfo.contactPhotoIndex, value);
  }

  @Override
  public final String realmGet$lastName() {
    proxyState.e.c();
    return proxyState.c.B(columnInfo.lastNameIndex);
  }

  @Override
  public final void realmSet$lastName(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.d().E(columnInfo.lastNameIndex, row.G());
        return;
      }
      row.d().F(columnInfo.lastNameIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    if (value == null) {
      proxyState.c.j(columnInfo.lastNameIndex);
      return;
    }
    proxyState.c.b(columnInfo.lastNameIndex, value);
  }

  @Override
  public final String realmGet$firstName() {
    proxyState.e.c();
    return proxyState.c.B(columnInfo.firstNameIndex);
  }

  @Override
  public final void realmSet$firstName(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.d().E(columnInfo.firstNameIndex, row.G());
        return;
      }
      row.d().F(columnInfo.firstNameIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    if (value == null) {
      proxyState.c.j(columnInfo.firstNameIndex);
      return;
    }
    proxyState.c.b(columnInfo.firstNameIndex, value);
  }

  @Override
  public final String realmGet$reserve() {
    proxyState.e.c();
    return proxyState.c.B(columnInfo.reserveIndex);
  }

  @Override
  public final void realmSet$reserve(String value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      if (value == null) {
        row.d().E(columnInfo.reserveIndex, row.G());
        return;
      }
      row.d().F(columnInfo.reserveIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    if (value == null) {
      proxyState.c.j(columnInfo.reserveIndex);
      return;
    }
    proxyState.c.b(columnInfo.reserveIndex, value);
  }

  /**
   * Returns a managed ContactBean for object. It inserts a new row unless object is already a
   * proxy of a realm at the same path or cache already maps it, and flags is passed to the
   * OsObjectBuilder.
   */
  public static ContactBean copyOrUpdate(Realm realm, k1_2 columnInfo, ContactBean object, HashMap cache, Set flags) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        final BaseRealm otherRealm = proxy.b().e;
        // A proxy tied to a realm with a different b_3 fails with IllegalArgumentException instead
        // of being copied.
        if (otherRealm.b_3 != realm.b_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.c.c.equals(realm.c.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContext = BaseRealm.j;
    d context = (d) objectContext.get();
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (ContactBean) cachedRealmObject;
    }

    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
    ContactBean realmObject;
    if (cachedCopy != null) {
      realmObject = (ContactBean) cachedCopy;
    } else {
      Table table = realm.k.h(ContactBean.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      // Each string is passed to the builder as read from the source, nulls included.
      builder.m(columnInfo.contactNameIndex, object.realmGet$contactName());
      builder.m(columnInfo.contactPhoneIndex, object.realmGet$contactPhone());
      builder.m(columnInfo.contactPhotoIndex, object.realmGet$contactPhoto());
      builder.m(columnInfo.lastNameIndex, object.realmGet$lastName());
      builder.m(columnInfo.firstNameIndex, object.realmGet$firstName());
      builder.m(columnInfo.reserveIndex, object.realmGet$reserve());
      // n() inserts the row and returns it for the new proxy to bind to.
      UncheckedRow row = builder.n();
      d newContext = (d) objectContext.get();
      // The context holds the realm, the row and the schema's column info only until
      // newContext.a(), so the proxy has to be constructed in between.
      newContext.b(realm, row, realm.k.e(ContactBean.class), false, Collections.emptyList());
      realmObject = new com_dradanor_orunningplus_bean_ContactBeanRealmProxy();
      newContext.a();
      // Maps the source bean to its copy so later references to it during the same operation reuse
      // this row instead of inserting another.
      cache.put(object, realmObject);
    }
    return realmObject;
  }

  public static k1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    // Looks up the six column indexes by name; the 6 given to k1_2 matches that count.
    k1_2 columnInfo = new k1_2(6, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ContactBean");
    columnInfo.contactNameIndex = columnInfo.a("contactName", "contactName", objectSchemaInfo);
    columnInfo.contactPhoneIndex = columnInfo.a("contactPhone", "contactPhone", objectSchemaInfo);
    columnInfo.contactPhotoIndex = columnInfo.a("contactPhoto", "contactPhoto", objectSchemaInfo);
    columnInfo.lastNameIndex = columnInfo.a("lastName", "lastName", objectSchemaInfo);
    columnInfo.firstNameIndex = columnInfo.a("firstName", "firstName", objectSchemaInfo);
    columnInfo.reserveIndex = columnInfo.a("reserve", "reserve", objectSchemaInfo);
    return columnInfo;
  }

  /**
   * Copies a managed ContactBean into a plain one. A cache entry with a at or below 0 returns its
   * stored copy untouched, and one above 0 keeps the same copy but refills it and resets a to 0.
   * With no entry, a fresh bean is stored with a = 0, so calling twice with one object creates the
   * bean once and returns it as is the second time.
   */
  public static ContactBean createDetachedCopy(ContactBean realmObject, HashMap cache) {
    a0_2 cachedObject = (a0_2) cache.get(realmObject);
    ContactBean unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ContactBean();
      cache.put(realmObject, new a0_2(0, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (cachedObject.a <= 0) {
        return (ContactBean) cachedObject.b;
      }
      unmanagedObject = (ContactBean) cachedObject.b;
      cachedObject.a = 0;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;
    // Null strings in the stored row are copied over as null.
    unmanagedObject.realmSet$contactName(realmObject.realmGet$contactName());
    unmanagedObject.realmSet$contactPhone(realmObject.realmGet$contactPhone());
    unmanagedObject.realmSet$contactPhoto(realmObject.realmGet$contactPhoto());
    unmanagedObject.realmSet$lastName(realmObject.realmGet$lastName());
    unmanagedObject.realmSet$firstName(realmObject.realmGet$firstName());
    unmanagedObject.realmSet$reserve(realmObject.realmGet$reserve());
    return unmanagedObject;
  }

  @Override
  public final int hashCode() {
    String realmName = proxyState.e.c.c;
    String tableName = proxyState.c.d().o();
    long rowIndex = proxyState.c.G();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    com_dradanor_orunningplus_bean_ContactBeanRealmProxy aContactBean = (com_dradanor_orunningplus_bean_ContactBeanRealmProxy)o;

    BaseRealm realm = proxyState.e;
    BaseRealm otherRealm = aContactBean.proxyState.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.i() != otherRealm.i()) return false;
    if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.d().o();
    String otherTableName = aContactBean.proxyState.c.d().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.G() != aContactBean.proxyState.c.G()) return false;

    return true;
  }
}
