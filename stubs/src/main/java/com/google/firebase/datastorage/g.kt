// Stand-in for Firebase internals (a DataStore named after a SharedPreferences file) that app.lambdas.CallbackDispatcher (kind 8) migrates from; no served package has them under this name.
package com.google.firebase.datastorage

/** A store kept in the SharedPreferences file [a]. */
class g(@JvmField val a: String)
