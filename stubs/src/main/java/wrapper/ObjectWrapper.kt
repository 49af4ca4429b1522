// Stand-in for a reflection to-string helper that SdkHelper (its to-string kind) wraps its object in; no served package has it under this name.
package wrapper

/** Holds the object being described. */
class ObjectWrapper(@JvmField val value: Any?)
