// Stand-in for the GMS measurement flag-supplier interface that RealmMigrationHelper implements (kinds 14 to 29); no served package has it under this name.
package app.parcel

interface FlagSupplier {
    fun getValue(): Any?
}
