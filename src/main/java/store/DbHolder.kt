/*
 * Names the app's RealmDatabase holder DbHolder inside the store package.
 */
package store

typealias DbHolder = app.database.RealmDatabase
