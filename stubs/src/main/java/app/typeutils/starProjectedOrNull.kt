// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.typeutils

import app.types.UnwrappedType

fun starProjectedOrNull(type: Any?): UnwrappedType? = throw UnsupportedOperationException("kotlin-reflect internals are not part of this build")
