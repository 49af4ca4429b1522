/*
 * Stores a contact in a Realm database and lets it be passed between Android components as a
 * Parcelable. writeToParcel writes the id as a hex string followed by six strings, and CREATOR
 * reads them back in that same order, so any field added to one must be added to the other at the
 * same position.
 */
package com.dradanor.db.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PersistedName
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.BsonObjectId

class ContactModel : RealmObject, Parcelable {

    /** Stored under the name "_id". */
    @PrimaryKey
    @PersistedName("_id")
    var objectId: BsonObjectId? = BsonObjectId()

    var contactName: String? = ""

    var contactPhone: String? = ""

    var contactPhoto: String? = ""

    var lastName: String? = ""

    var firstName: String? = ""

    var reserve: String? = ""

    override fun toString(): String {
        return "ContactModel(_id=$objectId, contactName='$contactName', contactPhone='$contactPhone', contactPhoto='$contactPhoto', lastName='$lastName', firstName='$firstName', reserve='$reserve')"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Precondition: objectId must be non-null, or the not-null assertion below throws.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(objectId!!.toHexString())
            writeString(contactName)
            writeString(contactPhone)
            writeString(contactPhoto)
            writeString(lastName)
            writeString(firstName)
            writeString(reserve)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel().apply {
                // Rebuilds the id from the hex string written first by writeToParcel, replacing
                // the fresh id made by the constructor.
                objectId = BsonObjectId(parcel.readString() ?: "")
                contactName = parcel.readString()
                contactPhone = parcel.readString()
                contactPhoto = parcel.readString()
                lastName = parcel.readString()
                firstName = parcel.readString()
                reserve = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<ContactModel?> = arrayOfNulls(size)
    }
}
