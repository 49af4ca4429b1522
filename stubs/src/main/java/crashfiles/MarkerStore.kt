// Stand-in for Firebase Crashlytics internals that DispatchCallback (kinds 20 and the marker kind) uses; no served package has them under this name.
package crashfiles

/** Where marker files are kept. */
class MarkerStore(@JvmField val directory: java.io.File)
