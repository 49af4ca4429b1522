// Stand-in for a library function interface that RealmMigrationHelper implements; no served package has it under this name.
package bw

interface Mapper {
    fun apply(`object`: Any?): Any?
}
