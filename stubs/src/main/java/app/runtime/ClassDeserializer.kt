// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.runtime

class ClassDeserializer {
    fun readClassData(binaryClass: app.finder.BinaryClass): app.deserialization.ClassData? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
}
