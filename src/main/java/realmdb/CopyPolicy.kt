package realmdb

/** What copyToRealm does with a row whose primary key is already stored. */
typealias CopyPolicy = io.realm.kotlin.UpdatePolicy
