// Stand-in for Glide's digest holder (a pooled MessageDigest of its safe-key generator, private in Glide) that DeviceHelper (create) makes; no served package has it under this name.
package querying

import java.security.MessageDigest

/** Holds one MessageDigest for reuse from a pool. */
class TempQueryCallback(@JvmField val messageDigest: MessageDigest)
