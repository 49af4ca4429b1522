/*
 * Lets code in package persist use realmhelper.RealmCopyHelper by its simple name.
 */
package persist

typealias RealmCopyHelper = realmhelper.RealmCopyHelper
