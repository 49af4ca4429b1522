// Stand-in for a library cache-key updater interface that RealmMigrationHelper implements; no served package has it under this name.
package yu

import java.security.MessageDigest

interface DirectionClickListener {
    fun updateDigest(keyBytes: ByteArray?, obj: Any?, messageDigest: MessageDigest?)
}
