// Stand-in for Huawei UCS/KFS credential key-store internals that app.support.KeyStoreManager calls; no served package has them under this name.
// (what a generated key is for).
package keystore;

public enum KeyPurpose {
    PURPOSE_SIGN
}
