// Stand-in for realm-kotlin internals (the elements handed to a managed collection) that app.parcel.write.ParcelWriter (updateCollection, updateAny) passes; no served package has them under this name.
package query

typealias QueryDescriptor = Collection<Any?>
