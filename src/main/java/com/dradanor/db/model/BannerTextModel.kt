/*
 * Holds a banner's title, body text, icon image string and two buttons, each with a label, color
 * and URL, as a Realm object whose key is stored as "_id"; toString renders every field.
 */
package com.dradanor.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

/**
 * Realm object for a banner's text.
 */
class BannerTextModel() : RealmObject {
    /** Stored under the name "_id". */
    @PrimaryKey
    @PersistedName("_id")
    var objectId: BsonObjectId = BsonObjectId()

    /** Declared val: a new instance always reports true. */
    val isShow: Boolean = true

    var bannerTextTitle: String = ""

    /**
     * Nullable, unlike the title, yet it defaults to an empty string rather than null; the same
     * holds for each button field and the icon field below.
     */
    var bannerTextBody: String? = ""

    var button1Text: String? = ""

    var button1TextColor: String? = ""

    var button1Url: String? = ""

    var button2Text: String? = ""

    var button2TextColor: String? = ""

    var button2Url: String? = ""

    var iconImage: String? = ""

    override fun toString(): String {
        // Labels the key as _id, its persisted name, rather than objectId.
        return "BannerTextModel(_id=$objectId, isShow=$isShow, bannerTextTitle='$bannerTextTitle', bannerTextBody='$bannerTextBody', button1Text='$button1Text', button1TextColor='$button1TextColor', button1Url='$button1Url', button2Text='$button2Text', button2TextColor='$button2TextColor', button2Url='$button2Url', iconImage='$iconImage')"
    }
}
