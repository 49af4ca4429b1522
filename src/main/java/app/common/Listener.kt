/*
 * Marker interface that extends Callback and declares no members of its own.
 */
package app.common

interface Listener : Callback
