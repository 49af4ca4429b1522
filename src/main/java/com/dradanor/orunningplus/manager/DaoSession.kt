package com.dradanor.orunningplus.manager

import com.dradanor.db.model.BOModel
import com.dradanor.db.model.HeartRateModel
import kotlin.reflect.KClass

/**
 * The record tables under the DAO names some screens still use (getDaoSession().getBOModelDao() ...):
 * each "DAO" is the table's model class, which HealthRecordQuery.queryByDay reads.
 */
class DaoSession {
    fun getBOModelDao(): KClass<BOModel> = BOModel::class

    fun getHeartRateModelDao(): KClass<HeartRateModel> = HeartRateModel::class

    fun getHeartRateDao(): KClass<HeartRateModel> = HeartRateModel::class

    /** The session itself, as the table holder some screens keep (getSession().getDao()). */
    fun getDao(): DaoSession = this

    /** Each query reads the database afresh, so there is no cached row to drop. */
    fun clear() {
    }
}
