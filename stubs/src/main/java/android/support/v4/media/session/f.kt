// Stand-in for the support-library media-session callback internals that TaggedHandler (kind 1) holds weakly under this minified name; the support library is not served.
package android.support.v4.media.session

/** A media session's callback. */
open class f
