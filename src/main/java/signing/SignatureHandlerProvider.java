/*
 * Supplies the signing and verifying handlers; either may fail with CryptoException.
 */
package signing;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

public interface SignatureHandlerProvider {
    Signer getSignHandler() throws CryptoException;

    Verifier getVerifyHandler() throws CryptoException;
}
