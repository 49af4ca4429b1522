package com.dradanor.db.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class QuickReplyModel : RealmObject, Parcelable {

    /**
     * Each new instance generates its own ObjectId key.
     */
    @PrimaryKey
    var _id: BsonObjectId = BsonObjectId()

    var id: Int = 0

    var name: String? = ""

    override fun toString(): String {
        return "QuickReplyModel(_id=${_id}, id=${id}, name='${name}')"
    }

    companion object CREATOR : Parcelable.Creator<QuickReplyModel> {

        override fun createFromParcel(parcel: Parcel): QuickReplyModel {
            return QuickReplyModel().apply {
                    // Reads must follow writeToParcel's order, _id, id then name; changing the order on
                    // either side alone shifts the fields.
                    _id = BsonObjectId(parcel.readString() ?: "")
                    id = parcel.readInt()
                    // readString may return null, which is why name is nullable.
                    name = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<QuickReplyModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // _id is parceled, so the edit screen saves over the row it was given.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id.toHexString())
        parcel.writeInt(id)
        parcel.writeString(name)
    }
}
