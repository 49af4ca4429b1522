// Stand-in for kotlin-reflect annotation-deserializer internals that DeviceSyncHelper (kind 13) calls; no served package has them under this name.
package app.helper

/** Classes that could not be found, made on demand. */
class MissingClasses
