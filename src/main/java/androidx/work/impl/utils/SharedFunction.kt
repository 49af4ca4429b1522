package androidx.work.impl.utils

import android.util.Log

import androidx.datastore.core.CorruptionException

import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.DataColorRecordModel
import com.dradanor.db.model.GoogleDirveSynModel
import com.dradanor.db.model.NewWeatherDataModel
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.dialNewDesign.ElementItem
import com.dradanor.orunningplus.utils.GeoLogUtils

import app.debug.BleLogHelper

import dial.DialElementType


import io.realm.RealmQuery
import io.realm.kotlin.MutableRealm


/** Shared function object; [a] selects which body [invoke] runs. */
class SharedFunction(@JvmField val a: Int) : Function1<Any?, Any?> {

    /**
     * The result depends only on a, fixed at construction; each call casts p0 to the type its
     * branch expects, so an argument of any other type throws a ClassCastException instead of
     * falling through to another branch.
     */
    override fun invoke(p0: Any?): Any? =
        when (a) {
            // The cast is to Long?, so a null argument is allowed: it reads as 0 (no time stored).
            0 -> (p0 as Long?) ?: 0L
            // Branches 1, 2, 3, 5 and 6 have identical bodies, so any of these values of a gives
            // the same result; p0 must be a MutableRealm, which Realm only hands out inside a
            // write transaction.
            1 -> {
                val realm = p0 as MutableRealm
                ComponentUtils.processQueryResults(realm, DataColorModel::class, "TRUEPREDICATE", arrayOf<Any?>())
                // TRUEPREDICATE matches every object, so every DataColorRecordModel is deleted; on
                // an empty table the delete has nothing to remove and the branch still returns
                // Unit.
                realm.delete(realm.query(DataColorRecordModel::class, "TRUEPREDICATE").find())
                Unit
            }
            2 -> {
                val realm = p0 as MutableRealm
                ComponentUtils.processQueryResults(realm, DataColorModel::class, "TRUEPREDICATE", arrayOf<Any?>())
                realm.delete(realm.query(DataColorRecordModel::class, "TRUEPREDICATE").find())
                Unit
            }
            3 -> {
                val realm = p0 as MutableRealm
                ComponentUtils.processQueryResults(realm, DataColorModel::class, "TRUEPREDICATE", arrayOf<Any?>())
                realm.delete(realm.query(DataColorRecordModel::class, "TRUEPREDICATE").find())
                Unit
            }
            4 -> {
                // The exception is logged at warn level and not rethrown.
                // SessionConfigsSerializer.defaultValue is returned in its place.
                val corruptionException = p0 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException)
                SessionConfigsSerializer.defaultValue
            }
            5 -> {
                val realm = p0 as MutableRealm
                ComponentUtils.processQueryResults(realm, DataColorModel::class, "TRUEPREDICATE", arrayOf<Any?>())
                realm.delete(realm.query(DataColorRecordModel::class, "TRUEPREDICATE").find())
                Unit
            }
            6 -> {
                val realm = p0 as MutableRealm
                ComponentUtils.processQueryResults(realm, DataColorModel::class, "TRUEPREDICATE", arrayOf<Any?>())
                realm.delete(realm.query(DataColorRecordModel::class, "TRUEPREDICATE").find())
                Unit
            }
            7 -> {
                // The query is handed to addQueryCondition, and the branch returns Unit rather
                // than the query, so that call has to act on the query object it was given.
                // Branches 9 to 13, 23 to 25, 27 and 28 pass these same arguments.
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            8 -> {
                // This branch differs from branch 7 only in passing "child_id" as the third
                // argument.
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "child_id", 0, "id")
                Unit
            }
            9 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            10 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            11 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            12 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            13 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            14 -> {
                // Branches 14 to 16 act as predicates: each returns a Boolean that is true only
                // when the item's elementType equals one fixed DialElementType.
                val it = p0 as ElementItem
                it.elementType == DialElementType.POINTER
            }
            15 -> {
                val it = p0 as ElementItem
                it.elementType == DialElementType.HEART_RATE
            }
            16 -> {
                val it = p0 as ElementItem
                it.elementType == DialElementType.CALORIES
            }
            17 -> {
                val it = p0 as Int
                // p0 must be a non-null Int, because a null argument makes the cast throw. The
                // branch returns Unit, so any result of the logging call is dropped.
                BleLogHelper.logIntString(it, "Success: ")
                Unit
            }
            18 -> {
                val tx = p0 as MutableRealm
                // Unlike branch 1, this branch runs only the processQueryResults call and deletes
                // nothing itself.
                ComponentUtils.processQueryResults(tx, GoogleDirveSynModel::class, "TRUEPREDICATE", arrayOf<Any?>())
                Unit
            }
            19 -> {
                val tx = p0 as MutableRealm
                // With no stored GoogleDirveSynModel, firstOrNull yields null, so callers must
                // handle a null result. The cast only narrows the static type.
                tx.query(GoogleDirveSynModel::class, "TRUEPREDICATE").find().firstOrNull() as GoogleDirveSynModel?
            }
            20 -> {
                val tx = p0 as MutableRealm
                // This branch returns the same object as branch 19 without the cast, so its static
                // type stays that of the query's first element.
                tx.query(GoogleDirveSynModel::class, "TRUEPREDICATE").find().firstOrNull()
            }
            21 -> {
                // The cast is the whole body: a non-Int or null argument throws, and any Int gives
                // Unit.
                p0 as Int
                Unit
            }
            22 -> {
                val tx = p0 as MutableRealm
                // Only the first model whose isCurrentSendWeather is true is looked up, so if
                // several are true, the rest keep the flag after this call.
                val model = ChildTaskUtils.findFirst(tx, NewWeatherDataModel::class, "isCurrentSendWeather == \$0", arrayOf<Any?>(true)) as NewWeatherDataModel?
                var unit: Unit? = null
                if (model != null) {
                    // findLatest gives the writable, current version of the object inside this
                    // write transaction. It returns null when the object no longer exists, and in
                    // that case nothing is changed.
                    val latest = tx.findLatest(model)
                    if (latest != null) {
                        latest.isCurrentSendWeather = false
                        unit = Unit
                    }
                }
                // This is Unit only when a flag was actually cleared, and null when no model
                // matched or the latest version was missing, so a null result means nothing was
                // written.
                unit
            }
            23 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            24 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            25 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            26 -> {
                // This branch differs from its neighbours only in the second argument,
                // "$this$delete" in place of "$this$queryFirst".
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$delete", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            27 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            28 -> {
                ComponentUtils.addQueryCondition(p0 as RealmQuery<*>, "\$this\$queryFirst", "BACKGROUND_HEAND_ID", 0, "id")
                Unit
            }
            else -> {
                // Any value of a not matched above, including negatives and values over 28, only
                // logs this fixed debug message and returns Unit, whatever p0 is, so no cast can
                // fail here.
                GeoLogUtils.logDebug("搜索地址错误")
                Unit
            }
        }
}
