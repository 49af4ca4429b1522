/*
 * Lets callers in this package reach RealmCopyHelper's copy methods as RealmWriter.
 */
package realmwrite

typealias RealmWriter = realmhelper.RealmCopyHelper
