package storage

import app.database.RealmDatabase
import com.dradanor.db.model.ZdDialInfoModel
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.isManaged
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject

/*
 * The app's database and its folders under the names the decompiled callers use. The database is
 * the one RealmDatabase opens; every folder is the app's own files folder, as in IntentKeys.
 */

/** The app's open database. */
val db: Realm
    get() = RealmDatabase.db

typealias DbManager = RealmDatabase
typealias DbHolder = RealmDatabase
typealias DatabaseProvider = RealmDatabase
typealias RealmHolder = RealmDatabase
typealias RealmHelper = RealmDatabase
typealias RealmProvider = RealmDatabase
typealias RealmStore = RealmDatabase

/** The receiver of a write transaction. */
typealias WriteScope = MutableRealm

/** What copyToRealm does with a row whose primary key is already stored. */
typealias CopyPolicy = UpdatePolicy

/** Stores [model] in the write transaction [this] and returns the stored row. */
fun <T : TypedRealmObject> MutableRealm.resolveErrorType(model: T): T = copyToRealm(model)

object RealmWriteHelper {
    /** Stores [model] in the write transaction [scope] and returns the stored row. */
    @JvmStatic
    fun <T : TypedRealmObject> insert(scope: MutableRealm, model: T): T = scope.copyToRealm(model)
}

typealias RealmOps = RealmWriteHelper

object RealmObjectUtils {
    /** Whether [obj] is a stored row rather than a detached object. */
    @JvmStatic
    fun isManaged(obj: BaseRealmObject?): Boolean = obj != null && obj.isManaged()
}

/** The dial settings row (id 0) every dial screen starts from. */
object DialInfoStore {
    /** Stores a new dial settings row (id 0, the default screen) and returns it. */
    @JvmStatic
    fun createDefault(db: Realm): ZdDialInfoModel = dialinfo.DialInfoFactory.createDefault(db)

    @JvmStatic
    fun getDefaultDialInfo(db: Realm): ZdDialInfoModel = createDefault(db)
}

typealias ZdDialInfoStore = DialInfoStore
typealias DialInfoHelper = DialInfoStore

/** Stores a new dial settings row with id 0 and returns it. */
fun executeQuery(db: Realm): Any? = DialInfoStore.createDefault(db)
