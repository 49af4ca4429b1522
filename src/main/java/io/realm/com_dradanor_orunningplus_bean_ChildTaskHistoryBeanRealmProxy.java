/*
 * Binds the ChildTaskHistoryBean model to a stored table row with seven columns: id, isOpen,
 * userId, taskId, year, month and day. The static block declares the expected schema, and
 * createColumnInfo resolves each column's index into a j1_2 holder. Every realmGet$/realmSet$
 * accessor reads or writes the bound row through proxyState, using those indexes. copyOrUpdate
 * turns a plain bean into a stored row, inserting it or, when update is requested and a row with
 * the same id exists, overwriting that row; createDetachedCopy goes the other way. A proxy's
 * fields come from the thread-local BaseRealm.j context, which copyOrUpdate fills with
 * context.b(...) just before constructing a proxy and follows with context.a() afterwards.
 */
package io.realm;

import com.dradanor.orunningplus.bean.ChildTaskHistoryBean;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.a0_2;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.reminder.ViewHelper;
import schema.ObjectSchemaBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy extends ChildTaskHistoryBean
    implements RealmObjectProxy {

  /**
   * Schema this proxy expects for the ChildTaskHistoryBean table, built once when the class loads.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
  /**
   * Column indexes for the seven fields, set in d() from the thread-local context and used by
   * every accessor.
   */
  public j1_2 columnInfo;
  /**
   * Per-object binding: e holds the BaseRealm and c the bound Row, while the flags b and f steer
   * which path each setter takes.
   */
  public ProxyState proxyState;

  static {
    ObjectSchemaBuilder builder;
    // The 7 matches the seven properties added below, so adding or removing a property means
    // changing this count and createColumnInfo together.
    builder = new ObjectSchemaBuilder("ChildTaskHistoryBean", 7);
    // id is the only property with the third flag set, and realmSet$id treats it as the primary
    // key; the last flag is true for all seven properties.
    builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true);
    builder.addPersistedProperty("isOpen", RealmFieldType.BOOLEAN, false, true);
    builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, true);
    builder.addPersistedProperty("taskId", RealmFieldType.INTEGER, false, true);
    builder.addPersistedProperty("year", RealmFieldType.INTEGER, false, true);
    builder.addPersistedProperty("month", RealmFieldType.INTEGER, false, true);
    builder.addPersistedProperty("day", RealmFieldType.INTEGER, false, true);
    expectedObjectSchemaInfo = builder.build();
  }

  public com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy() {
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
    this.columnInfo = (j1_2) context.c;
    proxyState = new ProxyState(this);

    // context.a goes to the realm field e and context.b to the row field c; context.d and
    // context.e go to the flags f and g.
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public final long realmGet$id() {
    proxyState.e.c();
    return proxyState.c.u(columnInfo.idIndex);
  }

  @Override
  public final void realmSet$id(long value) {
    if (proxyState.b) {
      // default value of the primary key is always ignored.
      return;
    }

    // This is a primary key field. It cannot be changed after the object was created.
    throw ViewHelper.createRealmException(proxyState.e, "Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public final boolean realmGet$isOpen() {
    proxyState.e.c();
    return proxyState.c.t(columnInfo.isOpenIndex);
  }

  @Override
  public final void realmSet$isOpen(boolean value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.d().z(columnInfo.isOpenIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    proxyState.c.q(columnInfo.isOpenIndex, value);
  }

  @Override
  public final long realmGet$userId() {
    proxyState.e.c();
    return proxyState.c.u(columnInfo.userIdIndex);
  }

  @Override
  public final void realmSet$userId(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.d().D(columnInfo.userIdIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    proxyState.c.f(columnInfo.userIdIndex, value);
  }

  @Override
  public final long realmGet$taskId() {
    proxyState.e.c();
    return proxyState.c.u(columnInfo.taskIdIndex);
  }

  @Override
  public final void realmSet$taskId(long value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.d().D(columnInfo.taskIdIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    proxyState.c.f(columnInfo.taskIdIndex, value);
  }

  @Override
  public final int realmGet$year() {
    proxyState.e.c();
    return (int) proxyState.c.u(columnInfo.yearIndex);
  }

  @Override
  public final void realmSet$year(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.d().D(columnInfo.yearIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    proxyState.c.f(columnInfo.yearIndex, value);
  }

  @Override
  public final int realmGet$month() {
    proxyState.e.c();
    return (int) proxyState.c.u(columnInfo.monthIndex);
  }

  @Override
  public final void realmSet$month(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.d().D(columnInfo.monthIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    proxyState.c.f(columnInfo.monthIndex, value);
  }

  @Override
  public final int realmGet$day() {
    proxyState.e.c();
    return (int) proxyState.c.u(columnInfo.dayIndex);
  }

  @Override
  public final void realmSet$day(int value) {
    if (proxyState.b) {
      if (!proxyState.f) {
        return;
      }
      final Row row = proxyState.c;
      row.d().D(columnInfo.dayIndex, row.G(), value);
      return;
    }
    proxyState.e.c();
    proxyState.c.f(columnInfo.dayIndex, value);
  }

  /**
   * Returns a managed ChildTaskHistoryBean for object, and uses cache so that the same source
   * object seen again in one operation gets the same copy. With update true it first looks up the
   * id: a hit overwrites that row's columns, and a miss falls back to inserting a new row. flags
   * is handed to each OsObjectBuilder.
   */
  public static ChildTaskHistoryBean copyOrUpdate(Realm realm, j1_2 columnInfo, ChildTaskHistoryBean object, boolean update, HashMap cache, Set flags) {
    // A live proxy that already belongs to a realm at the same path is returned unchanged, and one
    // from a realm with a different b_3 is rejected. Frozen objects and plain beans skip these
    // checks and are copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.b().e != null) {
        final BaseRealm otherRealm = proxy.b().e;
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
      return (ChildTaskHistoryBean) cachedRealmObject;
    }

    ChildTaskHistoryBean realmObject = null;
    if (update) {
      // Look up an existing object by its primary key.
      Table table = realm.k.h(ChildTaskHistoryBean.class);
      // A result of -1 means no row has this id. For example, id 42 with no match clears update,
      // so the insert branch below runs.
      long objKey = Table.nativeFindFirstInt(table.a, columnInfo.idIndex, object.realmGet$id());
      if (objKey == -1L) {
        update = false;
      } else {
        try {
          // The context is set only around constructing the proxy, and the finally block runs
          // context.a() even if construction throws.
          context.b(realm, table.q(objKey), columnInfo, false, Collections.emptyList());
          realmObject = new com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy();
          // Caching before the write lets a repeated reference to the same source object return
          // this proxy instead of being copied again.
          cache.put(object, realmObject);
        } finally {
          context.a();
        }
      }
    }

    if (update) {
      Table table = realm.k.h(ChildTaskHistoryBean.class);
      // Overwrites every column of the row found above, id included; o() applies the update,
      // whereas the insert branch uses n() to get the new row.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.k(object.realmGet$id(), columnInfo.idIndex);
      builder.e(columnInfo.isOpenIndex, object.realmGet$isOpen());
      builder.k(object.realmGet$userId(), columnInfo.userIdIndex);
      builder.k(object.realmGet$taskId(), columnInfo.taskIdIndex);
      builder.j(columnInfo.yearIndex, object.realmGet$year());
      builder.j(columnInfo.monthIndex, object.realmGet$month());
      builder.j(columnInfo.dayIndex, object.realmGet$day());
      builder.o();
    } else {
      RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
      if (cachedCopy != null) {
        realmObject = (ChildTaskHistoryBean) cachedCopy;
      } else {
        Table table = realm.k.h(ChildTaskHistoryBean.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.k(object.realmGet$id(), columnInfo.idIndex);
        builder.e(columnInfo.isOpenIndex, object.realmGet$isOpen());
        builder.k(object.realmGet$userId(), columnInfo.userIdIndex);
        builder.k(object.realmGet$taskId(), columnInfo.taskIdIndex);
        builder.j(columnInfo.yearIndex, object.realmGet$year());
        builder.j(columnInfo.monthIndex, object.realmGet$month());
        builder.j(columnInfo.dayIndex, object.realmGet$day());
        // n() creates the row and returns it so a new proxy can be bound to it through the
        // context.
        UncheckedRow row = builder.n();
        d newContext = (d) objectContext.get();
        // Column info here comes from the realm's schema via realm.k.e, not from the columnInfo
        // argument used for the id lookup.
        newContext.b(realm, row, realm.k.e(ChildTaskHistoryBean.class), false, Collections.emptyList());
        com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy newProxy = new com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy();
        newContext.a();
        cache.put(object, newProxy);
        realmObject = newProxy;
      }
    }
    return realmObject;
  }

  /**
   * Resolves the index of each of the seven columns by name from the realm's schema; the 7 given
   * to j1_2 matches that count.
   */
  public static j1_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    j1_2 columnInfo = new j1_2(7, true);
    OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChildTaskHistoryBean");
    columnInfo.idIndex = columnInfo.a("id", "id", objectSchemaInfo);
    columnInfo.isOpenIndex = columnInfo.a("isOpen", "isOpen", objectSchemaInfo);
    columnInfo.userIdIndex = columnInfo.a("userId", "userId", objectSchemaInfo);
    columnInfo.taskIdIndex = columnInfo.a("taskId", "taskId", objectSchemaInfo);
    columnInfo.yearIndex = columnInfo.a("year", "year", objectSchemaInfo);
    columnInfo.monthIndex = columnInfo.a("month", "month", objectSchemaInfo);
    columnInfo.dayIndex = columnInfo.a("day", "day", objectSchemaInfo);
    return columnInfo;
  }

  /**
   * Builds a plain ChildTaskHistoryBean from a managed one. cache maps each managed object to an
   * a0_2 holding a counter a and the copy b. A new entry is stored with a = 0, so a second call
   * with the same object returns that copy at once, while an entry with a above 0 keeps its copy
   * but refills it and resets a to 0.
   */
  public static ChildTaskHistoryBean createDetachedCopy(ChildTaskHistoryBean realmObject, HashMap cache) {
    a0_2 cachedObject = (a0_2) cache.get(realmObject);
    ChildTaskHistoryBean unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ChildTaskHistoryBean();
      cache.put(realmObject, new a0_2(0, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (cachedObject.a <= 0) {
        return (ChildTaskHistoryBean) cachedObject.b;
      }
      unmanagedObject = (ChildTaskHistoryBean) cachedObject.b;
      cachedObject.a = 0;
    }
    Realm realm = (Realm) ((RealmObjectProxy) realmObject).b().e;
    // id can be set here because the target is a plain bean created above, not a proxy whose
    // realmSet$id would throw.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$isOpen(realmObject.realmGet$isOpen());
    unmanagedObject.realmSet$userId(realmObject.realmGet$userId());
    unmanagedObject.realmSet$taskId(realmObject.realmGet$taskId());
    unmanagedObject.realmSet$year(realmObject.realmGet$year());
    unmanagedObject.realmSet$month(realmObject.realmGet$month());
    unmanagedObject.realmSet$day(realmObject.realmGet$day());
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
    com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy aChildTaskHistoryBean = (com_dradanor_orunningplus_bean_ChildTaskHistoryBeanRealmProxy)o;

    BaseRealm realm = proxyState.e;
    BaseRealm otherRealm = aChildTaskHistoryBean.proxyState.e;
    String path = realm.c.c;
    String otherPath = otherRealm.c.c;
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    if (realm.i() != otherRealm.i()) return false;
    if (!realm.e_2.getVersionID().equals(otherRealm.e_2.getVersionID())) {
      return false;
    }

    String tableName = proxyState.c.d().o();
    String otherTableName = aChildTaskHistoryBean.proxyState.c.d().o();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.c.G() != aChildTaskHistoryBean.proxyState.c.G()) return false;

    return true;
  }
}
