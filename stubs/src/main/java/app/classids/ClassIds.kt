// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.classids

object ClassIds {
    @JvmStatic
    fun classIdOf(klass: Class<*>): app.names.ClassId = app.names.ClassId(klass.name)
}
