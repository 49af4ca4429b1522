// Stand-in for Huawei wisesecurity KFS key-store internals (its cipher builder) that DeviceHelper (decrypt) calls; no served package has them under this name.
package keybuilder

import cipher.CipherAlgorithm
import cipher.KeyCipher
import com.huawei.wisesecurity.kfs.exception.KfsException
import keyconfig.KeyStoreProvider

/** Builds a cipher over the key under an alias in the provider's key store. */
class KeyCipherBuilder(private val provider: KeyStoreProvider) {
    var algorithm: CipherAlgorithm? = null
    private var alias: String? = null

    fun withAlias(alias: String): KeyCipherBuilder {
        this.alias = alias
        return this
    }

    @Throws(KfsException::class)
    fun build(): Any {
        val algorithm = this.algorithm ?: throw KfsException("no cipher algorithm")
        val alias = this.alias ?: throw KfsException("no key alias")
        return KeyCipher(provider.name, alias, algorithm)
    }
}
