// Stand-in for a Realm Java internal column-setter interface that RealmMigrationHelper implements; no served package has it under this name.
package e1

interface ValueSetter {
    fun setDoubleValue(l: Long, value: Any?)
}
