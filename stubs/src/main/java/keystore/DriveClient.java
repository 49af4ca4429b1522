// Stand-in for Huawei UCS/KFS credential key-store internals that app.support.KeyStoreManager calls; no served package has them under this name.
// (the alias, size and purpose of a key pair to generate, held as given).
package keystore;

public class DriveClient {
    public final String alias;
    public final int keySize;
    public final KeyPurpose purpose;

    public DriveClient(String alias, int keySize, KeyPurpose purpose) {
        this.alias = alias;
        this.keySize = keySize;
        this.purpose = purpose;
    }
}
