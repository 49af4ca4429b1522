// Stand-in for a subscription holder that MultiCallback (onSubscription) reads; no served package has it under this name.
package app.core2

/** Holds a handler. */
class TargetHolder(@JvmField val handler: Any?)
