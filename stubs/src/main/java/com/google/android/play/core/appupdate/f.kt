// Stand-in for Play Core app-update internals that schema.MessageHandler (its provider kind) casts to under this minified name; no served package has it.
package com.google.android.play.core.appupdate

/** A provided app-update dependency. */
class f
