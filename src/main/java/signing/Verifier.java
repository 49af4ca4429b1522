/*
 * Fluent verifier: supply the data, then check a signature against it.
 */
package signing;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

public interface Verifier {
    Verifier fromData(byte[] data);

    boolean verify(byte[] signature) throws CryptoException;
}
