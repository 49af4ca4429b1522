// Stand-in for Huawei wisesecurity KFS key-store internals (its key cipher) that DeviceHelper (decrypt) calls; no served package has them under this name.
package cipher

import com.huawei.wisesecurity.kfs.exception.KfsException
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher

/** The cipher algorithms with their JCA transformation. */
enum class CipherAlgorithm(@JvmField val transformation: String) {
    RSA_OAEP("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
}

/** A cipher over the private key under [alias] in the JCA key store [storeName]. */
class KeyCipher(private val storeName: String, private val alias: String, private val algorithm: CipherAlgorithm) {

    fun getDecryptHandler(): DecryptHandler = DecryptHandler()

    /** Takes the input with from() and gives the plain text with to(). */
    inner class DecryptHandler {
        private var input: ByteArray = ByteArray(0)

        fun from(data: ByteArray): DecryptHandler {
            input = data
            return this
        }

        @Throws(KfsException::class)
        fun to(): ByteArray {
            try {
                val store = KeyStore.getInstance(storeName)
                store.load(null)
                val key = store.getKey(alias, null) as? PrivateKey ?: throw KfsException("no key under $alias")
                val cipher = Cipher.getInstance(algorithm.transformation)
                cipher.init(Cipher.DECRYPT_MODE, key)
                return cipher.doFinal(input)
            } catch (e: KfsException) {
                throw e
            } catch (e: Exception) {
                throw KfsException(e.toString())
            }
        }
    }
}
