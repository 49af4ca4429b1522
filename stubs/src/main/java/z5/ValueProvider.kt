// Stand-in for a library value-supplier interface that RealmMigrationHelper implements (kinds 14 to 29); no served package has it under this name.
package z5

interface ValueProvider {
    fun getValue(): Any?
}
