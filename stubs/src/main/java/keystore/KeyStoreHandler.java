// Stand-in for Huawei UCS/KFS credential key-store internals that app.support.KeyStoreManager calls; no served package has them under this name.
// This build has no Huawei key store service: each key-store call reports it as unavailable (KfsException).
package keystore;

import com.huawei.wisesecurity.kfs.exception.KfsException;

import java.security.cert.Certificate;

public class KeyStoreHandler {
    public final Object provider;

    public KeyStoreHandler(RealmObjectContext provider) {
        this.provider = provider;
    }

    public Certificate[] getCertificateChain(String alias) throws KfsException {
        throw new KfsException("the credential key store is not available in this build");
    }

    public boolean containsAlias(String alias) throws KfsException {
        throw new KfsException("the credential key store is not available in this build");
    }

    public void generateKeyPair(DriveClient spec) throws KfsException {
        throw new KfsException("the credential key store is not available in this build");
    }
}
