// Stand-in for realm-kotlin's version id that SupportUtils (getVersionId) returns; no served package has it under this name.
package realmversion

/** A realm's version number. */
data class RealmVersionId(val version: Long)
