// Stand-in for Huawei UCS/KFS credential key-store internals that app.support.KeyStoreManager calls; no served package has them under this name.
// (the two key stores a credential can live in; the Android one under its platform provider name).
package keystore;

public enum RealmObjectContext {
    ANDROID_KEYSTORE("AndroidKeyStore"),
    HUAWEI_KEYSTORE(null);

    private final String providerName;

    RealmObjectContext(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderName() {
        return providerName != null ? providerName : name();
    }
}
