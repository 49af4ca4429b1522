/*
 * Immutable value pairing a cached text with its timestamp.
 */
package app.cache

data class CacheText(val text: String, val timStamp: Long)
