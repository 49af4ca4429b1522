package app.util4

import app.database.RealmDatabase
import io.realm.kotlin.Realm
import io.realm.kotlin.types.RealmList

/** Makes the database lists the models hold, and hands out the app's database. */
object RealmFactory {

    /** The app's open database. */
    @JvmStatic
    val db: Realm
        get() = RealmDatabase.db

    /** A new unmanaged list holding [elements]. */
    @JvmStatic
    fun <T> newList(elements: Array<T>): RealmList<T> = io.realm.kotlin.ext.realmListOf(*elements)

    /** A new empty unmanaged list. */
    @JvmStatic
    fun <T> realmListOf(): RealmList<T> = io.realm.kotlin.ext.realmListOf()
}
