// Stand-in for realm-kotlin's configuration internals that SupportUtils (checkNotClosed) reads; no served package has them under this name.
package realmconfig

/** A realm configuration: the path of its file. */
class RealmConfigHolder(@JvmField val path: String)
