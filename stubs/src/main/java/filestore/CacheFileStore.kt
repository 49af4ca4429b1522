// Stand-in for Crashlytics file-store internals that CompositeHandler (its cached-settings kind) reads; no served package has them under this name.
package filestore

import java.io.File

/** The directory the store keeps its files in. */
class CacheFileStore(@JvmField val filesDir: File)
