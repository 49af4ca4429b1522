package binary

/** The byte helpers, [bytes.ByteUtils]. */
typealias ByteUtils = bytes.ByteUtils
