package errors

/** A property or call the reflection code cannot handle; [kind] tells where it was raised. */
class ReflectionError(message: String, val kind: Int) : Error(message)
