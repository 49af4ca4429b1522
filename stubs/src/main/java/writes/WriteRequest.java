// Stand-in for Glide disk-cache internals that app.support.KeyStoreManager (its BackupStore side) names; no served package has them under this name.
package writes;

/** Writes one disk-cache entry. */
public interface WriteRequest {
}
