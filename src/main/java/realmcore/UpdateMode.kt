package realmcore

/** What copyToRealm does with a row whose primary key is already stored. */
typealias UpdateMode = io.realm.kotlin.UpdatePolicy
