package app.common

/**
 * The root of this package's listener types (Listener, Callback2, ExtendedListener): a marker that
 * declares no members.
 */
interface Callback
