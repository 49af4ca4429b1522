// Part of the Realm stand-in: a model's persisted fields written to and read from a Parcel, so a model that is
// handed to another screen as a Parcelable extra arrives as a detached copy (as a parcelled Realm object does).
package stubs.realm

import android.os.Parcel
import org.mongodb.kbson.BsonObjectId

object ModelParcels {

    /** Writes every persisted field of [model] in field order; object ids as their hex text. */
    @JvmStatic
    fun write(model: Any, dest: Parcel) {
        for (f in Models.fields(model.javaClass)) {
            val v = f.get(model)
            if (v is BsonObjectId) {
                dest.writeInt(1)
                dest.writeString(v.toHexString())
            } else {
                dest.writeInt(0)
                dest.writeValue(v)
            }
        }
    }

    /** Reads into [model] what [write] wrote for a model of the same class, and returns it. */
    @JvmStatic
    fun <T : Any> read(model: T, source: Parcel): T {
        for (f in Models.fields(model.javaClass)) {
            val v = if (source.readInt() == 1) BsonObjectId(source.readString()!!)
            else source.readValue(model.javaClass.classLoader)
            f.set(model, v)
        }
        return model
    }
}
