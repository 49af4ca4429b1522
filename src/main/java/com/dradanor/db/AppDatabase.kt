package com.dradanor.db

import app.database.RealmDatabase
import com.dradanor.db.model.DataColorModel
import io.realm.kotlin.ext.query

/** The app's stored theme colours (DataColorModel rows in the Realm database), in the order they were stored. */
class AppDatabase private constructor() {

    fun dataColorDao(): DataColorDao = DataColorDao

    /** The theme colour rows; the stored THEME setting indexes this list. */
    object DataColorDao {
        fun load(): List<DataColorModel> = RealmDatabase.db.query<DataColorModel>("TRUEPREDICATE").find().toList()
    }

    companion object {
        private val instance = AppDatabase()

        /** The holder argument (the app's context holder) is not needed: there is one database. */
        @JvmStatic
        fun getInstance(holder: Any?): AppDatabase = instance
    }
}
