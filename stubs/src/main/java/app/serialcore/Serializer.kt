// Stand-in for a kotlinx-serialization serializer that TaskHolder (kind 21) caches; no served package has it under this name.
package app.serialcore

interface Serializer
