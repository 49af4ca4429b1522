package fallback

/** What a lookup runs instead when it cannot be made (no key, no configured address, a failure). */
typealias FallbackAction = () -> Unit
