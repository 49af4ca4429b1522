// Stand-in for kotlin-reflect internals that TaskHolder (the annotation-loader and erasure kinds) uses; no served package has them under this name.
package app.errors

interface ErrorType : app.types.UnwrappedType
