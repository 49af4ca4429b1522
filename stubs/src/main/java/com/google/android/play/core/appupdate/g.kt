// Stand-in for Play Core app-update internals that MultiCallbackHandler (its update-info kind) reads under this minified name; no served package has it.
package com.google.android.play.core.appupdate

/** Holds the update info [a] a request produced. */
class g(@JvmField val a: Any?)
