/*
 * Stores one record of daily targets as a Realm object, with each field holding a starting value
 * until it is changed.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * The user's daily goals; the defaults are what a new user starts with.
 */
class GoalModel : RealmObject {
    /**
     * A new object id is generated whenever an instance is constructed.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var stepGoal: Int = 7000
    /**
     * Returns stepGoal; Java callers see this method as stepOf.
     */
    @JvmName("stepOf") fun getStep(): Int = stepGoal

    var distanceGoal: Float = 5f

    var caloriesGoal: Float = 350f

    var sleepGoal: Int = 480

    var time: Long = 0

    override fun toString(): String = "GoalModel(_id=${_id}, stepGoal=${stepGoal}, distanceGoal=${distanceGoal}, caloriesGoal=${caloriesGoal}, sleepGoal=${sleepGoal}, time=${time})"
}
