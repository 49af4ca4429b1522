/*
 * Marker interface that extends Listener and declares no members of its own.
 */
package app.common

interface ExtendedListener : Listener
