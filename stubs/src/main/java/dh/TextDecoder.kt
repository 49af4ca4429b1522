// Stand-in for a Huawei KFS codec interface that RealmMigrationHelper implements; no served package has it under this name.
package dh

import com.huawei.wisesecurity.kfs.exception.CodecException

interface TextDecoder {
    @Throws(CodecException::class)
    fun decode(encodeData: String?): ByteArray
}
