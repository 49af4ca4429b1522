/*
 * Defines a Realm-persisted swim entry with per-stroke counts, keyed by a BSON ObjectId generated
 * at construction, plus a toString listing every stored field.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Stroke counts of a swim record.
 */
open class SportSwimModel : RealmObject {

    /** Stored under the name "_id". */
    @PrimaryKey
    @PersistedName("_id")
    var objectId: BsonObjectId = BsonObjectId()

    var index: Int = 0

    var time: Long = 0

    /**
     * Each stroke count defaults to 0, so unset strokes read as zero rather than absent.
     */
    var backstrokeCount: Int = 0

    var breaststrokeCount: Int = 0

    var butterflyCount: Int = 0

    var freestyleCount: Int = 0

    var medleyCount: Int = 0

    /**
     * Labels the key as _id, its persisted name, rather than objectId.
     */
    override fun toString(): String =
        "SportSwimModel(_id=$objectId, index=$index, time=$time, backstrokeCount=$backstrokeCount, " +
            "breaststrokeCount=$breaststrokeCount, butterflyCount=$butterflyCount, freestyleCount=$freestyleCount, " +
            "medleyCount=$medleyCount)"
}
