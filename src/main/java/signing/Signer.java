/*
 * Fluent signer: give it content as bytes or a file path, then sign.
 */
package signing;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

public interface Signer {
    Signer from(byte[] content);

    Signer from(String filePath);

    byte[] sign() throws CryptoException;
}
