// Stand-in for kotlinx-serialization class references that TaskHolder (kind 21) uses; no served package has them under this name.
package app.kclass

interface KClassRef {
    val jClass: Class<*>
}
