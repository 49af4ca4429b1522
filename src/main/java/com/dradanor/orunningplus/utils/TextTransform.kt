package com.dradanor.orunningplus.utils

/**
 * Shortens the parts of a world-clock city name: kind 10 keeps each part's first letter, so
 * "Los_Angeles" split at "_" joins to "LA". Any other kind keeps the part as it is.
 */
class TextTransform(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(part: String): CharSequence = when (kind) {
        10 -> part.take(1)
        else -> part
    }
}
