// Stand-in for a Huawei KFS crypto-parameter validator interface that RealmMigrationHelper implements; no served package has it under this name.
package ig

import d7.Payload

interface Consumer {
    fun validate(cryptoParams: Payload)
}
