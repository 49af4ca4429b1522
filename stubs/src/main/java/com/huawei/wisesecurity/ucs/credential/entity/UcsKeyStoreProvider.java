// Stand-in for Huawei wisesecurity UCS's key-store provider (the library is not served): a key store known by name.
package com.huawei.wisesecurity.ucs.credential.entity;

public interface UcsKeyStoreProvider {
    String getName();
}
