// Stand-in for SDK internals that DialFileWriter implements (the callers use no member of it); no served package has them under this name.
package listeners

/** Marks a listener of SDK events. */
interface EventListener
