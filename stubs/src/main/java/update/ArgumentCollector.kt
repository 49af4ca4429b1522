// The realm update policy under the name app.parcel.write.ParcelWriter gives it.
package update

typealias ArgumentCollector = io.realm.kotlin.UpdatePolicy
